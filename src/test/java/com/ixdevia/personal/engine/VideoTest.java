/*
 * Seeds seven extra videos, opens the home screen as a guest, taps the 网上课堂 tile and follows it to
 * the video page. The test then checks one flow in order: paging, the series tab, the 免费 sort, a
 * two-category filter, a search, and opening a video's web page. Each step narrows the same video
 * list, and waits use its adapter count. The helpers pullUp, started, tapClickable and visibleList
 * come from QuestionTest.
 */
package com.ixdevia.personal.engine;

import static com.ixdevia.personal.engine.QuestionTest.pullUp;
import static com.ixdevia.personal.engine.QuestionTest.started;
import static com.ixdevia.personal.engine.QuestionTest.tapClickable;
import static com.ixdevia.personal.engine.QuestionTest.visibleList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.index.IndexPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The video page from the home tile: videos and series, sort, filter, search, page, open. */
public class VideoTest extends AppTest {

    @Test
    public void videoPageListsPagesSortsFiltersSearchesAndOpensVideosAndSeries() throws Exception {
        // The seven videos push the list past one page of ten, so pullUp has a second page to
        // load.
        for (int i = 1; i <= 7; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("title", "往期讲座" + i);
            v.addProperty("category_ids", "8");
            v.addProperty("need_point", 5);
            // Only a single-digit i fits this prefix; i = 7 ends the string in "07".
            v.addProperty("date_created_str", "2020-01-0" + i);
            server.store.add("videos", "video_id", v);
        }
        IndexActivity index = start(IndexActivity.class, guestStart());
        tapText(index.findViewById(R.id.tab_image_grid), "网上课堂");
        IndexPageActivity page = start(IndexPageActivity.class, started(index, IndexPageActivity.class));
        // 失效分析案例 is not one of the seeded videos, so the wait covers the server's own data
        // loading.
        waitUntil("the newest videos", () -> shows(page, "失效分析案例"));
        RecyclerView videos = visibleList(page);
        assertEquals(10, videos.getAdapter().getItemCount());
        // As a user would, pause so that every first load is in before pulling for the next page.
        long pause = System.currentTimeMillis() + 500;
        waitUntil("the first loads", () -> System.currentTimeMillis() > pause);
        pullUp(videos);
        // Ten items before the pull and twelve after mean the second page added two.
        waitUntil("the second page", () -> videos.getAdapter().getItemCount() == 12);

        ViewPager pager = page.findViewById(R.id.viewpager);
        // Passing false skips the scroll animation, so the series tab is current at once.
        pager.setCurrentItem(1, false);
        waitUntil("the series", () -> shows(page, "材料力学基础"));
        tapClickable(visibleList(page), "材料力学基础");
        // Tapping a series opens its detail in a WebViewActivity at the server's seriesdetail path
        // for id 1.
        assertEquals(server.url() + "/appvideo/seriesdetail/1", started(page, WebViewActivity.class).getStringExtra("url"));
        assertTrue(shows(page, "复合材料工艺"));
        pager.setCurrentItem(0, false);
        // Back on tab 0, idle lets the switch settle before the filter bar is used.
        idle();

        tapClickable(page.findViewById(R.id.lin_cate), "热门");
        // The sort choices show in a popup window, found as the latest popup window of the
        // application.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "免费");
        waitUntil("the free videos", () -> videos.getAdapter().getItemCount() == 3);
        assertTrue(shows(page, "免费"));

        tapClickable(page.findViewById(R.id.lin_cate), "材料科学");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(popup, "金属材料");
        tapText(popup, "复合材料");
        // Both categories are ticked first, and rel_sure applies them together, leaving two
        // videos.
        popup.findViewById(R.id.rel_sure).performClick();
        waitUntil("the filtered videos", () -> videos.getAdapter().getItemCount() == 2);

        ((SearchView) page.findViewById(R.id.filter_edit)).setQuery("铺层", true);
        // Search runs on top of the category filter already set, cutting two videos to one.
        waitUntil("the search result", () -> videos.getAdapter().getItemCount() == 1);
        tapClickable(videos, "铺层设计入门");
        Intent web = started(page, WebViewActivity.class);
        // The found video opens at the detail path for video id 3.
        assertEquals(server.url() + "/appvideo/detail/3", web.getStringExtra("url"));
    }
}
