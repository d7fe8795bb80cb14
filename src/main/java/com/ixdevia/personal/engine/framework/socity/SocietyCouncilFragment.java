/*
 * Shows council items in a two-column sticky grid with pull-to-refresh, fed by
 * SocietyCouncilPresenter. The presenter is injected through setPresenter before the views exist.
 * onCreateView inflates and binds the layout, and onActivityCreated wires the adapter over the
 * shared items list, shows the progress overlay and asks for data. showResult and misDialog both
 * stop the refresh and hide the overlay. showResult refills the list in place, so the adapter,
 * which holds the same list, sees the change. onDestroyView cancels requests and then unbinds,
 * which nulls the view fields.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.CouncilListAdapter;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersGridView;
import com.ixdevia.personal.engine.data.model.CouncilItem;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.expert.ExpertCouncilActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SocietyCouncilFragment extends BaseFragment implements SocietyContract.SocietyCouncilView {
    SocietyCouncilPresenter presenter;

    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.asset_grid)
    StickyGridHeadersGridView assetGrid;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.pro_pb)
    ProgressBar proPb;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    /**
     * The adapter holds this same list instance; it is cleared and refilled but never reassigned.
     */
    List<CouncilItem> items;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    RelativeLayout.LayoutParams params;
    /**
     * Result of ButterKnife.bind; calling unbind() sets the bound fields to null, which showResult
     * and misDialog check for.
     */
    Unbinder unbinder;

    CouncilListAdapter adapter;

    @Override
    public void setPresenter(SocietyCouncilPresenter presenter) {
        this.presenter = presenter;
    }

     @Nullable
     @Override
     public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
          View view = inflater.inflate(R.layout.refresh_stick_grid, container, false);
          unbinder = ButterKnife.bind(this, view);
        // Two columns with a 20dp vertical gap, converted to pixels for the current display.
        assetGrid.setNumColumns(2);
        assetGrid.setVerticalScrollBarEnabled(false);
        assetGrid.setVerticalSpacing(SizeUtil.dip2px(getActivity(),20));

          return view;
     }

     @Override
     public void onActivityCreated(@Nullable Bundle savedInstanceState) {
          super.onActivityCreated(savedInstanceState);
          items= new ArrayList<>();
          adapter= new CouncilListAdapter(getActivity(),items);
          assetGrid.setAdapter(adapter);
          refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses getData; the reply's showResult or misDialog calls
                // finishRefresh to stop the spinner.
                presenter.getData();
            }
        });
          assetGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  Bundle bundle= new Bundle();
                  // The clicked council's id is passed to ExpertCouncilActivity under the key
                  // "id".
                  bundle.putInt("id",items.get(position).getCouncil_id());
                  startActivity(new Intent(getActivity(), ExpertCouncilActivity.class).putExtras(bundle));
              }
          });
          // The progress overlay stays up until the first answer or error.
          relPromsg.setVisibility(View.VISIBLE);
          // If no presenter was set by this point, the initial load is skipped.
          if (presenter != null) {
              presenter.getData();
          }
     }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbinding means no reply is delivered once the fields below are nulled.
        presenter.unsubscribe();
        unbinder.unbind();
    }

    public static SocietyCouncilFragment newInstance(){
        return new SocietyCouncilFragment();
    }

    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        // The same guard as in showResult: after onDestroyView the bound views are null.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        relPromsg.setVisibility(View.GONE);
    }

    @Override
    public void showResult(List<CouncilItem> lcouncil) {
        // A reply that arrives after onDestroyView unbound the views is dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        relPromsg.setVisibility(View.GONE);
        // A null or empty result shows the no-message panel and keeps the previously loaded items
        // in the adapter.
        if (lcouncil==null||lcouncil.size()==0){
            relNomsg.setVisibility(View.VISIBLE);
            return;
        }else{
            relNomsg.setVisibility(View.GONE);
            // Replaces the contents in place. For example, 3 old items and 5 new ones leave
            // exactly the 5 new ones.
            items.clear();
            items.addAll(lcouncil);
            adapter.notifyDataSetChanged();

        }
    }
}
