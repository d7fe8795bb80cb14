/*
 * Shows an exhibition screen with a tab bar over a pager that holds one list fragment per entry of
 * a string array, a row of category headers that each open a sort popup, and a search box.
 * Category choices are kept in cateIdsMap by popup type id, and search and category changes are
 * pushed to every list fragment, with onResume also called on the visible page and its neighbours.
 * Views are bound and pages built in onCreateView, and listeners are set and presenter.getData
 * called in onActivityCreated, so setPresentr must run before that. initCates must run before any
 * header click, since it creates the maps.
 */
package com.ixdevia.personal.engine.framework.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.common.pop.SortPopup;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.data.ExhibitionRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndexExhibitionFragment extends BaseFragment {

    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lin_cate)
    LinearLayout linCate;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.tv_my_city)
    ImageView tvMyCity;
    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    /**
     * Must be set through setPresentr before onActivityCreated, which calls getData on it.
     */
    IndexExhibitionPresenter presenter;
    /**
     * Pages in tab order; the update loops cast each entry to IndexExhibitionOneFragment, so only
     * that type may be added.
     */
    List<Fragment> fragments;
    private List<CategoryItem> categoryItems;
    /**
     * One popup per header index, built on first click and reused afterwards.
     */
    private Map<Integer, SortPopup> sortPopupMap;
    /**
     * Selected category value per popup type id; created in initCates only when the category list
     * is non-empty.
     */
    Map<Integer, String> cateIdsMap;


    /**
     * Set by a non-empty submitted search, so that clearing the box refreshes the pages once
     * rather than on every empty text change.
     */
    boolean hasSearch = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.index_knowledge, container, false);

        // Binding must come before init, which uses viewpager and xtab.
        ButterKnife.bind(this, root);

        init();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setListener();
        presenter.getData();
    }

    private void init() {

        Glide.with(getContext()).load(R.mipmap.technology_logo)
                .into(tvMyCity);


        fragments = new ArrayList<>();
        String[] exhibition_type = getResources().getStringArray(R.array.exhibition_type);

        // Example: a three-entry array gives three pages, each paired with a presenter built with
        // 0 and its page index i.
        for (int i = 0; i < exhibition_type.length; i++) {

            IndexExhibitionOneFragment oneFragment = IndexExhibitionOneFragment.newInstance();
            IndexExhibitionOnePresenter onePresenter = new IndexExhibitionOnePresenter(ExhibitionRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getExhibitionData()), oneFragment, 0, i);
            fragments.add(oneFragment);

        }

        // Tab titles come from the same array, so title i labels page i.
        List<String> strings = Arrays.asList(exhibition_type);

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), strings, fragments);
        viewpager.setAdapter(pagerAdapter);

        xtab.setTabMode(XTabLayout.MODE_FIXED);
        xtab.setupWithViewPager(viewpager);

    }


    public void setPresentr(IndexExhibitionPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Adds one header per category to linCate; an empty list adds nothing and creates no maps, and
     * each call creates fresh maps while appending headers without removing earlier ones.
     */
    public void initCates(List<CategoryItem> categoryItems) {

        this.categoryItems = categoryItems;
        if (categoryItems.size() > 0) {
            sortPopupMap = new HashMap<>();
            cateIdsMap = new HashMap<>();
            for (int i = 0; i < categoryItems.size(); i++) {
                final int index = i;
                addCate(index, this.categoryItems.get(index));
            }
        }


    }

    private void addCate(int index, CategoryItem categoryItem) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_cate_titile, null);

        // Headers split the width evenly with integer division: if Constant.width were 1080 and
        // there were 7 categories, each header would be 154 px wide and 40 dp tall.
        int width = Constant.width / (categoryItems.size());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, SizeUtil.dip2px(getActivity(), 40));
        RelativeLayout relChance = view.findViewById(R.id.rel_chance);
        TextView selectTv = view.findViewById(R.id.select_tv);
        ImageView linHoli = view.findViewById(R.id.lin_holi);

        selectTv.setText(categoryItem.getCategory_group_name());
        relChance.setLayoutParams(layoutParams);

        // The divider is hidden only on the last header, so separators appear between headers and
        // not after the last one.
        if (index == (categoryItems.size() - 1)) {
            linHoli.setVisibility(View.GONE);
        } else {
            linHoli.setVisibility(View.VISIBLE);
        }
        relChance.setOnClickListener(view1 -> {

            // The popup is found by header position; the first click builds it from the category's
            // group id and child categories.
            SortPopup sortPopup = sortPopupMap.get(index);

            if (null == sortPopup) {
                sortPopup = new SortPopup(getActivity(), categoryItem.getCategory_group_id(), categoryItem.getCategories());
                sortPopupMap.put(index, sortPopup);
            }
            sortPopup.setItemClick(new SortPopup.OnItemClick() {
                @Override
                public void onTvClick(int typeid, String data) {

                   // Picking the value already stored for this type id returns early, so the pages
                   // are not refreshed; a new or different value is stored and triggers
                   // updateCateIds.
                   String backData = cateIdsMap.get(typeid);

                   if(backData!=null){
                       if(backData.equals(data))
                           return;
                   }

                    cateIdsMap.put(typeid,data);

                    updateCateIds();

                }
            });
            // Each header click toggles the popup, which is anchored to linTop when shown.
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
            } else {
                sortPopup.showPopupWindow(linTop);
            }


        });
        linCate.addView(view);

    }

    /**
     * des:更新分类ids
     */
    final void updateCateIds() {
        // Joins every stored value with commas in HashMap key order; for example, values "3" and
        // "7" build "3,7," and the trailing comma is then removed, giving "3,7".
        StringBuffer sucateIds = new StringBuffer();

        Set<Integer> sets = cateIdsMap.keySet();
         // Moves focus onto the search container, away from the search box.
         repetSearchView();
        for (Integer index : sets) {

            sucateIds.append(cateIdsMap.get(index));
            sucateIds.append(",");

        }

        // Guards the trailing-comma removal, since an empty map leaves nothing to trim.
        if(sucateIds.length()>0){
            sucateIds.deleteCharAt(sucateIds.length()-1);
        }

        // The current search text goes out with the categories, so a category change keeps any
        // active keyword.
        String keyword = filterEdit.getQuery().toString();

        // Every page gets the new filter, and only the visible page and its neighbours at i-1 and
        // i+1, bounds-checked at both ends, also have onResume called directly.
        for (int i=0;i<fragments.size();i++){

            IndexExhibitionOneFragment fragment = (IndexExhibitionOneFragment) fragments.get(i);

            fragment.updateItems(sucateIds.toString(),keyword);

            if(i==viewpager.getCurrentItem()){
                fragment.onResume();
                if(i!=fragments.size()-1){

                    IndexExhibitionOneFragment rightFragment = (IndexExhibitionOneFragment) fragments.get(i+1);
                    rightFragment.updateItems(sucateIds.toString(),keyword);
                    rightFragment.onResume();

                }

                if(i!=0){

                    IndexExhibitionOneFragment leftFragment = (IndexExhibitionOneFragment) fragments.get(i-1);
                    leftFragment.updateItems(sucateIds.toString(),keyword);
                    leftFragment.onResume();

                }

            }
        }


    }

    /**
     * des:设置监听
     */
    private void setListener() {

        // Keeps the search field expanded instead of collapsed to an icon.
        filterEdit.setIconifiedByDefault(false);

        setUnderLinetransparent(filterEdit);

        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keywords) {

                // An empty submission shows a prompt and leaves the pages unchanged; returning
                // false lets the SearchView carry out its default submit action.
                if (keywords == null || keywords.equals("")) {
                    showToast("请输入查询参数");
                    return false;
                }

                repetSearchView();

                // Records that a keyword filter is active, so that clearing the box later resets
                // it.
                hasSearch = true;

                // Same refresh pattern as updateCateIds, but it passes only the keyword.
                for (int i=0;i<fragments.size();i++){

                    IndexExhibitionOneFragment fragment = (IndexExhibitionOneFragment) fragments.get(i);

                    fragment.updateKeywords(keywords);

                    if(i==viewpager.getCurrentItem()){
                        fragment.onResume();

                        if(i!=fragments.size()-1){

                            IndexExhibitionOneFragment rightFragment = (IndexExhibitionOneFragment) fragments.get(i+1);
                            rightFragment.updateKeywords(keywords);
                            rightFragment.onResume();

                        }

                        if(i!=0){

                            IndexExhibitionOneFragment leftFragment = (IndexExhibitionOneFragment) fragments.get(i-1);
                            leftFragment.updateKeywords(keywords);
                            leftFragment.onResume();

                        }
                    }

                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Runs only when the box becomes empty after a submitted search: submitting "art"
                // and then deleting it sends an empty keyword to every page once, while text
                // cleared before any search does nothing here.
                if (s.equals("") && hasSearch) {

                    hasSearch = false;

                    for (int i=0;i<fragments.size();i++) {
                        repetSearchView();
                        IndexExhibitionOneFragment fragment = (IndexExhibitionOneFragment) fragments.get(i);

                        fragment.updateKeywords(s);

                        if(i==viewpager.getCurrentItem()){
                            fragment.onResume();

                            if(i!=fragments.size()-1){

                                IndexExhibitionOneFragment rightFragment = (IndexExhibitionOneFragment) fragments.get(i+1);
                                rightFragment.updateKeywords(s);
                                rightFragment.onResume();

                            }

                            if(i!=0){

                                IndexExhibitionOneFragment leftFragment = (IndexExhibitionOneFragment) fragments.get(i-1);
                                leftFragment.updateKeywords(s);
                                leftFragment.onResume();

                            }
                        }

                    }

                }

                return false;
            }
        });


    }

    /**
     * @description 重置搜索框位置
     */

    private void repetSearchView() {
        // Making the container focusable and requesting focus takes focus away from the
        // SearchView.
        relSearch.setFocusable(true);
        relSearch.setFocusableInTouchMode(true);
        relSearch.requestFocus();
    }

    public static IndexExhibitionFragment newInstance() {

        return new IndexExhibitionFragment();

    }

}
