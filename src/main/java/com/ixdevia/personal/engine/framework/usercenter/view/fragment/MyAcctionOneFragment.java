/*
 * Shows a paged, pull-to-refresh list of activity items supplied by a UserActionOnePresenter. The
 * presenter must be attached through setPresenter before the activity is created, because
 * onActivityCreated, onResume and both refresh listeners call presenter.getData(page, keywords).
 * Each response comes back through showResult, which replaces the list when page is 1 and appends
 * otherwise, then toggles the empty state and the load-more footer. Each row maps the activity
 * status and review status to a label, a colour and an action button whose tag picks the screen
 * opened on tap.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionJoinDetailActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionSuccessActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.AddActionActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserActionOnePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAcctionOneFragment extends BaseFragment implements UserCenterContract.UserActionOneView {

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
     * Built in onActivityCreated over articItems, so showResult must change that list in place and
     * then call notifyDataSetChanged for rows to update.
     */
    CommonAdapter<ActivityItem> articItemCommonAdapter;
    /**
     * Assigned in onCreateView and again in onActivityCreated, and the adapter keeps the second
     * instance, so later code clears and refills this list rather than replacing it.
     */
    List<ActivityItem> articItems;
    LinearLayoutManager manager;
    /**
     * One-based index of the last requested page, shared by every request path; showResult reads
     * it to decide between replacing and appending.
     */
    int page = 1;
    UserActionOnePresenter presenter;
    private String strIds = "";
    /**
     * Starts true, so the first onResume loads page 1; updatekeywords and onDestroyView set it
     * again to force the next reload.
     */
    boolean needRefresh = true;

    /**
     * Keeps the refresh-header animation from playing on the first resume after the view is
     * created; onDestroyView sets it back to true.
     */
    boolean isFIrst = true;

    public static MyAcctionOneFragment newInstance() {
        return new MyAcctionOneFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        // Binding must happen before initRefresh, which registers listeners on the bound
        // refreshLayout.
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }
    private void initRefresh(){
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so showResult replaces the list
                // instead of appending to it.
                page = 1;
                presenter.getData(page, keywords);
            }
        });



        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so showResult sees a value above 1 and
                // appends; after pages 1 and 2 are shown, this asks for page 3.
                page++;
                presenter.getData(page, keywords);

            }

        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articItems = new ArrayList<>();
        articItemCommonAdapter = new CommonAdapter<ActivityItem>(getActivity(), R.layout.item_my_action, articItems) {
            @Override
            public void convert(ViewHolder holder, ActivityItem item, int position) {
                BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#5A96DC"));
                // Holders are recycled, so every row first hides the button and resets its tag to
                // 1; only the cases that need the button show it or change the tag.
                holder.setVisible(R.id.tv_del,false);
                holder.setTag(R.id.tv_del,1);
                // Activity status 1 leaves the button hidden, status 2 picks the label and tag
                // from the review status, and status 3 shows a view button with tag 1; other
                // values keep the hidden default, and the status text is left as it was.
                switch (item.getActivity_status()){
                    case 1: //未开始
                        holder.setTextColorRes(R.id.tv_status,R.color.status_red_color);
                        holder.setText(R.id.tv_status,"报名未开始");
                        break;
                    case 2: //报名中
                        holder.setVisible(R.id.tv_del,true);
                        // Review status 1 sets tag 3, which reaches the default click branch, and
                        // status 4 sets tag 2; statuses 2 and 3 keep tag 1. Any other value leaves
                        // the button visible with its previous text.
                        switch (item.getReview_status_id()){
                            case 1:
                                holder.setText(R.id.tv_status,"审核中");
                                holder.setTag(R.id.tv_del,3);
                                holder.setTextColorRes(R.id.tv_status,R.color.nomal_orange);

                                holder.setText(R.id.tv_del,"查看");
                                break;
                            case 2:
                                holder.setText(R.id.tv_status,"已通过");
                                holder.setTextColorRes(R.id.tv_status,R.color.vip_green);
                                holder.setText(R.id.tv_del,"查看");
                                break;
                            case 3:
                                holder.setText(R.id.tv_status,"审核失败");
                                holder.setTextColorRes(R.id.tv_status,R.color.status_red_color);
                                holder.setText(R.id.tv_del,"查看");
                                break;
                            case 4:
                                holder.setTag(R.id.tv_del,2);
                                holder.setText(R.id.tv_status,"未提交");
                                holder.setTextColorRes(R.id.tv_status,R.color.status_red_color);
                                holder.setText(R.id.tv_del,"提交信息");
                                break;
                        }



                        break;
                    case 3:

                        holder.setVisible(R.id.tv_del,true);
                        holder.setTextColorRes(R.id.tv_status,R.color.vip_green);
                        holder.setText(R.id.tv_status,"报名已结束");
                        holder.setText(R.id.tv_del,"查看");

                        break;
                }
                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is read from the clicked view at click time. Tag 1 opens
                        // ActionJoinDetailActivity with the id, and tag 2 opens AddActionActivity
                        // with the id and the join window. Any other tag opens
                        // ActionSuccessActivity with no extras; for example, status 2 with review
                        // 4 gives tag 2.
                        int tag = StringUtil.StringToInt(v.getTag());
                        switch (tag){
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", item.getActivity_id());
                                startActivity(new Intent(getActivity(), ActionJoinDetailActivity.class).putExtras(bundle));
                                break;
                            case 2:
                                Bundle bundle0 = new Bundle();
                                bundle0.putInt("id", item.getActivity_id());
                                bundle0.putString("startTime", item.getDate_join_from_str());
                                bundle0.putString("endTime", item.getDate_join_to_str());
                                startActivity(new Intent(getActivity(), AddActionActivity.class).putExtras(bundle0));
                                break;
                            default:
                                startActivity(new Intent(getActivity(), ActionSuccessActivity.class));
                                break;
                        }


                    }
                });
                holder.setText(R.id.tv_lern_title,item.getTitle());
                // The join window is shown as the from and to strings joined by "-".
                holder.setText(R.id.item_learning_time,"报名时间："+item.getDate_join_from_str()+"-"+item.getDate_join_to_str());
                // When StringUtil.NullOrKong is true for the path, the gray colour resource is
                // shown. Otherwise the image is loaded from Config.picUrl followed by the path,
                // with gray as the placeholder.
                if (StringUtil.NullOrKong(item.getImage_path())){
                    holder.setImageResource(R.id.item_learn_pic,R.color.gray);
                }else {
                    holder.setVisible(R.id.item_learn_pic,true);
                    holder.setAllImageFromNet(R.id.item_learn_pic,Config.picUrl+item.getImage_path(),R.color.gray);
                }



                // A tap anywhere on the row content opens ActionDetailActivity with only the
                // activity id.
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", item.getActivity_id());
                        startActivity(new Intent(getActivity(), ActionDetailActivity.class).putExtras(bundle));
                    }
                });



            }

            @Override
            public void footConvert(ViewHolder holder) {

            }


        };

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);

        // This is the first request for the current page and keywords, so the presenter must
        // already be set.
        presenter.getData(page, keywords);
    }
    String keywords = "";

    /**
     * Only stores the keywords and marks the list as stale; the reload happens on the next
     * onResume.
     */
    public void updatekeywords(String keywords) {
        this.keywords = keywords;
        needRefresh = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once for each time needRefresh is set. On the first resume after view creation only
        // the request is made; on later ones the refresh header is also animated. The page is
        // reset to 1, so the result replaces the list.
        if (needRefresh) {
            needRefresh = false;
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData(page, keywords);
        }

    }

    @Override
    public void setPresenter(UserActionOnePresenter presenter) {
        this.presenter = presenter;

    }

    private int sortTyId = 0;

    @Override
    public void showResult(PageList<ActivityItem> data) {
        List<ActivityItem> dataList=data.getList();

        // Both finish calls run for every response, so whichever of the refresh or load-more
        // indicators is active stops.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A null or empty first page shows the empty state, clears the rows and disables
        // load-more, then returns before the isLast_page check.
        if (page == 1) {
            if (dataList == null || dataList.size() == 0) {
                relNomsg.setVisibility(View.VISIBLE);
                articItems.clear();
                articItemCommonAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            articItems.clear();
            articItems.addAll(dataList);
            articItemCommonAdapter.notifyDataSetChanged();
        } else {
            // A later page with a null list keeps the current rows; for example, 10 items on page
            // 3 after 20 shown rows give 30.
            if (dataList != null) {
                articItems.addAll(dataList);
                articItemCommonAdapter.notifyDataSetChanged();
            }
        }
        // Once the server marks the last page, load-more is disabled for this list.
        if (data.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are released when the fragment itself is destroyed, not when
        // only its view is.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes a recreated view reload on its next resume without the header
        // animation, as on the first load.
        needRefresh = true;
        isFIrst = true;
    }
}
