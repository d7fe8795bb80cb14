/*
 * Robolectric tests of the knowledge tab of IndexActivity on a guest session. Every test first
 * runs openKnowledge, which clicks the second bottom tab and finds the IndexKnowFragment view. It
 * also finds the first ViewPager page with its RecyclerView and keeps them in fields for the test
 * and for titles(). The tests drive the category popup, the SearchView and a pull-up load-more.
 * They check rows, the banner row, started intents and the requests the stub server recorded.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The knowledge tab's list, banner, filter, search and paging. */
public class KnowledgeTest extends AppTest {

    private IndexActivity index;
    private View tab;
    private View page;
    private RecyclerView list;

    /** Opens the knowledge tab from the shell; page is its first tab (all types). */
    private void openKnowledge() throws Exception {
        index = start(IndexActivity.class, guestStart());
        index.findViewById(R.id.navigation_2).performClick();
        idle();
        // tab stays null, and the pager lookup below throws, if no IndexKnowFragment is attached.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexKnowFragment) tab = f.getView();
        }
        ViewPager pager = tab.findViewById(R.id.viewpager);
        page = ((MyPagerAdapter) pager.getAdapter()).getItem(0).getView();
        list = page.findViewById(R.id.recyclerView);
        waitUntil("the knowledge list", () -> texts(list).contains("高温合金的疲劳寿命预测"));
    }

    @Test
    public void theListShowsItsBannerFiltersSearchesAndOpensAnArticle() throws Exception {
        openKnowledge();
        // Page 1 holds ten articles and, after them, the first knowledge banner (position 42).
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(server.calls.contains("GET /banner/list"));
        // RecyclerView binds only rows in view; without this scroll,
        // findViewHolderForAdapterPosition(10) returns null.
        list.scrollToPosition(10);
        idle();
        View ad = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals(View.VISIBLE, ad.findViewById(R.id.lin_add_item).getVisibility());
        ad.findViewById(R.id.image_ad_one).performClick();
        assertEquals(Config.apiUri + "/appnews/detail/1", nextStarted(index).getStringExtra("url"));

        // Category 金属材料 of the first group: articles 1 and 9.
        AtomicInteger answers = answers(list);
        ((ViewGroup) tab.findViewById(R.id.lin_cate)).getChildAt(0).findViewById(R.id.rel_chance).performClick();
        // The counter from answers is read only at the waits. Their labels expect two steps per
        // reload, load then refresh, so it is 2 after the filter and 4 after the search.
        idle();
        // The filter opens as a PopupWindow, which Robolectric records as the latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AdapterView<?> grid = popup.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        popup.findViewById(R.id.rel_sure).performClick();
        waitUntil("the filtered list, loaded and refreshed", () -> answers.get() == 2);
        // Two articles and one more row. titles() lists only the two, because it skips rows whose
        // title view is not shown.
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolls back to the top so the article rows are the bound children that titles() reads.
        list.scrollToPosition(0);
        idle();
        assertEquals(List.of("高温合金的疲劳寿命预测", "增材制造的缺陷控制"), titles());

        SearchView search = tab.findViewById(R.id.filter_edit);
        // Passing true submits the query, which reloads the list.
        search.setQuery("增材", true);
        waitUntil("the search result, loaded and refreshed", () -> answers.get() == 4);
        assertEquals(List.of("增材制造的缺陷控制"), titles());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        Intent detail = nextStarted(index);
        assertEquals("文献详情", detail.getStringExtra("title"));
        // The detail URL carries article 9, the only row left after the search.
        assertEquals(Config.apiUri + "/apparticle/detail/9", detail.getStringExtra("url"));
    }

    @Test
    public void loadingMoreStopsAtTheLastPage() throws Exception {
        openKnowledge();
        View refresh = page.findViewById(R.id.refreshLayout);
        list.scrollToPosition(10);
        idle();
        // A negative distance drags upward on the refresh layout with the list at its end, which
        // is the load-more gesture.
        HomeTest.drag(refresh, -400);
        // Page 2: the last two articles and the second banner.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        idle();
        assertTrue(titles().contains("工业软件中的数据标准"));
        // Request count at the last page, compared after one more drag.
        long loads = count("GET /article/get_article_list");

        HomeTest.drag(refresh, -400);
        // Advances looper time, then waits in real time for background work, then runs the looper
        // again. Any request the drag caused would then be recorded and answered.
        idleFor(1000);
        Thread.sleep(300);
        idle();
        // The count and the 14 rows are unchanged: a drag past the last page fetches nothing.
        assertEquals(loads, count("GET /article/get_article_list"));
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyView() throws Exception {
        openKnowledge();
        ((SearchView) tab.findViewById(R.id.filter_edit)).setQuery("超导", true);
        waitUntil("the empty view", () -> page.findViewById(R.id.rel_nomsg).getVisibility() == View.VISIBLE);
        assertTrue(texts(page).contains("暂无数据"));
        assertEquals(View.GONE, list.getVisibility());
    }

    /** The titles of the rows now bound in the list. */
    private List<String> titles() {
        // Reads list.getChildAt, so only rows attached now count, in their on-screen order. A row
        // whose thesis_content is not shown, hidden itself or by a parent, is skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.thesis_content);
            if (title.isShown()) out.add(((TextView) title).getText().toString());
        }
        return out;
    }
}
