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
import com.ixdevia.personal.engine.data.model.MyArticItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCreatePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserCreateKnowFragment extends BaseFragment implements UserCenterContract.UserCreateKnowView {


    /**
     * Must be set through setPresenter before onResume or any refresh gesture, because every load
     * path calls it without a null check.
     */
    UserCreatePresenter presenter;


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
    List<MyArticItem> articItems;
    CommonAdapter<MyArticItem> articItemCommonAdapter;
    LinearLayoutManager manager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        // Fills the @BindView fields from this view. refreshLayout has to be bound before
        // initRefresh attaches the listeners to it.
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }

    public static UserCreateKnowFragment newInstance() {
        UserCreateKnowFragment courseFragment = new UserCreateKnowFragment();
        return courseFragment;
    }

    private void initRefresh() {
        // Pull-to-refresh restarts from page 1, so showResult clears the current rows instead of
        // appending to them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, for example 2 becomes 3, and showResult appends that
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
        // adapter renders and notifyDataSetChanged refers to.
        articItems = new ArrayList<>();
        articItemCommonAdapter = new CommonAdapter<MyArticItem>(getActivity(), R.layout.item_my_knowledge, articItems) {
            @Override
            public void convert(ViewHolder holder, MyArticItem articItem, int position) {
                holder.setText(R.id.tv_thesis_time, "上传时间:" + articItem.getDate_published_str());
                holder.setText(R.id.thesis_content, articItem.getTitle());
                // Null or empty tags clear the label, so a reused row keeps no earlier tags.
                if (articItem.getTags() != null && !articItem.getTags().equals("")) {
                    holder.setLabel(R.id.labels, articItem.getTags());
                } else {
                    holder.setLabel(R.id.labels, "");
                }
                int reviewed_status_id = articItem.getReviewed_status_id();
                // Delete is made visible on every bind, so a recycled row that an in-review item
                // had hidden shows it again; only in-review items hide it.
                holder.setVisible(R.id.tv_del,true);
                if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_review) {
                    holder.setText(R.id.tv_status, "审核中");
                    holder.setVisible(R.id.tv_del,false);
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue_text));
                } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_common) {
                    holder.setText(R.id.tv_status, "已通过");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.textshallow2));
                } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.reject) {
                    holder.setText(R.id.tv_status, "未通过");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.status_red_color));
                }
                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes both the verify id and the article id of the item captured for
                        // this row.
                        presenter.delItem(articItem.getVerify_id(), articItem.getArticle_id());
                    }
                });

                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int id = articItem.getArticle_id();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "文献详情");
                        // The URL is built from the article id, for example id 42 gives
                        // Config.apiUri followed by /apparticle/detail/42. WebViewActivity
                        // receives it together with the title in the extras.
                        bundle.putString("url", Config.apiUri + "/apparticle/detail/" + id);
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                    }
                });
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };

        // Vertical linear list; the adapter and the layout manager are both attached here, after
        // the adapter has been built.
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

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is cleared at once, so later resumes, such as returning from
        // WebViewActivity, keep the current rows.
        if (needRefresh) {
            needRefresh = false;
            // The refresh header animation runs only when needRefresh is turned on again while
            // isFIrst is already false. The first load after the view is created fetches without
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


    @Override
    public void setPresenter(UserCreatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 显示数据
     */
    @Override
    public void showResult(PageList<MyArticItem> result) {

        List<MyArticItem> list = result.getList();
        // Hides the progress panel and finishes both loading states on every result, whichever
        // gesture started the request.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty first page clears the old rows, shows the no-message panel in place of the list
        // and stops load-more. For example, a reload after deleting the only item ends here.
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
        // Marks the list as complete so load-more stops; otherwise the footer stays able to load
        // another page.
        if (result.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }


    private String strIds = "";

    /**
     * After a delete, reloads from page 1 so the removed row disappears and paging starts over.
     */
    public void delSuccess() {
        misDialog("");
        refreshLayout.autoRefresh();
        page = 1;
        presenter.getData(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
