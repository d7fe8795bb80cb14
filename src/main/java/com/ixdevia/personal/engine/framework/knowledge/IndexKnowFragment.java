/*
 * Runs the knowledge index screen: a tab strip and ViewPager with one IndexKnowOneFragment per
 * title in R.array.knowledge_type, a row of category cells above them, and a SearchView. The pages
 * are built in onCreateView. The search listener is attached and presenter.getData() is called in
 * onActivityCreated, so setPresentr must run before that. Category choices made in SortPopup
 * windows and submitted keywords are pushed into every page fragment. The current page and its
 * direct neighbours reload at once because their onResume is called. The other pages reload when
 * they next resume.
 */
package com.ixdevia.personal.engine.framework.knowledge;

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
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.common.pop.SortPopup;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class IndexKnowFragment extends BaseFragment {
    public IndexKnowFragment() {
    }

    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Set through setPresentr; it must be non-null by onActivityCreated, which calls getData() on
     * it.
     */
    KnowledgeIndexPresenter presenter;
    @BindView(R.id.lin_cate)
    LinearLayout linCate;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    private List<CategoryItem> categoryItems;
    /**
     * Holds one SortPopup per category cell, keyed by the cell's position, so each popup is built
     * on its first tap and then reused; the map is created only when initCates receives a
     * non-empty list.
     */
    private Map<Integer, SortPopup> sortPopupMap;
    /**
     * Latest id string chosen in each popup, keyed by the cateId that SortPopup reports;
     * updateCateIds joins all values into the filter sent to the pages.
     */
    Map<Integer, String> cateIdsMap;
    /**
     * Page fragments in tab order; every element is an IndexKnowOneFragment, which the casts below
     * rely on.
     */
    List<Fragment> fragments;
    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    /**
     * Set by a submitted search so that clearing the text afterwards reloads the pages without
     * keywords once, rather than on every empty-text event.
     */
    boolean hasSearch = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_knowledge, container, false);
        ButterKnife.bind(this, view);
        // init uses the bound viewpager and xtab, so it must come after ButterKnife.bind.
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The search listener is attached before loading starts; presenter.getData() throws a
        // NullPointerException if setPresentr was not called first.
        setListener();
        presenter.getData();

    }

    private void init() {
        this.fragments = new ArrayList<>();
        // One page is created per title string, so the tab count equals the length of
        // R.array.knowledge_type.
        String[] strTitles = getResources().getStringArray(R.array.knowledge_type);
        for (int i = 0; i < strTitles.length; i++) {
            IndexKnowOneFragment itemOne = IndexKnowOneFragment.newInstance();
            // Each page gets its own presenter over the shared repository, built with 0 and the
            // page index i; this class keeps no reference to it.
            IndexKnowOnePresenter indexKnowOnePresenter = new IndexKnowOnePresenter(
                    KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getKnowledgeData()),
                    itemOne, 0, i);
            fragments.add(itemOne);
        }
        List<String> titleList = Arrays.asList(strTitles);
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), titleList, fragments));
        xtab.setupWithViewPager(viewpager);

    }

    public void setPresentr(KnowledgeIndexPresenter presentr) {
        this.presenter = presentr;
    }

    /**
     * Adds one tappable cell per category to linCate. With an empty list no cell is added and
     * sortPopupMap and cateIdsMap stay null. A second call appends further cells after the
     * existing ones and replaces both maps.
     */
    public void initCates(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
        if (this.categoryItems.size() > 0) {
            sortPopupMap = new HashMap<>();
            cateIdsMap = new HashMap<>();
            for (int i = 0; i < this.categoryItems.size(); i++) {
                addCate(i, this.categoryItems.get(i));
            }
        }
    }

    private void addCate(int i, CategoryItem item) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_cate_titile, null);

        // Cells split the width evenly after 20dp is taken off. For example, with Constant.width
        // 1080 and 20dp converting to 60px, four categories give (1080 - 60) / 4 = 255px each.
        // Integer division drops any remainder.
        int width = (Constant.width - SizeUtil.dip2px(getActivity(), 20)) / categoryItems.size();
        int heigth = SizeUtil.dip2px(getActivity(), 35);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, heigth);
        RelativeLayout relChance = view.findViewById(R.id.rel_chance);
        TextView selectTv = view.findViewById(R.id.select_tv);
        ImageView linHoli = view.findViewById(R.id.lin_holi);
        selectTv.setText(item.getCategory_group_name());
        relChance.setLayoutParams(linearLayoutParams);
        // The divider image is hidden only on the last cell, so dividers sit between cells and not
        // after the final one.
        if (i == categoryItems.size() - 1) {
            linHoli.setVisibility(View.GONE);
        } else {
            linHoli.setVisibility(View.VISIBLE);
        }
        relChance.setOnClickListener(v -> {
            // The lambda captures i and item for each cell, so every cell opens its own popup.
            SortPopup sortPopup = sortPopupMap.get(i);
            if (sortPopup == null) {
                sortPopup = new SortPopup(getActivity(), item.getCategory_group_id(), item.getCategories());
                sortPopupMap.put(i, sortPopup);
            }

            // The callback is assigned again on every tap; it is the only place that writes
            // cateIdsMap.
            sortPopup.setItemClick(new SortPopup.OnItemClick() {
                @Override
                public void onTvClick(int cateId, String ids) {
                    String tempIds = cateIdsMap.get(cateId);
                    // Reloads only when this cateId has no stored ids yet or its ids changed, so
                    // choosing the same selection again sends no request.
                    if (tempIds == null || !tempIds.equals(ids)) {
                        cateIdsMap.put(cateId, ids);
                        updateCateIds();
                    }
                }
            });

            // A tap while the popup is open closes it; otherwise the popup opens anchored to
            // linTop.
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
            } else {
                sortPopup.showPopupWindow(linTop);
            }
        });
        linCate.addView(view);
    }

    /**
     * Joins every stored id string with commas; for example {3: "7,8", 5: "9"} gives "7,8,9", in
     * HashMap iteration order. It pairs that string with the SearchView's current query and hands
     * both to every page, which flags each page to reload. Only the current page and its
     * neighbours reload now through onResume.
     */
    final void updateCateIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Integer cateId : cateIdsMap.keySet()) {
            stringBuffer.append(cateIdsMap.get(cateId));
            stringBuffer.append(",");
        }
        // Moves focus onto relSearch before the query is read from the SearchView.
        repetSearchView();
        if (stringBuffer.length() > 0) {
            // Removes the trailing comma left by the loop; an empty map gives an empty string.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        String keywords = filterEdit.getQuery().toString();
        for (int i = 0; i < fragments.size(); i++) {
            IndexKnowOneFragment oneFragment = (IndexKnowOneFragment) (fragments.get(i));
            oneFragment.updateItems(stringBuffer.toString(), keywords);
            // For the current page, the pages on either side are also updated and resumed. Bounds
            // checks skip the missing neighbour on the first and last page. A neighbour is also
            // updated in its own loop turn, and repeating updateItems stores the same values.
            if (i == viewpager.getCurrentItem()) {
                oneFragment.onResume();
                if (i != fragments.size() - 1) {
                    IndexKnowOneFragment nextFragment = (IndexKnowOneFragment) (fragments.get(i + 1));
                    nextFragment.updateItems(stringBuffer.toString(), keywords);
                    nextFragment.onResume();
                }
                if (i != 0) {
                    IndexKnowOneFragment beforeFragment = (IndexKnowOneFragment) (fragments.get(i - 1));
                    beforeFragment.updateItems(stringBuffer.toString(), keywords);
                    beforeFragment.onResume();
                }
            }
        }
    }

    public static IndexKnowFragment newInstance() {
        IndexKnowFragment indexKnowFragment = new IndexKnowFragment();
        return indexKnowFragment;
    }

    private void setListener() {
        // Keeps the search field expanded instead of shrinking it to an icon.
        filterEdit.setIconifiedByDefault(false);
        setUnderLinetransparent(filterEdit);
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A null query shows a toast and reloads nothing; an empty string passes this
                // check and is sent as the keyword.
                if (s == null) {
                    showToast("请输入查询参数");
                    return false;
                }
                repetSearchView();
                hasSearch = true;
                // Same reload pattern as updateCateIds, but only the keywords change; each page
                // keeps its stored category ids.
                for (int i = 0; i < fragments.size(); i++) {
                    IndexKnowOneFragment oneFragment = (IndexKnowOneFragment) (fragments.get(i));
                    oneFragment.updateKeywords(s);
                    if (i == viewpager.getCurrentItem()) {
                        oneFragment.onResume();
                        if (i != fragments.size() - 1) {
                            IndexKnowOneFragment nextFragment = (IndexKnowOneFragment) (fragments.get(i + 1));
                            nextFragment.updateKeywords(s);
                            nextFragment.onResume();
                        }
                        if (i != 0) {
                            IndexKnowOneFragment beforeFragment = (IndexKnowOneFragment) (fragments.get(i - 1));
                            beforeFragment.updateKeywords(s);
                            beforeFragment.onResume();
                        }
                    }
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;

            }

            @Override
            public boolean onQueryTextChange(String s) {
                Timber.tag("搜多内容;").d(s + "+++++");
                // Acts only when the text becomes empty after a submitted search. hasSearch is
                // reset first, so later empty-text events do nothing. Typing without submitting
                // never reloads.
                if (s.equals("") && hasSearch) {
                    hasSearch = false;
                    repetSearchView();
                    for (int i = 0; i < fragments.size(); i++) {
                        IndexKnowOneFragment oneFragment = (IndexKnowOneFragment) (fragments.get(i));
                        oneFragment.updateKeywords(s);
                        if (i == viewpager.getCurrentItem()) {
                            oneFragment.onResume();
                            if (i != fragments.size() - 1) {
                                IndexKnowOneFragment nextFragment = (IndexKnowOneFragment) (fragments.get(i + 1));
                                nextFragment.updateKeywords(s);
                                nextFragment.onResume();
                            }
                            if (i != 0) {
                                IndexKnowOneFragment beforeFragment = (IndexKnowOneFragment) (fragments.get(i - 1));
                                beforeFragment.updateKeywords(s);
                                beforeFragment.onResume();
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Makes relSearch focusable and gives it focus, which takes focus away from the SearchView.
     */
    private void repetSearchView() {
        relSearch.setFocusable(true);
        relSearch.setFocusableInTouchMode(true);
        relSearch.requestFocus();
    }
}
