/*
 * Shows one paged, pull-to-refresh list of society news items. onActivityCreated picks the row
 * layout from the type set by setType, onResume loads page 1 when needRefresh is set, and refresh
 * or load-more gestures call the presenter with the page to fetch. Replies arrive in showResult,
 * which replaces the list for page 1 and appends for later pages, or in misDialog, which stops the
 * spinners. The page field is shared by the request side and showResult, so it must still hold the
 * requested page when the reply comes in.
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
import butterknife.Unbinder;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.NewsItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SocietyNewsOneFragment extends BaseFragment implements SocietyContract.SocietyNewsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.pro_pb)
    ProgressBar proPb;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;

    LinearLayoutManager manager;
    CommonAdapter<NewsItem> articItemCommonAdapter;
    List<NewsItem> articItems;
    /**
     * Pages count from 1; this holds the page last asked for, and showResult reads it to choose
     * between replace and append.
     */
    int page = 1;
    SocietyNewsPresenter presenter;
    private Unbinder unbinder;
    /**
     * Must be set before onActivityCreated, where it chooses the adapter; left at 0 it takes the
     * news layout.
     */
    private int type;
    public void setType(int type){
        this.type =type;
    }
    /**
     * needRefresh makes onResume load once per created view; isFIrst marks that first load, which
     * runs without the refresh animation.
     */
    boolean needRefresh = true;
    boolean isFIrst = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        unbinder = ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }


    public static SocietyNewsOneFragment newInstance() {
        return new SocietyNewsOneFragment();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to page 1 so the reply replaces the list instead of adding to it.
                page = 1;
                presenter.getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request so showResult treats the reply as a later
                // page and appends it.
                page++;
                presenter.getData(page);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter built next holds this list, and showResult changes it in place so the
        // adapter sees each update.
        articItems = new ArrayList<>();
        // Type 2037 uses the notice row; every other type uses the news row with a cover image.
        if (type != 2037){
            initNews();
        } else {
            initNotice();
        }
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(articItemCommonAdapter);

    }

    private void initNotice() {
        articItemCommonAdapter = new CommonAdapter<NewsItem>(getActivity(), R.layout.item_notice_report, articItems) {

            @Override
            public void convert(ViewHolder holder, final NewsItem item, int position) {
                holder.setText(R.id.notice_title, item.getTitle());
                holder.setText(R.id.notice_creatime, item.getDate_published());
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Both row types open SocietyDetailActivity with the item's news id under
                        // the key "id".
                        bundle.putInt("id", item.getNews_id());
                        startActivity(new Intent(getActivity(), SocietyDetailActivity.class).putExtras(bundle));
                    }
                });
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
    }


    private void initNews() {
        articItemCommonAdapter = new CommonAdapter<NewsItem>(getActivity(), R.layout.item_learn, articItems) {

            @Override
            public void convert(ViewHolder holder, final NewsItem item, int position) {

                holder.setText(R.id.tv_lern_title, item.getTitle());
                holder.setText(R.id.item_learning_time, item.getDate_published());
                // Items with no cover path show the gray color as a placeholder instead of loading
                // from the server.
                if (!StringUtil.NullOrKong(item.getCover_path())) {
                    holder.setAllImageFromNet(R.id.item_learn_pic,Config.picUrl+item.getCover_path() , R.color.gray);
                } else {
                    holder.setImageResource(R.id.item_learn_pic, R.color.gray);
                }
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", item.getNews_id());
                        startActivity(new Intent(getActivity(), SocietyDetailActivity.class).putExtras(bundle));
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
            // Only a load after the first one triggers the refresh header animation.
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            // page is reset so the reply is handled as page 1 and replaces whatever the list held.
            page = 1;
            presenter.getData(page);

        }
    }

	@Override
    public void setPresenter(SocietyNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        // After the views are unbound these fields are null, so a reply landing after
        // onDestroyView is dropped here.
        if (relPromsg == null) return;
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResult(PageList<NewsItem> result) {
        if (relPromsg == null) {
            return;
        }
        List<NewsItem> list = result.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Worked cases: page 1 with no items shows the empty view and ends load-more; page 1 with
        // 10 items replaces the list; page 3 with 5 items appends them, giving 25 if pages 1 and 2
        // held 10 each; a later page with a null list changes nothing.
        if (page == 1 && (list == null || list.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        } else if (page == 1) {
            articItems.clear();
            articItems.addAll(list);
            articItemCommonAdapter.notifyDataSetChanged();
        } else if (list != null) {
            articItems.addAll(list);
            articItemCommonAdapter.notifyDataSetChanged();
        }
        // The server's last-page flag stops further load-more requests.
        if (result.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled only when the fragment itself is destroyed, not when just
        // its view goes; the null checks in showResult and misDialog cover that gap.
        presenter.unsubscribe();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Resetting both flags makes the next onResume reload page 1 for the new view as a first
        // load.
        needRefresh = true;
        isFIrst = true;
    }
}
