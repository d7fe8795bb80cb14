package com.ixdevia.personal.engine.framework.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MessageEvent;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.ActionItemAdapter;
import com.ixdevia.personal.engine.common.adapter.ExhibitiontemAdapter;
import com.ixdevia.personal.engine.common.adapter.ExpertItemAdapter;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.common.adapter.NewsAndTrendItemAdapter;
import com.ixdevia.personal.engine.common.adapter.NoticeItemAdapter;
import com.ixdevia.personal.engine.common.adapter.QuestiontemAdapter;
import com.ixdevia.personal.engine.common.adapter.TabImageItemAdapter;
import com.ixdevia.personal.engine.common.utils.BannerUtil;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.MyGridView;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.common.view.WrapContentHeightViewPager;
import com.ixdevia.personal.engine.data.IndexRepositity;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;
import com.ixdevia.personal.engine.data.model.ExpertIItem;
import com.ixdevia.personal.engine.data.model.NewsAndTrend;
import com.ixdevia.personal.engine.data.model.NoticeItem;
import com.ixdevia.personal.engine.data.model.QuestionItem;
import com.ixdevia.personal.engine.data.model.VideoItem;
import com.ixdevia.personal.engine.data.response.IndexGson;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionIndexActivity;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.expert.ExpertCouncilActivity;
import com.ixdevia.personal.engine.framework.expert.PersonInfoActivity;
import com.ixdevia.personal.engine.framework.message.MessageIndexActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyDetailActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyNewsActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.BaseUser;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab: banners and three ads, the tile grid, the article tabs and the question, exhibition,
 * video, expert, event, notice and news lists, with pull to refresh. Tiles and "more" rows open
 * the screen they name; the knowledge, question and exhibition tabs are chosen through a
 * MessageEvent that IndexActivity listens for.
 */
