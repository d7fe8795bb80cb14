/*
 * Lists cooperation entries for one tab and opens a detail screen when one is tapped. The view is
 * bound in onCreateView, and the adapter over articItems is built in onActivityCreated. onResume
 * asks the presenter for data the first time after each new view, and pull to refresh asks again.
 * showResult and misDialog both hide the progress block and end the refresh state. showResult
 * replaces the whole list, and pending requests are cancelled through the presenter in onDestroy.
 */
package com.ixdevia.personal.engine.framework.socity;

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
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.data.model.Cooperation;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SocietyCooperationFragment extends BaseFragment implements SocietyContract.SocietyCooperationView {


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
    private int type;
    int page = 1;
    boolean needRefresh = true;
    boolean isFIrst = true;

    public void setType(int type) {
        this.type = type;
    }

    SocietyCooperationPresenter presenter;

    LinearLayoutManager manager;
    CommonAdapter<Cooperation> articItemCommonAdapter;

    List<Cooperation> articItems;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, root);
        // This list is replaced in onActivityCreated before the adapter is built, so the adapter
        // never sees this instance.
        articItems = new ArrayList<>();
        initRefresh();
        return root;
    }

    public static SocietyCooperationFragment newInstance() {
        return new SocietyCooperationFragment();
    }


    private void initRefresh() {
        refreshLayout.setBackgroundResource(R.color.white);
        // Refresh reloads the whole list through the same getData call, so the presenter must be
        // set before the first pull.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before initNotice, which builds the adapter over articItems. showResult later
        // changes this same list, so reassigning it after the adapter exists would leave the
        // screen showing stale items.
        articItems = new ArrayList<>();
        initNotice();
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);
    }

    private void initNotice() {
        articItemCommonAdapter = new CommonAdapter<Cooperation>(getActivity(), R.layout.item_chapter, articItems) {
            @Override
            public void convert(ViewHolder holder, Cooperation item, int position) {
                holder.setText(R.id.tv_title, item.getCooperation_name());
                // Positions are zero based, so the first row shows 1 and the third shows 3.
                holder.setText(R.id.tv_position, String.valueOf(position + 1));
                holder.setBackgroundRes(R.id.frame_bg, R.mipmap.bj_fenhui02);
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // For an entry with id 7 the detail screen receives
                        // society/cooperation_detail/7 as its url extra.
                        bundle.putString("url", "society/cooperation_detail/" + item.getCooperation_id());
                        startActivity(new Intent(getActivity(), SocietyCooperationDetailActivity.class).putExtras(bundle));
                    }
                });
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // isFIrst is true whenever needRefresh is, since onDestroyView resets both, so every
            // load here runs without the refresh header.
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData();
        }
    }

    @Override
    public void setPresenter(SocietyCooperationPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        // Also hides the progress block and ends both refresh states, so a failed load does not
        // leave the spinner running.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResult(List<Cooperation> data) {
        // Both finish calls run on every result, whether or not a refresh or load more was in
        // progress.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A null or empty list shows the no-message view and hides the list. Old items are cleared
        // first so none remain in the adapter.
        if (data == null || data.size() == 0) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        articItems.clear();
        articItems.addAll(data);
        articItemCommonAdapter.notifyDataSetChanged();
        // Every result is a full list, so load more is closed right after each one.
        refreshLayout.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the presenter to cancel its pending requests once the fragment itself is destroyed,
        // after its view is already gone.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next onResume after a new view loads again, like the first load.
        needRefresh = true;
        isFIrst = true;
    }

}
