/*
 * Runs the expert index screen, which has three display modes tracked in type. Mode 0 is a
 * sticky-header grid of index groups, mode 1 is a paged keyword and category search list, and mode
 * 2 is the non-paged "more experts" list of one group. Search text, category popups,
 * pull-to-refresh and load-more all read and write the shared fields type, page, keywords and ids
 * before calling ExpertIndexPresenter. The presenter's results come back through showIndexResult,
 * showSearch, showMoreExpert and changeItemsStatus, which pick the list and empty view to show.
 * Modes 1 and 2 both display searchItems.
 */
package com.ixdevia.personal.engine.framework.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.adapter.ExpertIndexListAdapter;
import com.ixdevia.personal.engine.common.adapter.ExpertInfoItemAdapter;
import com.ixdevia.personal.engine.common.adapter.ExpertItemAdapter;
import com.ixdevia.personal.engine.common.pop.SortPopup;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersGridView;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.ExpertIItem;
import com.ixdevia.personal.engine.data.model.ExpertInfo;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertFragment extends BaseFragment implements ExpertContract.ExpertView {
    @BindView(R.id.asset_grid)
    StickyGridHeadersGridView assetGrid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.lin_cate)
    LinearLayout linCate;
    @BindView(R.id.searc_list)
    ListView searcList;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    private int type = 0;//0  显示主页列表 1只显示搜索列表  2显示更多
    /**
     * Popups are cached by tab position so each category tab builds its SortPopup once and keeps
     * its state between openings.
     */
    private Map<Integer, SortPopup> sortPopupMap;
    private List<CategoryItem> categoryItems;
    ExpertIndexPresenter presenter;
    List<ExpertIItem> indexItems;
    /**
     * Holds results for both search mode and more mode, so follow-status changes outside mode 0
     * update this list.
     */
    List<ExpertInfo> searchItems;
    ExpertInfoItemAdapter itemAdapter;

    ExpertIndexListAdapter indexListAdapter;

    /**
     * Current search page, reset to 1 on every new query or category change and raised by one on
     * each load-more in mode 1.
     */
    private int page;
    String keywords = "";
    /**
     * Comma-joined selected category ids, sent with keywords on every search, so a text search
     * keeps any category filter already chosen.
     */
    String ids="";

    /**
     * Maps a category group id to the one category id picked in that group, so picking again in
     * the same group replaces the old choice.
     */
    Map<Integer, String> cateIdsMap;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_expert, container, false);
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        indexItems = new ArrayList<>();
        searchItems=new ArrayList<>();
        itemAdapter=new ExpertInfoItemAdapter(getActivity(),searchItems);
        itemAdapter.setOnBtnClick(new ExpertItemAdapter.OnBtnClick() {
            @Override
            public void onTvAttentionClick(int position, boolean status) {
                // The adapter passes the current state, so the presenter is asked for the opposite
                // one, and the list is updated later in changeItemsStatus.
                presenter.changeStatus(position, searchItems.get(position).getPerson_id(), !status);
            }

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("userId", searchItems.get(position).getPerson_id());
                bundle.putBoolean("has_attention", searchItems.get(position).isHas_attention());
                startActivity(new Intent(getActivity(), PersonInfoActivity.class).putExtras(bundle));
            }
        });
        searcList.setAdapter(itemAdapter);
        searcList.setVisibility(View.GONE);
        indexListAdapter = new ExpertIndexListAdapter(getActivity(), indexItems);
        indexListAdapter.setOnBtnClick(new ExpertIndexListAdapter.OnBtnClick() {
            @Override
            public void onTvAttentionClick(int position, boolean status) {
                ExpertIItem item = indexItems.get(position);
                // Index entries may be a registered person or only an expert record; a zero person
                // id means the expert id is used instead. For example, person 0 and expert 17
                // sends 17.
                int id = item.getPerson_id() == 0 ? item.getExpert_id() : item.getPerson_id();//专家id或者用户id
                presenter.changeStatus(position, id, !status);
            }

            @Override
            public void onItemClick(int position) {
                // Person entries open the personal profile and expert-only entries open
                // ExpertCouncilActivity with the "id" extra it reads. An item with both ids zero
                // does nothing.
                if (indexItems.get(position).getPerson_id() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", indexItems.get(position).getPerson_id());
                    bundle.putBoolean("has_attention", indexItems.get(position).isHas_attention());
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class).putExtras(bundle));
                } else if (indexItems.get(position).getExpert_id() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", indexItems.get(position).getExpert_id());
                    startActivity(new Intent(getActivity(), ExpertCouncilActivity.class).putExtras(bundle));
                }
            }

            @Override
            public void onMoreItem(int position) {
                // Mode 2 is set before the request so refresh and load-more are ignored and follow
                // changes go to searchItems.
                type = 2;
                presenter.showMoreExperts(position);
            }
        });
        assetGrid.setAdapter(indexListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The more list has no paging or refresh request, so the spinner is just stopped.
                if (type==2){
                    refreshLayout.finishRefresh();
                    return;
                }
                if (type == 0) {
                    presenter.getData();
                } else {
                    // Refreshing a search restarts from page 1 so showSearch replaces the list
                    // instead of appending.
                    page = 1;
                    presenter.getSearchData(page, ids, keywords);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only search results are paged; in the other modes load-more just ends at once.
                if (type == 0 || type==2) refreshLayout.finishLoadMore();
                else {
                    page = page + 1;
                    presenter.getSearchData(page, ids, keywords);
                }
            }
        });
        showDialog();
        // Categories and index data are requested together under one dialog; showIndexResult
        // dismisses the dialog.
        presenter.getCates();
        presenter.getData();

    }

    private void setListener() {
        // The search box stays expanded and its underline is made transparent instead of
        // collapsing to an icon.
        filterEdit.setIconifiedByDefault(false);
        setUnderLinetransparent(filterEdit);
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions leave mode, page and keywords unchanged.
                if (query == null || query.equals("")) {
                    showToast("请输入查询参数");
                    return false;
                }
                keywords = query;
                page = 1;
                type = 1;
                presenter.getSearchData(page, ids, keywords);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Each category becomes one equal-width tab in linCate; with an empty list no tabs are added
     * and the maps are not created.
     */
    public void initCates( List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
        if (categoryItems.size()>0){
            sortPopupMap = new HashMap<>();
            cateIdsMap=new HashMap<>();
            for (int i = 0; i < categoryItems.size(); i++) {
                addCate(i, this.categoryItems.get(i));
            }
        }
    }
    private void addCate(int position, CategoryItem cateName) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_cate_titile, null);
        // Screen width minus a 20dp margin, split evenly; for example 1080px wide at density 3
        // gives (1080 - 60) / 3 = 340px per tab with three categories.
        int width = (Constant.width-SizeUtil.dip2px(getActivity(),20)) / categoryItems.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                SizeUtil.dip2px(getActivity(), 40));
        RelativeLayout relChance = view.findViewById(R.id.rel_chance);
        TextView selectTv = view.findViewById(R.id.select_tv);
        ImageView linHoli=view.findViewById(R.id.lin_holi);
        selectTv.setText(cateName.getCategory_group_name());
        relChance.setLayoutParams(params);
        // The divider image is hidden on the last tab so no separator trails the row.
        if (position==categoryItems.size()-1){
            linHoli.setVisibility(View.GONE);
        }else {
            linHoli.setVisibility(View.VISIBLE);
        }
        relChance.setOnClickListener(v -> {
            SortPopup popup=sortPopupMap.get(position);
            if (popup==null) {
                popup = new SortPopup(getActivity(), cateName.getCategory_group_id(),cateName.getCategories());
                sortPopupMap.put(position, popup);
            }
            // The listener is attached again on every tap, replacing the one on the cached popup.
            popup.setItemClick(new SortPopup.OnItemClick() {
                @Override
                public void onTvClick(int cateGroupId, String cateId) {
                    String cate=cateIdsMap.get(cateGroupId);
                    // A new search starts only when the picked category differs from the group's
                    // current choice, so re-tapping the same one does nothing.
                    if (cate==null||!cate.equals(cateId)){
                        cateIdsMap.put(cateGroupId,cateId);
                        updateCateIds();

                    }
                }
            });
            if (popup.isShowing())popup.dismiss();
            else popup.showPopupWindow(linTop);
        });
        linCate.addView(view);
    }

    /**
     * 选择完之后自动筛选
     */
    final void updateCateIds(){
        // A category change always switches to paged search mode from page 1.
        type = 1;
        page=1;
        StringBuffer stringBuffer=new StringBuffer();
        // Values are joined in HashMap key order; {3:"12", 5:"40"} gives "12,40,", and the
        // trailing comma is removed below.
        for (Integer key:cateIdsMap.keySet()){
            stringBuffer.append(cateIdsMap.get(key));
            stringBuffer.append(",");
        }
        if (stringBuffer.length()>0) stringBuffer.deleteCharAt(stringBuffer.length()-1);
        ids=stringBuffer.toString();
        refreshLayout.autoRefresh();
        presenter.getSearchData(page, ids, keywords);
    }

    public static ExpertFragment newInstance() {
        return new ExpertFragment();
    }

    @Override
    public void showIndexResult(List<ExpertIItem> expertIItems) {
        misDialog("");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // An empty or null index shows the no-data view but leaves the previous items and list
        // visibility as they were.
        if (expertIItems == null || expertIItems.size() == 0) {
            relNomsg.setVisibility(View.VISIBLE);
            return;
        }
        assetGrid.setVisibility(View.VISIBLE);
        searcList.setVisibility(View.GONE);
        relNomsg.setVisibility(View.GONE);
        indexItems.clear();
        indexItems.addAll(expertIItems);
        indexListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearch(PageList<ExpertInfo> pageExpert) {
        // pageExpert itself is dereferenced here, so the presenter must pass a non-null page even
        // when it holds no rows.
        List<ExpertInfo> experts = pageExpert.getList();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        assetGrid.setVisibility(View.GONE);
        searcList.setVisibility(View.VISIBLE);
        // An empty first page clears the old results and shows the no-data view; an empty later
        // page just appends nothing.
        if (page == 1 && (experts == null || experts.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            searcList.setVisibility(View.GONE);
            searchItems.clear();
            itemAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        relNomsg.setVisibility(View.GONE);
        if (page==1) {
            searchItems.clear();
            searchItems.addAll(experts);
            itemAdapter.notifyDataSetChanged();
        } else if (experts!=null) {
            searchItems.addAll(experts);
            itemAdapter.notifyDataSetChanged();
        }
        // Load-more is closed only when the server marks the last page, so further pages can still
        // be requested.
        if (pageExpert.isLast_page()) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Replaces the search list with one group's full list; the list is not paged, so load-more is
     * closed at once.
     */
    public void showMoreExpert(List<ExpertInfo> experts) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        misDialog("");
        assetGrid.setVisibility(View.GONE);
        relNomsg.setVisibility(View.GONE);
        searcList.setVisibility(View.VISIBLE);
        searchItems.clear();
        searchItems.addAll(experts);
        itemAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void changeItemsStatus(int position, boolean status) {
        misDialog("");
        // Mode 0 edits the index list; modes 1 and 2 both edit searchItems, which backs the search
        // list in both.
        if (type == 0) {
            indexItems.get(position).setHas_attention(status);
            indexListAdapter.notifyDataSetChanged();
        } else {
            searchItems.get(position).setHas_attention(status);
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(ExpertIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        // The title bar's right button behaves the same as the system back key.
        getActivity().onBackPressed();
    }
}