public class IndexHomeFragment extends BaseFragment implements IndexContract.HomeView {
    @BindView(R.id.tab_image_grid)
    MyGridView tabImageGrid;
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.question_list)
    MyListView questionList;
    @BindView(R.id.tec_list)
    MyListView tecList;
    @BindView(R.id.classroom_list)
    MyGridView classroomList;
    @BindView(R.id.expert_list)
    MyListView expertList;
    @BindView(R.id.action_list)
    MyListView actionList;
    @BindView(R.id.notice_list)
    MyListView noticeList;
    @BindView(R.id.learning_list)
    MyListView learningList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    @BindView(R.id.rel_action_more)
    RelativeLayout relActionMore;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.image_ad_one)
    ImageView imageAdOne;
    @BindView(R.id.lin_ad_one)
    LinearLayout linAdOne;
    @BindView(R.id.image_ad_two)
    ImageView imageAdTwo;
    @BindView(R.id.lin_ad_two)
    LinearLayout linAdTwo;
    @BindView(R.id.image_ad_three)
    ImageView imageAdThree;
    @BindView(R.id.lin_ad_three)
    LinearLayout linAdThree;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.rel_point)
    FrameLayout relPoint;
    @BindView(R.id.banner_home)
    Banner bannerHome;

    IndexHomePresenter presenter;

    /**
     * The adapters keep these lists, so showResult only refills them in place.
     */
    List<QuestionItem> questionItems = new ArrayList<>();
    List<ExhibitionItem> exhibitionItems = new ArrayList<>();
    List<VideoItem> videoItems = new ArrayList<>();
    List<ExpertIItem> expertItems = new ArrayList<>();
    List<ActivityItem> activityItems = new ArrayList<>();
    List<NoticeItem> noticeItems = new ArrayList<>();
    List<NewsAndTrend> newsAndTrends = new ArrayList<>();
    List<BaseAdapter> adapters = new ArrayList<>();
    ExpertItemAdapter expertItemAdapter;
    /**
     * The expert row whose follow button waits for the account check, or -1.
     */
    int followPosition = -1;

    /**
     * No presenter is made here: IndexActivity builds an IndexHomePresenter with this fragment.
     */
    public static IndexHomeFragment newInstance() {
        return new IndexHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.index_home, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
        initLists();
        initBanner();
        refreshLayout.setOnRefreshListener(layout -> presenter.getData());
        showDialog();
        presenter.getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    /**
     * One ArticOneFragment per knowledge type; page i asks for the articles of search type i.
     */
    private void initTabs() {
        String[] titles = getResources().getStringArray(R.array.knowledge_type);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ArticOneFragment fragment = ArticOneFragment.newInstance(viewpager);
            fragment.setPosition(i);
            new ArticOnePresenter(IndexRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getIndexData()),
                    fragment, 0, i);
            fragments.add(fragment);
        }
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragments));
        xtab.setupWithViewPager(viewpager);
    }

    private void initLists() {
        tabImageGrid.setAdapter(new TabImageItemAdapter(getActivity()));
        // Positions follow the tile order of TabImageItemAdapter.
        tabImageGrid.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    selectTab(2);
                    break;
                case 1:
                    selectTab(3);
                    break;
                case 2:
                    selectTab(4);
                    break;
                case 3:
                    openPage(IndexPageActivity.TYPE_EXPERT);
                    break;
                case 4:
                    openPage(IndexPageActivity.TYPE_VIDEO);
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), ActionIndexActivity.class));
                    break;
                case 6:
                    openPage(IndexPageActivity.TYPE_SOCIETY);
                    break;
                case 7:
                    openNews(0);
                    break;
            }
        });

        addAdapter(questionList, new QuestiontemAdapter(getActivity(), questionItems));
        questionList.setOnItemClickListener((parent, view, position, id) ->
                openWeb("问答详情", "/appquestion/detail/" + questionItems.get(position).getQuestion_id()));

        addAdapter(tecList, new ExhibitiontemAdapter(getActivity(), exhibitionItems));
        tecList.setOnItemClickListener((parent, view, position, id) ->
                openWeb("展厅详情", "/appexhibition/detail/" + exhibitionItems.get(position).getExhibition_id()));

        addAdapter(classroomList, new VideoAdapter());
        classroomList.setOnItemClickListener((parent, view, position, id) ->
                openWeb("视频详情", "/appvideo/detail/" + videoItems.get(position).getVideo_id()));

        expertItemAdapter = new ExpertItemAdapter(getActivity(), expertItems);
        expertItemAdapter.setOnBtnClick(new ExpertItemAdapter.OnBtnClick() {
            @Override
            public void onTvAttentionClick(int position, boolean attention) {
                // The account check runs first: a guest gets the permission prompt, anyone else
                // goes on to the follow in showSuccess.
                followPosition = position;
                presenter.getPermission();
            }

            @Override
            public void onItemClick(int position) {
                ExpertIItem item = expertItems.get(position);
                Bundle bundle = new Bundle();
                if (item.getPerson_id() != 0) {
                    bundle.putInt("userId", item.getPerson_id());
                    bundle.putBoolean("has_attention", item.isHas_attention());
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class).putExtras(bundle));
                } else if (item.getExpert_id() != 0) {
                    bundle.putInt("id", item.getExpert_id());
                    startActivity(new Intent(getActivity(), ExpertCouncilActivity.class).putExtras(bundle));
                }
            }
        });
        addAdapter(expertList, expertItemAdapter);

        addAdapter(actionList, new ActionItemAdapter(getActivity(), activityItems));
        actionList.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", activityItems.get(position).getActivity_id());
            startActivity(new Intent(getActivity(), ActionDetailActivity.class).putExtras(bundle));
        });

        addAdapter(noticeList, new NoticeItemAdapter(getActivity(), noticeItems));
        noticeList.setOnItemClickListener((parent, view, position, id) ->
                openSocietyDetail(noticeItems.get(position).getNews_id()));

        addAdapter(learningList, new NewsAndTrendItemAdapter(getActivity(), newsAndTrends));
        learningList.setOnItemClickListener((parent, view, position, id) ->
                openSocietyDetail(newsAndTrends.get(position).getNews_id()));
    }

    private void addAdapter(AbsListView list, BaseAdapter adapter) {
        list.setAdapter(adapter);
        adapters.add(adapter);
    }

    private void initBanner() {
        bannerHome.setAdapter(new BannerImageAdapter<BannerItem>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
                Glide.with(holder.itemView).load(Config.picUrl + data.getImage_path()).into(holder.imageView);
            }
        });
        bannerHome.setOnBannerListener((data, position) -> BannerUtil.bannerOnclick(getActivity(), (BannerItem) data));
    }

    @Override
    public void showResult(IndexGson result) {
        misDialog("");
        refreshLayout.finishRefresh();
        if (result == null) {
            relNomsg.setVisibility(View.VISIBLE);
            return;
        }
        relNomsg.setVisibility(View.GONE);
        showBanners(result.getBanner_list());
        refill(questionItems, result.getQuestions_list());
        refill(exhibitionItems, result.getExhibition_list());
        refill(videoItems, result.getVideo_list());
        refill(expertItems, result.getPerson_commend_list());
        refill(activityItems, result.getActivity_list());
        refill(noticeItems, result.getNotice());
        refill(newsAndTrends, result.getNews_and_trends());
        for (BaseAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing section empties its list.
     */
    private static <T> void refill(List<T> items, List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    /**
     * Home banners (INDEX_BANNER) go to the banner; the first item of each ad position fills
     * ad one, two or three, and an ad without an item is hidden.
     */
    private void showBanners(List<BannerItem> list) {
        List<BannerItem> banners = new ArrayList<>();
        BannerItem[] ads = new BannerItem[3];
        if (list != null) {
            for (BannerItem item : list) {
                int index = item.getPosition_id() - BannerItem.INDEX_BANNER_AD;
                if (item.getPosition_id() == BannerItem.INDEX_BANNER) {
                    banners.add(item);
                } else if (index >= 0 && index < ads.length && ads[index] == null) {
                    ads[index] = item;
                }
            }
        }
        bannerHome.setDatas(banners);
        showAd(linAdOne, imageAdOne, ads[0]);
        showAd(linAdTwo, imageAdTwo, ads[1]);
        showAd(linAdThree, imageAdThree, ads[2]);
    }

    private void showAd(LinearLayout lin, ImageView image, BannerItem item) {
        if (item == null) {
            lin.setVisibility(View.GONE);
            return;
        }
        lin.setVisibility(View.VISIBLE);
        Glide.with(this).load(Config.picUrl + item.getImage_path()).into(image);
        image.setOnClickListener(v -> BannerUtil.bannerOnclick(getActivity(), item));
    }

    /**
     * Shows the sum of the unread counts of the signed-in user's message lists; none hides the
     * badge.
     */
    public void getUnreadCount() {
        if (getActivity() == null || tvUnread == null) {
            return;
        }
        int count = unreadCount(getActivity());
        if (count == 0) {
            tvUnread.setVisibility(View.GONE);
        } else {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /** The sum of the unread counts of the signed-in user's message lists in the local database. */
    public static int unreadCount(Context context) {
        List<DBMessageList> lists = SQLite.select()
                .from(DBMessageList.class)
                .where(DBMessageList_Table.login_user_id.eq(Long.valueOf(BaseUser.getInstance().getUser_id(context))))
                .queryList();
        int count = 0;
        if (lists != null) {
            for (DBMessageList list : lists) {
                count += list.unread_count;
            }
        }
        return count;
    }

    @Override
    public void setPresenter(IndexHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called by the presenter after a follow or unfollow succeeded.
     */
    public void changeItemsStatus(int position, boolean status) {
        misDialog("");
        if (position < expertItems.size()) {
            expertItems.get(position).setHas_attention(status);
        }
        expertItemAdapter.notifyDataSetChanged();
    }

    /**
     * The account check passed: a pending follow is sent, otherwise (rel_point) the message
     * centre opens.
     */
    public void showSuccess() {
        misDialog("");
        if (followPosition >= 0 && followPosition < expertItems.size()) {
            ExpertIItem item = expertItems.get(followPosition);
            // An entry without a user account is followed by its expert id.
            int userId = item.getPerson_id() == 0 ? item.getExpert_id() : item.getPerson_id();
            presenter.changeStatus(followPosition, userId, !item.isHas_attention());
            followPosition = -1;
            return;
        }
        startActivity(new Intent(getActivity(), MessageIndexActivity.class));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_point:
                followPosition = -1;
                presenter.getPermission();
                break;
            case R.id.rel_go_search:
                selectTab(2);
                break;
            case R.id.rel_queation_more:
                selectTab(3);
                break;
            case R.id.rel_tec_more:
                selectTab(4);
                break;
            case R.id.rel_classroom_more:
                openPage(IndexPageActivity.TYPE_VIDEO);
                break;
            case R.id.rel_expert_more:
                openPage(IndexPageActivity.TYPE_EXPERT);
                break;
            case R.id.rel_action_more:
                startActivity(new Intent(getActivity(), ActionIndexActivity.class));
                break;
            case R.id.rel_notice_more:
                openNews(0);
                break;
            case R.id.rel_learning_more:
                openNews(2);
                break;
        }
    }

    /**
     * IndexActivity checks tab 2 (knowledge), 3 (question) or 4 (exhibition) on this event.
     */
    private void selectTab(int type) {
        MessageEvent event = new MessageEvent();
        event.setType(type);
        EventBus.getDefault().post(event);
    }

    private void openPage(int type) {
        startActivity(new Intent(getActivity(), IndexPageActivity.class).putExtra("type", type));
    }

    /**
     * position is the starting tab of SocietyNewsActivity: 0 notices, 2 learning.
     */
    private void openNews(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        startActivity(new Intent(getActivity(), SocietyNewsActivity.class).putExtras(bundle));
    }

    private void openSocietyDetail(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        startActivity(new Intent(getActivity(), SocietyDetailActivity.class).putExtras(bundle));
    }

    private void openWeb(String title, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", Config.apiUri + path);
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
    }

    /**
     * Video tiles of the "online class" grid.
     */
    class VideoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return videoItems.size();
        }

        @Override
        public Object getItem(int position) {
            return videoItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_net_classroom, parent, false);
            }
            VideoItem item = videoItems.get(position);
            ImageView image = convertView.findViewById(R.id.item_net_image);
            if (StringUtil.NullOrKong(item.getCover_path())) {
                Glide.with(getActivity()).clear(image);
                image.setImageResource(R.color.gray);
            } else {
                Glide.with(getActivity()).load(Config.videoUrl + item.getCover_path()).into(image);
            }
            ((TextView) convertView.findViewById(R.id.item_title)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getUser_name());
            return convertView;
        }
    }
}
