/*
 * Opens the home screen as a guest, switches to the exhibitions tab and drives the pages of its
 * ViewPager against the stub server. The single test depends on this order of steps. It checks the
 * full list with the banner, then the second page filtered by type, then a keyword search and its
 * clearing. It then picks a category from a popup and taps a row to check the detail URL. page()
 * returns the view of the pager's current page, so every text check reads whichever page was
 * selected last.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.exhibition.IndexExhibitionFragment;
import com.ixdevia.personal.engine.framework.index.IndexActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The exhibitions tab: types, banner, search, category filter and the detail page. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
public class ExhibitionTest extends AppTest {

    @Test
    public void exhibitionsByTypeSearchAndCategoryOpenTheirDetail() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        index.findViewById(R.id.navigation_4).performClick();
        idle();
        // The exhibitions tab is found among the fragment manager's fragments by its type, not by
        // its position.
        Fragment tab = index.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndexExhibitionFragment).findFirst().get();
        ViewPager pager = tab.getView().findViewById(R.id.viewpager);
        waitUntil("all exhibitions", () -> texts(page(pager)).containsAll(
                java.util.Arrays.asList("新型耐磨涂层", "高强度碳纤维板材", "智能检测平台", "环保阻燃材料")));
        assertTrue(server.calls.contains("GET /banner/list"));
        // The adapter count is five: four exhibition rows plus one item for the banner.
        assertEquals("four exhibitions and the banner", 5,
                ((RecyclerView) page(pager).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Page 1 is a single exhibition type: it keeps 智能检测平台 and 新型耐磨涂层 but not 高强度碳纤维板材.
        pager.setCurrentItem(1);
        waitUntil("the new techniques", () -> texts(page(pager)).contains("智能检测平台"));
        assertTrue(texts(page(pager)).contains("新型耐磨涂层") && !texts(page(pager)).contains("高强度碳纤维板材"));

        pager.setCurrentItem(0);
        SearchView search = tab.getView().findViewById(R.id.filter_edit);
        // Submitting the query starts the search. The later empty query is not submitted, and the
        // full list is still expected to return.
        search.setQuery("碳纤维", true);
        waitUntil("the search", () -> !texts(page(pager)).contains("新型耐磨涂层"));
        assertTrue(texts(page(pager)).contains("高强度碳纤维板材"));
        search.setQuery("", false);
        waitUntil("the cleared search", () -> texts(page(pager)).contains("环保阻燃材料"));

        ((LinearLayout) tab.getView().findViewById(R.id.lin_cate)).getChildAt(0).findViewById(R.id.rel_chance).performClick();
        idle();
        // The category chooser is a PopupWindow outside the tab's view tree, so it is taken from
        // Robolectric's record of the application's latest popup.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((AdapterView<?>) popup.getContentView().findViewById(R.id.grid)).performItemClick(null, 0, 0);
        popup.getContentView().findViewById(R.id.rel_sure).performClick();
        // The first category keeps 新型耐磨涂层 and drops both 环保阻燃材料 and 高强度碳纤维板材.
        waitUntil("the metals", () -> !texts(page(pager)).contains("环保阻燃材料"));
        assertTrue(texts(page(pager)).contains("新型耐磨涂层") && !texts(page(pager)).contains("高强度碳纤维板材"));

        clickable(page(pager), "新型耐磨涂层").performClick();
        Intent detail = nextStarted(index);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        // Exhibition 1's detail is a server page under Config.apiUri, opened in WebViewActivity.
        assertEquals(Config.apiUri + "/appexhibition/detail/1", detail.getStringExtra("url"));
    }

    /**
     * Looks up the fragment at the pager's current index, so after setCurrentItem the caller reads
     * the newly selected page.
     */
    private static View page(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
