/*
 * Shows a paged, pull-to-refresh list of the user's exhibitions, loaded through
 * presenter.getData(page, keywords). showResult receives each PageList: page 1 replaces the list,
 * or shows the empty view if it is empty, and later pages are appended. Pull-to-refresh resets
 * page to 1 and load-more increments it, so page has to match the request in flight when
 * showResult reads it. onResume loads once per view lifecycle through needRefresh, which
 * onDestroyView resets. Each row shows its review status, an expiry line and a 345:168 image, and
 * tapping it opens the exhibition detail page in WebViewActivity.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.utils.TimeUtil;
import com.ixdevia.personal.engine.data.model.MyExhitibitidon;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyExhibitionOnePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司展位
 */

public class CompanyExhibitionOneFragment extends BaseFragment implements UserCenterContract.UserExhibitionView {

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

    CompanyExhibitionOnePresenter presenter;
    /**
     * Shared by both listeners, onResume and showResult; showResult decides between replace and
     * append from this value.
     */
    int page = 1;
    /**
     * Nothing in this class changes keywords, so every request sends an empty string.
     */
    private String strIds = "", keywords = "";

    /**
     * needRefresh limits the onResume load to once per view; isFIrst skips the refresh animation
     * on that first load.
     */
    boolean needRefresh = true;
    boolean isFIrst = true;

    LinearLayout.LayoutParams params;
    List<MyExhitibitidon> articItems;
    CommonAdapter<MyExhitibitidon> articItemCommonAdapter;

    LinearLayoutManager manager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        // onActivityCreated creates the list again, and that second list is the one handed to the
        // adapter.
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }

    public static CompanyExhibitionOneFragment newInstance() {
        return new CompanyExhibitionOneFragment();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // page is reset before the request so that showResult treats the reply as page 1.
                page = 1;
                presenter.getData(page,keywords);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                page++;
                presenter.getData(page,keywords);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articItems = new ArrayList<>();
        // The width is Constant.width minus 28dp and the height keeps the 345:168 ratio, e.g. 1080
        // − 84 = 996 px wide gives 996 × 168 / 345 = 485 px high after integer division. One
        // params object is shared by every row.
        int widthImg = Constant.width - SizeUtil.dip2px(getActivity(), 28);//345*168
        params = new LinearLayout.LayoutParams(widthImg, widthImg * 168 / 345);

        articItemCommonAdapter = new CommonAdapter<MyExhitibitidon>(getActivity(), R.layout.item_my_exhibititon,articItems) {
            @Override
            public void convert(ViewHolder holder, MyExhitibitidon item, int position) {

                // The delete action and the intro line are reset to their defaults first, because
                // holders are reused. "审核中" (in review) hides delete and uses blue, "已上架" (listed)
                // shows the expiry line, and "未通过" (not approved) shows an empty intro line in
                // red.
                int status = item.getReviewed_status_id();
                holder.setVisible(R.id.tv_del,true);
                holder.setVisible(R.id.tv_status_intro,false);//过期时间
                if (status == Constant.REVIEWEDSTATUS.in_review) {
                    holder.setText(R.id.tv_status, "审核中");
                    holder.setVisible(R.id.tv_del,false);
                    holder.setTextColor(R.id.tv_status,getResources().getColor(R.color.blue_text));
                }else if (status == Constant.REVIEWEDSTATUS.in_common){
                    holder.setVisible(R.id.tv_status_intro,true);
                    holder.setText(R.id.tv_status, "已上架");
                    // An expiry at or before now shows "申请续费" (apply for renewal) with the date; a
                    // later expiry shows "到期" (expires) with the date.
                    if(TimeUtil.getLongFromDate(item.getDate_expired_str())<=System.currentTimeMillis()){
                        holder.setText(R.id.tv_status_intro, "申请续费:"+item.getDate_expired_str());
                    }else{
                        holder.setText(R.id.tv_status_intro, "到期:"+item.getDate_expired_str());
                    }
                    holder.setTextColor(R.id.tv_status,getResources().getColor(R.color.textshallow2));
                }else if (status == Constant.REVIEWEDSTATUS.reject) {
                    holder.setText(R.id.tv_status, "未通过");
                    holder.setText(R.id.tv_status_intro, "");
                    holder.setVisible(R.id.tv_status_intro,true);
                    holder.setTextColor(R.id.tv_status,getResources().getColor(R.color.status_red_color));

                }

                holder.setParams(R.id.item_tec_image, params);

                // The image URL is Config.picUrl with the item's image path appended.
                holder.setAllImageFromNet(R.id.item_tec_image, Config.picUrl + item.getImage_paths(), R.color.gray);
                holder.setText(R.id.title, item.getTitle());//标题
                holder.setText(R.id.item_conentt, item.getIntro());//简介
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The detail URL is Config.apiUri + "/appexhibition/detail/" + the
                        // exhibition id, opened with the title "展厅详情".
                        int id = item.getExhibition_id();//展位id
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "展厅详情");
                        bundle.putString("url", Config.apiUri + "/appexhibition/detail/"+id);
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));

                    }
                });
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after the view is created, isFIrst is true, so only the plain page-1
        // request runs. autoRefresh runs only if needRefresh is set true again while isFIrst is
        // false.
        if(needRefresh){
            needRefresh = false;

            if(!isFIrst){
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData(page, keywords);

        }

    }

    @Override
    public void setPresenter(CompanyExhibitionOnePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showResult(PageList<MyExhitibitidon> news) {
        List<MyExhitibitidon> items = news.getList();
        // Each reply hides the progress view and ends both the refresh and load-more states before
        // the list is updated.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty or null first page clears the list, shows the no-data view in place of the list
        // and disables further load-more.
        if (page == 1&&(items == null || items.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A null list on a later page adds nothing, but the last-page check below still applies.
        if (page == 1) {
            articItems.clear();
            articItems.addAll(items);
            articItemCommonAdapter.notifyDataSetChanged();
        } else if (items != null) {
            articItems.addAll(items);
            articItemCommonAdapter.notifyDataSetChanged();
        }
        // The server's last-page flag stops further load-more until the next refresh.
        if(news.isLast_page()){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset so that the next view created for this fragment loads again in
        // onResume.
        needRefresh = true;
        isFIrst = true;
    }
}
