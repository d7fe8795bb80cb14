/*
 * Shows the signed-in user's video series as a paged list inside a pull-to-refresh layout, with
 * buttons to add, manage and delete a series. The presenter passed to setPresenter does the
 * loading and deleting, and it must be set before the first onResume, because that is where page 1
 * is first requested. The field page is shared by the refresh and load-more listeners, onResume
 * and onActivityResult, which set it before each request, and by showResult, which reads it to
 * decide whether a response replaces the list or is appended to it. A confirmed delete comes back
 * through showSuccess, which removes the row.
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
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.MyVideoSeries;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserSericesVideoCreatePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.AddSericesActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.SericesDetailActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe： 我的视屏系列
 */

public class UserMyVideoSericesFragment extends BaseFragment implements UserCenterContract.UserVideoSericsCreateView {

    /**
     * Filled in by the ButterKnife.bind call in onCreateView and cleared again by the matching
     * binding's unbind.
     */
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
     * Add-series button; it stays hidden until the first response reaches showResult.
     */
    @BindView(R.id.rel_add_serices)
    RelativeLayout relAddSerices;

    LinearLayoutManager manager;

    /**
     * Rows behind the adapter. The adapter is built over this list in onActivityCreated, and
     * showResult and showSuccess then change the list in place and notify the adapter.
     */
    List<MyVideoSeries> articItems;
    CommonAdapter<MyVideoSeries> articItemCommonAdapter;
    /**
     * 1-based number of the page most recently requested. showResult replaces the list when it is
     * 1 and appends otherwise.
     */
    int page = 1;
    UserSericesVideoCreatePresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_videos_receview, container, false);
        // Binding has to happen before initRefresh and the visibility call, because both use bound
        // views.
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        relAddSerices.setVisibility(View.GONE);

        return view;

    }

    public static UserMyVideoSericesFragment newInstance() {
        UserMyVideoSericesFragment fragment = new UserMyVideoSericesFragment();

        return fragment;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh goes back to page 1, so showResult replaces the list instead
                // of appending to it.
                page = 1;
                presenter.getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The number goes up before the request, so after pages 1 and 2 the third
                // load-more asks for page 3 and showResult appends it.
                ++page;
                presenter.getData(page);

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is created again here, and the adapter is built over this new instance.
        articItems = new ArrayList<>();
        articItemCommonAdapter = new CommonAdapter<MyVideoSeries>(getActivity(), R.layout.item_my_seri_video, articItems) {
            @Override

            public void convert(ViewHolder holder, final MyVideoSeries myBody, final int position) {


                holder.setText(R.id.video_tv_title, myBody.getSeries_name());


                holder.setText(R.id.video_tv_name, myBody.getUser_name());
                holder.setText(R.id.video_tv_time, myBody.getDate_created());
                // A series with no cover gets the gray color resource. Otherwise the cover is
                // loaded from Config.videoUrl joined with the cover path, with gray as the
                // placeholder.
                if (StringUtil.NullOrKong(myBody.getCover_path())) {
                    holder.setVisible(R.id.video_image, true);
                    holder.setImageResource(R.id.video_image, R.color.gray);

                } else {
                    holder.setVisible(R.id.video_image, true);
                    holder.setAllImageFromNet(R.id.video_image, Config.videoUrl + myBody.getCover_path(), R.color.gray);
                }
                // The count area is always visible, and a count of zero or less shows "0".
                if (myBody.getTotal_video_count() > 0) {
                    holder.setVisible(R.id.lin_video_count, true);
                    holder.setText(R.id.video_count, "" +myBody.getTotal_video_count());

                } else {
                    holder.setVisible(R.id.lin_video_count, true);
                    holder.setText(R.id.video_count, "0");
                }
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail page opens in the web view. For example, series id 42 gives
                        // Config.apiUri + "/appvideo/seriesdetail/42".
                        int series_id = myBody.getSeries_id();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "视频系列详情");
                        bundle.putString("url", Config.apiUri + "/appvideo/seriesdetail/" + series_id);
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));

                    }
                });
                holder.setOnClickListener(R.id.tv_manager, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The management screen gets the series id under the key "id".
                        bundle.putInt("id", myBody.getSeries_id());
                        startActivity(new Intent(getActivity(), SericesDetailActivity.class).putExtras(bundle));
                    }
                });
                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position captured when the row was bound is sent along with
                        // the id, and a successful delete comes back to showSuccess with that same
                        // position.
                        presenter.delSerices(myBody.getSeries_id(),position);

                    }
                });
            }

            // The footer row gets no content.
            @Override
            public void footConvert(ViewHolder holder) {

            }

        };
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);

        relAddSerices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen is started for a result so that onActivityResult can reload the
                // list once a series has been added.
                startActivityForResult(new Intent(getActivity(), AddSericesActivity.class),209);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is true only on the first onResume after a view is created, because
        // onDestroyView sets it back. Coming back from the detail or management screens therefore
        // does not reload the list.
        if (needRefresh) {
            needRefresh = false;
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;

            // The first load asks for page 1 directly, without the refresh animation.
            page = 1;
            presenter.getData(page);
        }
    }

    /**
     * Both flags are set back to true in onDestroyView, so a rebuilt view loads again.
     */
    boolean needRefresh = true;
    boolean isFIrst = true;


    @Override
    public void setPresenter(UserSericesVideoCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(PageList<MyVideoSeries> data) {
        // The add button appears after the first response, even when that response is empty.
        relAddSerices.setVisibility(View.VISIBLE);

        List<MyVideoSeries> lists = data.getList();
        // Hides the progress panel and the no-data panel and ends whichever refresh or load-more
        // animation is running before the rows are updated.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);


        // An empty first page clears the rows, swaps the list for the no-data panel and turns off
        // load-more. An empty later page leaves the rows as they are.
        if (page == 1 && (lists == null || lists.size() == 0)) {

            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page == 1) {

            articItems.clear();
            articItems.addAll(lists);
            articItemCommonAdapter.notifyDataSetChanged();
        } else {
            if (lists != null) {
                articItems.addAll(lists);
                articItemCommonAdapter.notifyDataSetChanged();

            }

        }
        // Once the server flags the last page, load-more stops firing.
        if (data.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 210 for request 209 causes a reload from page 1.
        if(requestCode==209&&resultCode==210){
            refreshLayout.autoRefresh();
            page = 1;
            presenter.getData(page);
        }
    }

    /**
     * Shows the message, then removes the row at the position recorded when the delete button was
     * bound.
     */
    public void showSuccess(int position) {
        misDialog("删除成功");
        articItems.remove(position);
        articItemCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its pending work when the fragment is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Setting these back means the next view's first onResume requests page 1 again.
        needRefresh = true;
        isFIrst = true;
    }
}
