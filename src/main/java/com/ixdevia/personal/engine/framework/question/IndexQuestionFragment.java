/*
 * Shows a tab strip over a ViewPager of question-list pages, one page per entry in the
 * question_type string array, each with its own IndexQuestionOnePresenter. Category groups from
 * the index presenter become a row of header cells. Tapping a cell opens a SortPopup whose picks
 * are stored in cateIdsMap and joined into a comma-separated id string. A category change, a
 * submitted search, clearing a submitted search and any resume after the first all push the
 * current filters to the pages, then call onResume on the current page and the pages on each side
 * of it to reload them. Views are bound and pages are built in onCreateView before
 * onActivityCreated installs the search listener and calls the presenter, so setPresentr must be
 * called before the activity is created.
 */
package com.ixdevia.personal.engine.framework.question;

import android.content.Intent;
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
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.common.pop.SortPopup;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexQuestionFragment extends BaseFragment {

    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lin_cate)
    LinearLayout linCate;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    /**
     * Set by initCates; its size divides the screen width evenly among the header cells.
     */
    private List<CategoryItem> categoryItems;
    /**
     * Indexed like the ViewPager pages and tabs; every entry is an IndexQuetionOneFragment, which
     * the casts in the update loops depend on.
     */
    List<Fragment> fragments;

    public static IndexQuestionFragment newInstance() {
        return new IndexQuestionFragment();
    }

    /**
     * Lets the first onResume after creation skip refresh; each later resume re-applies the search
     * text to the pages.
     */
    boolean isfrist=true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_question, container, false);
        // Binding must come before init, because init reads viewpager and xtab through the bound
        // fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads presenter, so setPresentr must already have been called by this point.
        setListener();
        presenter.getData();

    }

    private void init() {
        fragments = new ArrayList<>();
        String[] strings = getResources().getStringArray(R.array.question_type);
        // type ids start at 1, so the counter is advanced when passed to the presenter
        for (int i = 0; i < strings.length; ) {
            IndexQuetionOneFragment fragment = IndexQuetionOneFragment.newInstance();
            // Each page gets userId 0 and a typeId one higher than its array index, so the first
            // title gets type 1 and the third gets type 3. The presenter registers itself on the
            // fragment, so no reference to it is kept here.
            new IndexQuestionOnePresenter(QuestionRepositity.getInstance((RetrofitHelper.getInstance(getActivity()).getQuestionData())), fragment, 0, ++i);
            fragments.add(fragment);
        }
        List<String> stringList = Arrays.asList(strings);
        // Tab titles come from the same string array, so title i and page i always line up.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), stringList, fragments));
        xtab.setTabMode(1);
        xtab.setupWithViewPager(viewpager);
    }


    QueationIndexPresenter presenter;

    public void setPresentr(QueationIndexPresenter presentr) {
        this.presenter = presentr;
    }

    /**
     * Builds one header cell per category group and creates fresh popup and selection maps. An
     * empty list adds no cells and leaves both maps unset, which is harmless because only cell
     * taps read them.
     */
    public void initCates(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
        if (categoryItems.size() > 0) {
            sortPopupMap = new HashMap<>();
            cateIdsMap = new HashMap<>();
            for (int i = 0; i < this.categoryItems.size(); i++) {
                addCate(i, categoryItems.get(i));
            }
        }
    }

    /**
     * Maps the position reported by a popup's onTvClick to the category id picked there;
     * updateCateIds joins the values in HashMap iteration order.
     */
    Map<Integer, String> cateIdsMap;

    private void addCate(final int i, final CategoryItem categoryItem) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_cate_titile, null);
        // Integer division spreads the width across the groups, so a width of 1080 with 4 groups
        // gives cells 270 wide, each 35dp tall after dip2px.
        int width = Constant.width / categoryItems.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, SizeUtil.dip2px(getActivity(), 35));
        RelativeLayout relChance = view.findViewById(R.id.rel_chance);
        TextView text = view.findViewById(R.id.select_tv);
        ImageView line = view.findViewById(R.id.lin_holi);
        text.setText(categoryItem.getCategory_group_name());
        relChance.setLayoutParams(params);
        // Only the last cell hides its divider, so dividers appear between cells and never after
        // the final one.
        if (i == categoryItems.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        relChance.setOnClickListener(v -> {
            // A cell's popup is created on its first tap and cached by cell index, so later taps
            // reuse it and keep its state.
            SortPopup sortPopup = sortPopupMap.get(i);
            if (sortPopup == null) {
                sortPopup = new SortPopup(getActivity(), categoryItem.getCategory_group_id(), categoryItem.getCategories());
                sortPopupMap.put(i, sortPopup);
            }
            // The item listener is set again on every tap and replaces the previous one.
            sortPopup.setItemClick(new SortPopup.OnItemClick() {
                @Override
                public void onTvClick(int poistion, String cateId) {
                    String id = cateIdsMap.get(poistion);
                    // Reloads only when the id stored for this position changes; picking the same
                    // category again does nothing.
                    if (id == null || !id.equals(cateId)) {
                        cateIdsMap.put(poistion, cateId);
                        updateCateIds();
                    }
                }
            });
            // Each tap toggles the popup, dismissing it when open and otherwise showing it
            // anchored to linTop.
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
            } else {
                sortPopup.showPopupWindow(linTop);
            }
        });
        linCate.addView(view);
    }

    private Map<Integer, SortPopup> sortPopupMap;

    /**
     * Turns the stored category ids into one string, e.g. {0:"12", 1:"7"} becomes "12,7". It gives
     * every page the new ids and the current search text, then reloads only the current page and
     * its two neighbours. With current item 2 of 4 pages, pages 1, 2 and 3 are resumed, while page
     * 0 only stores the filters.
     */
    final void updateCateIds() {
        StringBuffer ids = new StringBuffer();
        for (Integer i : cateIdsMap.keySet()) {
            ids.append(cateIdsMap.get(i));
            ids.append(",");
        }
        // Moves focus off the search box before the pages reload.
        repetSearchView();
        // Removes the trailing comma; the length check stops deleteCharAt failing when the map is
        // empty.
        if (ids.length() > 0)
            ids.deleteCharAt(ids.length() - 1);
        String keywords = filterEdit.getQuery().toString();
        for (int i = 0; i < fragments.size(); i++) {
            IndexQuetionOneFragment fragment = (IndexQuetionOneFragment) fragments.get(i);
            fragment.updateItems(ids.toString(), keywords);
            if (i == viewpager.getCurrentItem()) {
                fragment.onResume();
                if (i != fragments.size() - 1) {
                    fragment = (IndexQuetionOneFragment) fragments.get(i + 1);
                    fragment.updateItems(ids.toString(), keywords);
                    fragment.onResume();
                }
                if (i != 0) {
                    fragment = (IndexQuetionOneFragment) fragments.get(i - 1);
                    fragment.updateItems(ids.toString(), keywords);
                    fragment.onResume();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isfrist){
            refresh();
        }else isfrist=false;
    }

    /**
     * Re-sends the current search text to the pages without changing category ids, and reloads the
     * current page and its neighbours in the same way as updateCateIds.
     */
    public void refresh(){
        String keywords = filterEdit.getQuery().toString();
        for (int i = 0; i < fragments.size(); i++) {
            IndexQuetionOneFragment fragment = (IndexQuetionOneFragment) fragments.get(i);
            fragment.updatekeywords(keywords);
            if (i == viewpager.getCurrentItem()) {
                fragment.onResume();
                if (i != fragments.size() - 1) {
                    fragment = (IndexQuetionOneFragment) fragments.get(i + 1);
                    fragment.updatekeywords(keywords);
                    fragment.onResume();
                }
                if (i != 0) {
                    fragment = (IndexQuetionOneFragment) fragments.get(i - 1);
                    fragment.updatekeywords(keywords);
                    fragment.onResume();
                }
            }
        }
    }

    private void setListener() {
        // Keeps the search field expanded rather than collapsed to an icon.
        filterEdit.setIconifiedByDefault(false);
        setUnderLinetransparent(filterEdit);
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A null or empty submit only shows a toast and leaves the pages unchanged. A real
                // query sets hasearch so that clearing the box later resets the results.
                if (s != null && !s.equals("")) {
                    hasearch = true;
                    repetSearchView();
                    for (int i = 0; i < fragments.size(); i++) {
                        IndexQuetionOneFragment fragment = (IndexQuetionOneFragment) fragments.get(i);
                        fragment.updatekeywords(s);
                        if (i == viewpager.getCurrentItem()) {
                            fragment.onResume();
                            if (i != fragments.size() - 1) {
                                fragment = (IndexQuetionOneFragment) fragments.get(i + 1);
                                fragment.updatekeywords(s);
                                fragment.onResume();
                            }
                            if (i != 0) {
                                fragment = (IndexQuetionOneFragment) fragments.get(i - 1);
                                fragment.updatekeywords(s);
                                fragment.onResume();
                            }
                        }
                    }
                } else {
                    showToast("请输入查询参数");
                }
                // Returning false lets SearchView also carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing does not search. Only when the text becomes empty after a submitted
                // search are the pages reloaded with empty keywords, and hasearch is then reset so
                // this happens once per search.
                if (s.equals("") && hasearch) {
                    hasearch = false;
                    repetSearchView();
                    for (int i = 0; i < fragments.size(); i++) {
                        IndexQuetionOneFragment fragment = (IndexQuetionOneFragment) fragments.get(i);
                        fragment.updatekeywords(s);
                        if (i == viewpager.getCurrentItem()) {
                            fragment.onResume();
                            if (i != fragments.size() - 1) {
                                fragment = (IndexQuetionOneFragment) fragments.get(i + 1);
                                fragment.updatekeywords(s);
                                fragment.onResume();
                            }
                            if (i != 0) {
                                fragment = (IndexQuetionOneFragment) fragments.get(i - 1);
                                fragment.updatekeywords(s);
                                fragment.onResume();
                            }
                        }
                    }
                }
                return false;
            }
        });


    }

    /**
     * True from a non-empty submit until the box is next cleared.
     */
    private boolean hasearch = false;

    @OnClick(R.id.tv_add_question)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        String token = MyApplication.getInstance().getToken();
        presenter.getPermission();
    }

    /**
     * Makes the relSearch container focusable and gives it focus, which takes focus away from the
     * search field.
     */
    private void repetSearchView() {
        relSearch.setFocusable(true);
        relSearch.setFocusableInTouchMode(true);
        relSearch.requestFocus();
    }

    /**
     * Calls misDialog with an empty string, then opens AddQuestionActivity.
     */
    public void showSuccess() {
        misDialog("");
        startActivity(new Intent(getActivity(), AddQuestionActivity.class));

    }


}
