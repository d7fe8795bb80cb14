/*
 * Lists the user's videos that UserVideoCreatePresenter returns page by page, in a pull-to-refresh
 * RecyclerView; each row shows the review status, a cover image, a delete action and a link to a
 * web detail page. The presenter comes in through setPresenter. It is asked for a page on the
 * first onResume after the view is created, on pull-to-refresh and on load-more, and it answers
 * through showResult. The page field is shared state: the callers set it before each request, and
 * showResult reads it to decide whether to replace or append the rows. Deleting a row goes through
 * the presenter, and showSuccess then removes that row locally without reloading.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.MyVideoItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserVideoCreatePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserCreateVideoFragment extends BaseFragment implements UserCenterContract.UserVideoCreateView {


    /**
     * Must be set through setPresenter before onResume or any refresh gesture, because every load
     * path calls it without a null check.
     */
    UserVideoCreatePresenter presenter;


    @BindView(R.id.header)
    MaterialHeader header;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.pro_pb)
    ProgressBar proPb;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Page last requested. showResult treats 1 as a fresh list and any larger value as a page to
     * append.
     */
    int page = 1;
    /**
     * Holds video items despite its name, and it is shared with the adapter, so rows change only
     * after notifyDataSetChanged is called.
     */
    List<MyVideoItem> articItems;
    CommonAdapter<MyVideoItem> articItemCommonAdapter;
    LinearLayoutManager manager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }

    public static UserCreateVideoFragment newInstance() {
        UserCreateVideoFragment courseFragment = new UserCreateVideoFragment();
        return courseFragment;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so showResult clears the current rows.
                page = 1;
                presenter.getData(page);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, for example 1 becomes 2, and showResult appends that
                // page's items.
                page = page + 1;
                presenter.getData(page);
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the list made in onCreateView, so from here on articItems is the list the
        // adapter renders and showSuccess removes from.
        articItems = new ArrayList<>();
        articItemCommonAdapter = new CommonAdapter<MyVideoItem>(getActivity(), R.layout.item_my_video, articItems) {
            @Override
            public void convert(ViewHolder holder, MyVideoItem item, int position) {
                holder.setText(R.id.video_tv_title, item.getTitle());
                holder.setText(R.id.video_tv_name, item.getUser_name());
                holder.setText(R.id.video_tv_time, item.getDate_created_str());
                int reviewed_status_id = item.getReviewed_status_id();
                // Delete is made visible on every bind, so a recycled row that an in-review item
                // had hidden shows it again.
                holder.setVisible(R.id.tv_del, true);
                if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_review) {
                    holder.setText(R.id.tv_status, "审核中");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue_text));
                    holder.setVisible(R.id.tv_del, false);
                } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_common) {
                    holder.setText(R.id.tv_status, "已通过");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.textshallow2));
                } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.reject) {
                    holder.setText(R.id.tv_status, "未通过");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.status_red_color));
                }
                // When StringUtil.NullOrKong returns true for the cover path, the image view is
                // hidden. Otherwise the path is appended to Config.videoUrl and loaded, with
                // R.color.gray passed along.
                if (StringUtil.NullOrKong(item.getCover_path())) {
                    holder.setVisible(R.id.video_image, false);
                } else {
                    holder.setVisible(R.id.video_image, true);
                    holder.setAllImageFromNet(R.id.video_image, Config.videoUrl + item.getCover_path(), R.color.gray);
                }
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = item.getVideo_id();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "视频详情");
                        // The URL is built from the video id, for example id 7 gives Config.apiUri
                        // followed by /appvideo/detail/7, and it is sent with the title to
                        // WebViewActivity.
                        bundle.putString("url", Config.apiUri + "/appvideo/detail/" + id);
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                    }
                });
                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row position that was captured at bind time along with both
                        // ids. showSuccess takes a position and removes that index from
                        // articItems.
                        presenter.delVideos(item.getVerify_id(), item.getVideo_id(), position);
                    }
                });

            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };

        // Vertical linear list; the layout manager and the adapter are attached only after the
        // adapter has been built.
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);
    }

    /**
     * 视图创建后仅在首次 onResume 时加载数据
     */
    boolean needRefresh = true;

    boolean isFIrst = true;

    String keywords="";

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // needRefresh is cleared at once, so later resumes, such as returning from
            // WebViewActivity, keep the current rows.
            needRefresh = false;
            // The refresh header animation runs only when needRefresh is turned on again while
            // isFIrst is already false; the first load after the view is created fetches without
            // it.
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            // Resets page so that showResult treats the reply as a fresh first page.
            page = 1;
            presenter.getData(page);
        }

    }

    private int sortTyId=0;





    @Override
    public void setPresenter(UserVideoCreatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 显示数据
     */
    @Override
    public void showResult(PageList<MyVideoItem> result) {
        List<MyVideoItem> list = result.getList();
        // Hides the progress panel and finishes both loading states on every result, whichever
        // gesture started the request.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty first page clears the old rows, shows the no-message panel in place of the list
        // and stops load-more.
        if (page == 1 && (list == null || list.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page == 1) {
            articItems.clear();
            articItems.addAll(list);
            articItemCommonAdapter.notifyDataSetChanged();
        } else {
            // A null list for a later page leaves the rows unchanged.
            if (list != null) {
                articItems.addAll(list);
                articItemCommonAdapter.notifyDataSetChanged();
            }
        }
        // Marks the list as complete so load-more stops; otherwise another page can still be
        // loaded.
        if (result.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private String strIds = "";



    /**
     * Removes the deleted row locally instead of reloading, so paging state and the page counter
     * stay as they were. For example, deleting position 3 of 10 leaves 9 rows.
     */
    public void showSuccess(int position) {
        misDialog("删除成功");
        articItems.remove(position);
        articItemCommonAdapter.notifyDataSetChanged();

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment itself is destroyed, not when only its view is, so presenter must
        // still be set at this point.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets both flags, so the next onResume after the view is recreated loads page 1 again
        // into the new, empty adapter.
        needRefresh = true;
        isFIrst = true;
    }
}
