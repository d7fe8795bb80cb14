/*
 * Hosts the video screen: a back button, a search box, a row of category tabs filled from the
 * server, and a pager with two list pages that share one set of filters. onCreateView binds the
 * views and builds both pages, each with its own VideoOnePresenter. onActivityCreated then wires
 * the search box and asks the VideoIndexPresenter for categories, so setPresentr must have run
 * before it. When categories arrive, initCates adds one tab per category. Picking a value in a
 * tab's popup, choosing a sort type or submitting a search pushes the new filter into both pages
 * and calls onResume on the visible page so it reloads.
 */
package com.ixdevia.personal.engine.framework.video;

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
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.common.pop.RegionSortPopup;
import com.ixdevia.personal.engine.common.pop.SortPopup;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexVideoFragment extends BaseFragment {

    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lin_cate)
    LinearLayout linCate;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    /**
     * Categories shown as tabs; after initCates this is the same list the presenter delivered,
     * with the extra group-0 entry appended.
     */
    private List<CategoryItem> categoryItems;
    /**
     * Popups cached by tab position, so each is built on its first click and reused after that.
     */
    private Map<Integer, SortPopup> sortPopupMap;
    /**
     * Popup for the group-0 tab; it is created on the first click and kept for the fragment's
     * life.
     */
    RegionSortPopup typesortPopup;

    VideoIndexPresenter presenter;

    @BindView(R.id.filter_edit)
    SearchView filterEdit;


    /**
     * Chosen category id per group id; there is one entry per group, so a new pick in a group
     * replaces that group's earlier choice.
     */
    Map<Integer, String> cateIdsMap;

    /**
     * Pager pages in fixed order: index 0 is a VideoOneFragment and index 1 a
     * VideoSericesFragment, and the casts in every filter loop rely on that order.
     */
    List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.index_video, container, false);
        // Binding must come before init, which uses viewpager and xtab.
        ButterKnife.bind(this, root);
        init();
        return root;
    }

    public static IndexVideoFragment newInstance() {
        return new IndexVideoFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListener();
        // The categories come back later through initCates, so the tab row stays empty until the
        // request succeeds.
        presenter.getData();
    }

    private void init() {
        fragments = new ArrayList<>();
        // Tab titles come from this array and are matched to the pages by position.
        String[] strings = getResources().getStringArray(R.array.video_type);

        // Each page gets its own VideoOnePresenter over the shared repository; only the last
        // argument differs (1 here, 2 for the series page), and the presenter object is not kept
        // in this class.
        VideoOneFragment fragment = VideoOneFragment.newInstance();
        new VideoOnePresenter(VideoRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getVideoData()),
                fragment, 0, 1);

        VideoSericesFragment sericesFragment = VideoSericesFragment.newInstance();
        new VideoOnePresenter(VideoRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getVideoData()), sericesFragment, 0, 2);
        fragments.add(fragment);
        fragments.add(sericesFragment);
        List<String> mList = Arrays.asList(strings);
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mList, fragments);
        viewpager.setAdapter(adapter);
        // Tabs are fixed rather than scrollable, and setupWithViewPager keeps tab and page
        // selection in step.
        xtab.setTabMode(XTabLayout.MODE_FIXED);
        xtab.setupWithViewPager(viewpager);

    }

    public void setPresentr(VideoIndexPresenter presentr) {
        this.presenter = presentr;
    }

    /**
     * Called by VideoIndexPresenter on a successful response. An empty list adds no tabs and
     * leaves sortPopupMap and cateIdsMap null. Otherwise the extra entry is appended to the
     * caller's own list, so three server categories give four tabs, with the extra one last.
     */
    public void initCates(List<CategoryItem> list) {
        categoryItems = list;
        if (list.size() > 0) {
            sortPopupMap = new HashMap<>();
            cateIdsMap = new HashMap<>();
            CategoryItem typeItem = new CategoryItem();//这里为了增加类型标签，而增加的分类
            typeItem.setCategory_group_name("热门");
            // Group id 0 is the value the click handler in addCate checks to open the sort-type
            // popup instead of a category popup.
            typeItem.setCategory_group_id(0);

            categoryItems.add(typeItem);
            for (int i = 0; i < categoryItems.size(); i++) {
                addCate(i, categoryItems.get(i));
            }
        }
    }

    /**
     * Inflates one tab into linCate and attaches its click handler; position is both the cache key
     * in sortPopupMap and the test for the last tab.
     */
    private void addCate(int position, CategoryItem item) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_cate_titile, null);

        // Constant.width is split evenly over all tabs with integer division: with 1080 and four
        // tabs each gets 270, and any remainder is dropped.
        int w = Constant.width / categoryItems.size();
        int h = SizeUtil.dip2px(getActivity(), 35.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        RelativeLayout linearLayout = view.findViewById(R.id.rel_chance);
        TextView textView = view.findViewById(R.id.select_tv);
        ImageView linearLayout1 = view.findViewById(R.id.lin_holi);
        textView.setText(item.getCategory_group_name());
        linearLayout.setLayoutParams(params);
        // The separator image is hidden only on the last tab, which after initCates is the
        // appended group-0 entry.
        if (position == categoryItems.size() - 1) {
            linearLayout1.setVisibility(View.GONE);
        } else {
            linearLayout1.setVisibility(View.VISIBLE);
        }
        // Each handler toggles: a click while its popup is showing dismisses it, and otherwise the
        // popup is shown anchored to linTop.
        linearLayout.setOnClickListener(clickedView -> {

            if (item.getCategory_group_id() == 0) {
                // The popup and its listener are built on the first click, so clickedView inside
                // the listener is the view from that click; only the group-0 tab reaches this
                // branch, so it is always that tab.
                if (typesortPopup == null) {
                    typesortPopup = new RegionSortPopup(getActivity());
                    typesortPopup.setItemClick(new RegionSortPopup.OnItemClick() {
                        @Override
                        public void onTvClick(int id, int type_id, String name) {
                            ((TextView) ((RelativeLayout) clickedView).getChildAt(0)).setText(name);
                            // The current search text goes along with the sort type; it is
                            // trimmed, so whitespace alone becomes an empty keyword.
                            String keywords = filterEdit.getQuery().toString().trim();
                            for (int i = 0; i < fragments.size(); i ++) {
                                if (i == 0) {
                                    ((VideoOneFragment) fragments.get(i)).updateSortType(type_id, keywords);
                                } else {
                                    ((VideoSericesFragment) fragments.get(i)).updateSortType(type_id, keywords);
                                }
                            }
                            // Calling onResume directly makes the visible page act on its
                            // needRefresh flag at once, while the other page waits for its next
                            // real resume.
                            fragments.get(viewpager.getCurrentItem()).onResume();
                        }
                    });
                }
                if (typesortPopup.isShowing()) {
                    typesortPopup.dismiss();
                } else
                    typesortPopup.showPopupWindow(linTop);
            } else {
                // Every non-zero group gets a SortPopup holding that group's own categories.
                SortPopup sortPopup = sortPopupMap.get(position);
                if (sortPopup == null) {
                    sortPopup = new SortPopup(getActivity(), item.getCategory_group_id(), item.getCategories());
                    sortPopupMap.put(position, sortPopup);
                    sortPopup.setItemClick(new SortPopup.OnItemClick() {
                        @Override
                        public void onTvClick(int pId, String id) {

                            // Only a new or changed choice rebuilds the filter; picking the same
                            // id again does nothing.
                            String old_Chance_Id = cateIdsMap.get(pId);
                            if (old_Chance_Id == null || !old_Chance_Id.equals(id)) {
                                cateIdsMap.put(pId, id);
                                updateCateIds();
                            }
                        }
                    });
                }

                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.showPopupWindow(linTop);
                }
            }
        });
        linCate.addView(view);
    }

    /**
     * Joins the chosen ids of all groups into a comma list in the HashMap's iteration order and
     * hands it, with the current search text, to both pages. With choices 12 and 7 in two groups
     * the string is "12,7" or "7,12".
     */
    final void updateCateIds() {
        StringBuffer sb = new StringBuffer();
        for (Integer integer : cateIdsMap.keySet()) {
            sb.append(cateIdsMap.get(integer));
            sb.append(",");
        }
        // The loop leaves a trailing comma, which this removes; the length check keeps an empty
        // map from failing.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String keywords = filterEdit.getQuery().toString().trim();
        for (int i = 0; i < fragments.size(); i ++) {
            if (i == 0) {
                ((VideoOneFragment) fragments.get(i)).updateItems(sb.toString(), keywords);
            } else {
                ((VideoSericesFragment) fragments.get(i)).updateItems(sb.toString(), keywords);
            }
        }
        // Same direct onResume as the sort-type path, so only the visible page reloads right away.
        fragments.get(viewpager.getCurrentItem()).onResume();
    }

    /**
     * Runs from onActivityCreated, after the views are bound.
     */
    private void setListener() {

        //设置为false , 直接展开，不需要点击才能展开
        filterEdit.setIconifiedByDefault(false);
        setUnderLinetransparent(filterEdit);
        // Only submitting acts; typing changes nothing until the query is sent.
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit passes the raw query to each page, while the tab and sort paths pass a
                // trimmed copy.
                for (int i = 0; i < fragments.size(); i ++) {
                    if (i == 0) {
                        ((VideoOneFragment) fragments.get(i)).updatekeywords(query);
                    } else {
                        ((VideoSericesFragment) fragments.get(i)).updatekeywords(query);
                    }
                }
                fragments.get(viewpager.getCurrentItem()).onResume();
                // Returning false leaves the SearchView free to run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        // Both calls run, so the host activity is closed after any back handling.
        getActivity().onBackPressed();
        getActivity().finish();
    }
}
