/*
 * Shows the user's PointRecoder history as a paged list in a pull-to-refresh RecyclerView, with
 * the data supplied by a presenter. Pull-to-refresh sets page to 1 and load-more increments it;
 * both then call presenter.getData(page). The presenter answers through showResult, which reads
 * the same page field to decide whether to replace the list or append to it. onResume runs the
 * first load once per view, gated by needRefresh, and onDestroyView arms it again. setPresenter
 * must be called before the fragment resumes, because the presenter is used without a null check.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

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
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.PointRecoder;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserPointRecoderPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserPointRecoderFragment extends BaseFragment implements UserCenterContract.UserPointRecoderView {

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

    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter keeps a reference to articItems, so the list is changed in place and then
     * notifyDataSetChanged is called; assigning a new list object would leave the adapter showing
     * the old one.
     */
    CommonAdapter<PointRecoder> articItemCommonAdapter;
    List<PointRecoder> articItems;

    LinearLayoutManager manager;

    UserPointRecoderPresenter presenter;

    /**
     * Number of the page most recently requested; showResult reads it, so it must be set before
     * getData is called.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }

    public static UserPointRecoderFragment newInstance() {
        return new UserPointRecoderFragment();
    }

    private void initRefresh() {
        // A refresh restarts at page 1, so showResult replaces the whole list rather than
        // appending to it.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            page = 1;
            presenter.getData(page);
        });
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // Incremented before the request, so when the response arrives showResult sees page >
            // 1 and appends; for example, a second load-more requests page 3.
            page++;
            presenter.getData(page);
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        articItems = new ArrayList<>();

        articItemCommonAdapter = new CommonAdapter<PointRecoder>(getActivity(), R.layout.item_point_recoder, articItems) {
            @Override
            public void convert(ViewHolder holder, PointRecoder o, int position) {
                holder.setText(R.id.recoder_name, o.getPoint_name());
                holder.setText(R.id.recoder_time, o.getDate_point());
                // The point value followed by a fixed suffix string.
                holder.setText(R.id.recode_point, o.getPoints() + "\u79ef\u5206");
                // The else branch is needed because ViewHolders are recycled: a holder that once
                // showed row 0 would otherwise keep top_image visible.
                if (position == 0) {
                    holder.setVisible(R.id.top_image, true);
                } else {
                    holder.setVisible(R.id.top_image, false);
                }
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

    /**
     * needRefresh makes onResume load only once until it is armed again; isFIrst suppresses the
     * refresh-header animation on the first load after the view is created.
     */
    boolean needRefresh = true;
    boolean isFIrst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // On the first resume only getData runs; on later armed resumes the header animation
            // is also started.
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData(page);
        }
    }

    @Override
    public void setPresenter(UserPointRecoderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showResult(PageList<PointRecoder> pageList) {
        List<PointRecoder> items = pageList.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty or null first page shows the no-message layout, hides the list and disables
        // load-more; an empty later page falls through and keeps the rows already shown.
        if (page == 1 && (items == null || items.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page == 1) {
            articItems.clear();
            articItems.addAll(items);
            articItemCommonAdapter.notifyDataSetChanged();
        } else {
            // A null later page appends nothing, but isLast_page is still checked below.
            if (items != null) {
                articItems.addAll(items);
                articItemCommonAdapter.notifyDataSetChanged();
            }
        }
        // The loading and refresh indicators are already finished above; this additionally stops
        // further load-more when the server marks the last page.
        if (pageList.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Shows a fixed message and removes the row at index i; i must be a valid index into
     * articItems, or List.remove throws IndexOutOfBoundsException.
     */
    public void showSuccess(int i) {
        misDialog("\u5220\u9664\u6210\u529f");
        articItems.remove(i);
        articItemCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the fragment itself is destroyed, not just
        // its view.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Re-arming both flags means a recreated view loads page 1 again on its next resume,
        // without the header animation.
        needRefresh = true;
        isFIrst = true;
    }
}
