/*
 * Shows categories in a sticky-header grid and lets the user toggle each one. On confirm, it packs
 * the selected ids and names into the activity result. Data arrives from CategoryPresenter through
 * showCate. The adapter shares the categories list, so changes to that list or to an item's select
 * flag appear after notifyDataSetChanged. setmPresenter must be called before onActivityCreated,
 * which requests the first load.
 */
package com.ixdevia.personal.engine.framework.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.CategoryListAdapter;
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersGridView;
import com.ixdevia.personal.engine.data.model.Category;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.asset_grid)
    StickyGridHeadersGridView assetGrid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;

    private CategoryPresenter mPresenter;
    CategoryListAdapter adapter;
    /**
     * The backing list is shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    List<Category> categories;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_stick_grid, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is created here, so a subIds call before this point sees null and returns
        // early.
        categories = new ArrayList<>();
        adapter = new CategoryListAdapter(getActivity(), categories);
        assetGrid.setAdapter(adapter);
        assetGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Category category = categories.get(position);
                // Flips the tapped item's select flag; subIds later reads these flags.
                if (category.isSelect()) {
                    category.setSelect(false);
                } else {
                    category.setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the animation and does not reload data.
                refreshLayout.finishRefresh();
            }
        });
        showDialog();
        mPresenter.getData();
    }


    public void showCate(List<Category> list) {
        misDialog("");
        relNomsg.setVisibility(View.GONE);
        // An empty result shows the no-data view, and the grid is cleared below.
        if (list == null || list.size() == 0) {
            relNomsg.setVisibility(View.VISIBLE);
        }
        categories.clear();
        categories.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Succeeds only if every group present in the list has at least one selected category. It then
     * returns the comma-joined ids and names with result code 204 and closes the activity.
     */
    public void subIds() {
        if (categories == null || categories.size() == 0) {
            return;
        }
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();

        // Both maps are keyed by group id, so repeated groups collapse. allMap holds each group
        // once, and selMap holds only groups with a selection. Example: groups 1 and 2 with
        // selections only in group 1 give allMap {1,2} and selMap {1}. Group 2 is missing, so a
        // toast is shown and nothing is returned.
        Map<Integer, String> selMap = new HashMap<>();
        Map<Integer, String> allMap = new HashMap<>();
        for (Category category : categories) {
            if (category.isSelect()) {
                ids.append(category.getCategory_id()).append(",");
                names.append(category.getCategory_name()).append(",");
                selMap.put(category.getCate_gruop_id(), category.getCategory_name());
            }
            allMap.put(category.getCate_gruop_id(), category.getCategory_name());
        }
        // every group needs at least one selected category
        boolean flag = true;
        for (Integer i : allMap.keySet()) {
            if (selMap.get(i) == null) {
                flag = false;
                break;
            }
        }
        if (flag == false) {
            showToast("专业分类每类至少选择一项");
            return;
        }
        // Drops the trailing comma, so selected ids 3 and 7 turn "3,7," into "3,7".
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        if (names.length() > 0) {
            names.deleteCharAt(names.length() - 1);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("name", names.toString());
        returnIntent.putExtra("ids", ids.toString());
        getActivity().setResult(204, returnIntent);
        getActivity().finish();
    }

    public void setmPresenter(CategoryPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

}
