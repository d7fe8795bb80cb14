/*
 * Society home screen with a grid whose first seven positions each open a section, plus notice and
 * learning lists filled from one index request. Once the activity exists, the fragment sets up the
 * adapters, shows a dialog and asks its presenter for data. The presenter replies through
 * showResult or misDialog, and pull-to-refresh repeats the same request. Each list and its adapter
 * share one backing list, so showResult refills those lists in place and item clicks read the
 * tapped item from them by position.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.NewsAndTrendItemAdapter;
import com.ixdevia.personal.engine.common.adapter.NoticeItemAdapter;
import com.ixdevia.personal.engine.common.adapter.SocietyImageItemAdapter;
import com.ixdevia.personal.engine.common.view.MyGridView;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.data.model.NewsAndTrend;
import com.ixdevia.personal.engine.data.model.NoticeItem;
import com.ixdevia.personal.engine.data.model.SocietyIndex;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SocityIndexFragment extends BaseFragment implements SocietyContract.IndexSocietyView {
    @BindView(R.id.tab_image_grid)
    MyGridView tabImageGrid;
    @BindView(R.id.rel_notice_more)
    RelativeLayout relNoticeMore;
    @BindView(R.id.notice_list)
    MyListView noticeList;
    @BindView(R.id.rel_learning_more)
    RelativeLayout relLearningMore;
    @BindView(R.id.learning_list)
    MyListView learningList;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_banner)
    RelativeLayout relBanner;

    /**
     * No arguments are stored here; the presenter must be attached through setPresenter before
     * onActivityCreated runs.
     */
    public static SocityIndexFragment newInstance() {
        return new SocityIndexFragment();
    }

    SocietyPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching because the fragment manager adds the returned
        // view to container itself.
        View root = inflater.inflate(R.layout.society_index_fra, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists and adapters are created before the first request so that showResult has lists
        // to fill.
        initGridAndList();
        // The dialog is closed again in misDialog, which showResult also calls.
        showDialog();
        presenter.getData();
        // A pull repeats the same full request, and misDialog, not this listener, closes the
        // refresh header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        noticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Reads from noticeItems, the list backing the adapter, so position matches the
                // row shown; the news id goes to the detail screen under the key "id".
                bundle.putInt("id", noticeItems.get(position).getNews_id());
                startActivity(new Intent(getActivity(), SocietyDetailActivity.class).putExtras(bundle));
            }
        });
        learningList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Same lookup, against newsAndTrends, the learning list's backing data.
                bundle.putInt("id", newsAndTrends.get(position).getNews_id());
                startActivity(new Intent(getActivity(), SocietyDetailActivity.class).putExtras(bundle));
            }
        });
    }

    private void initGridAndList() {
        SocietyImageItemAdapter adapter = new SocietyImageItemAdapter(getActivity());
        tabImageGrid.setAdapter(adapter);
        tabImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 6 each open a section, and any other position does nothing.
                // Positions 3 and 5 open the same chapter screen, told apart by their extras: a
                // title plus type 1 or type 2.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), SocietyHisIndexActivity.class));
                        break;
                    case 1:
                        Bundle bundle1 = new Bundle();
                        // Same activity and extra as the notice header's "more" link in
                        // onViewClicked.
                        bundle1.putInt("position", 0);
                        startActivity(new Intent(getActivity(), SocietyNewsActivity.class).putExtras(bundle1));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), SocietyPolisticActivity.class));
                        break;
                    case 3:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("title", "学会分会");
                        bundle3.putInt("type",1);
                        startActivity(new Intent(getActivity(), SocietyChapterActivity.class).putExtras(bundle3));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), SocietyBookActivity.class));
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("title", "地方学会");
                        bundle5.putInt("type",2);
                        startActivity(new Intent(getActivity(), SocietyChapterActivity.class).putExtras(bundle5));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), SocietyCooperationActivity.class));
                        break;
                }
            }
        });
        // After this the lists are only cleared and refilled, never reassigned, so the adapters
        // keep reading the current data.
        noticeItems = new ArrayList<>();
        noticeItemAdapter = new NoticeItemAdapter(getActivity(), noticeItems);
        noticeList.setAdapter(noticeItemAdapter);

        newsAndTrends = new ArrayList<>();
        newsAndTrendItemAdapter = new NewsAndTrendItemAdapter(getActivity(), newsAndTrends);
        learningList.setAdapter(newsAndTrendItemAdapter);
    }

    /**
     * These fields are declared here but first assigned in initGridAndList.
     */
    NoticeItemAdapter noticeItemAdapter;
    List<NoticeItem> noticeItems;
    List<NewsAndTrend> newsAndTrends;
    NewsAndTrendItemAdapter newsAndTrendItemAdapter;

    @Override
    public void showResult(SocietyIndex result) {
        // Closes the dialog and the refresh header before the lists are touched.
        misDialog("");
        if (result != null) {
            // A null section leaves that list's earlier contents on screen, while an empty section
            // clears the list.
            if (result.getNotice() != null) {
                noticeItems.clear();
                noticeItems.addAll(result.getNotice());
                noticeItemAdapter.notifyDataSetChanged();
            }
            if (result.getNews_and_trends() != null) {
                newsAndTrends.clear();
                newsAndTrends.addAll(result.getNews_and_trends());
                newsAndTrendItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The presenter ends every load, on success, a server message or an error, through this call,
     * so the pull-to-refresh header is closed here as well.
     */
    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        refreshLayout.finishRefresh();
    }

    /**
     * Called from the presenter's constructor, which is how presenter gets set.
     */
    @Override
    public void setPresenter(SocietyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both header links open the same news activity and differ only in the "position" extra: 0 for
     * notices and 2 for learning.
     */
    @OnClick({R.id.rel_learning_more, R.id.rel_notice_more})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rel_notice_more:
                bundle.putInt("position", 0);
                startActivity(new Intent(getActivity(), SocietyNewsActivity.class).putExtras(bundle));
                break;
            case R.id.rel_learning_more:
                bundle.putInt("position", 2);
                startActivity(new Intent(getActivity(), SocietyNewsActivity.class).putExtras(bundle));
                break;
        }
    }
}
