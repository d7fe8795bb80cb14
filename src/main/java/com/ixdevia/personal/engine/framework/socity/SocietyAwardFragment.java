/*
 * Shows award entries in a two-column grid that can be pulled to refresh. SocietyAwardPresenter,
 * set through setPresenter, loads the list and calls back showResult on success or misDialog on
 * failure. Both callbacks stop the refresh animation and hide the progress view. An empty answer
 * shows the no-message view instead of the grid contents.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.AwardItemAdapter;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.data.model.Award;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//奖励公示
public class SocietyAwardFragment extends BaseFragment implements SocietyContract.SocietyAwardlView {

    SocietyAwardPresenter presenter;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.asset_grid)
    GridView assetGrid;
    /**
     * Layout params built in onCreateView to give the grid 30dp side margins.
     */
    RelativeLayout.LayoutParams params;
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
     * Backing list for the adapter; showResult refills it in place so notifyDataSetChanged shows
     * the new data.
     */
    List<Award> items;
    AwardItemAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.refresh_easy_grid, container, false);
        ButterKnife.bind(this, view);

        //GRIDVIEW
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // dip2px turns dp into pixels for this screen, so margins and spacings keep their size
        // across screen densities.
        params.leftMargin = SizeUtil.dip2px(getActivity(), 30);
        params.rightMargin = SizeUtil.dip2px(getActivity(), 30);
        assetGrid.setLayoutParams(params);
        assetGrid.setNumColumns(2); // 设置列数量=2
        assetGrid.setHorizontalSpacing(SizeUtil.dip2px(getActivity(), 30));
        assetGrid.setVerticalSpacing(SizeUtil.dip2px(getActivity(), 20));


        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        items = new ArrayList<>();
        adapter = new AwardItemAdapter(getActivity(),items);
        assetGrid.setAdapter(adapter);

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Each pull asks the presenter again; the answer arrives through showResult or
                // misDialog, which end the refresh.
                presenter.getData();
            }
        });
        // The progress view stays visible until the first answer or error hides it.
        relPromsg.setVisibility(View.VISIBLE);
        // The first load runs only if a presenter is already set; without one the progress view
        // stays shown.
        if (presenter != null) {
            presenter.getData();
        }
    }



    public static SocietyAwardFragment newInstance() {
        return new SocietyAwardFragment();
    }


    /**
     * Extends the base message handling so failures also end the pull-to-refresh and remove the
     * progress view.
     */
    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        refreshLayout.finishRefresh();
        relPromsg.setVisibility(View.GONE);
    }

    @Override
    public void showResult(List<Award> models) {
        refreshLayout.finishRefresh();
        relPromsg.setVisibility(View.GONE);
        // On a null or empty answer only the no-message view changes, and items keeps whatever it
        // showed before; otherwise the no-message view is hidden and items is replaced.
        if (models == null || models.size() == 0) {
            relNomsg.setVisibility(View.VISIBLE);
        } else {
            relNomsg.setVisibility(View.GONE);
            items.clear();
            items.addAll(models);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setPresenter(SocietyAwardPresenter presenter) {
        this.presenter = presenter;
    }
}
