/*
 * Covers the expert committee screen reached from the fourth home tile, and a council member's
 * detail screen. The first test runs in order. It opens the groups, expands the five-member group
 * with "更多" and follows 刘洋 (user 4). It then searches for 陈静 and finally applies one category from
 * each of two filter groups, checking the stub server's follows rows and counters. pick opens a
 * group's category popup, taps a grid position and confirms. The second test starts the same
 * screen directly with its type extra as a guest, then opens 王强's detail, which is fetched by
 * expert id 102.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.Store.num;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;

import com.ixdevia.personal.engine.framework.expert.ExpertCouncilActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.index.IndexPageActivity;

import org.junit.Test;

/** The expert committee page from the home tile and a council member's detail. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
public class ExpertTest extends AppTest {

    @Test
    public void expertPageExpandsFollowsSearchesAndFilters() throws Exception {
        IndexActivity index = start(IndexActivity.class, loginPerson());
        index.findViewById(R.id.navigation_1).performClick();
        AdapterView<?> tiles = index.findViewById(R.id.tab_image_grid);
        waitUntil("the home tiles", () -> tiles.getChildCount() > 3);
        // Tile position 3 is the expert tile; its child view, position and id are all passed as 3.
        tiles.performItemClick(tiles.getChildAt(3), 3, 3);
        // Robolectric records started intents without launching them, so the expert page is
        // started from the recorded intent.
        IndexPageActivity page = start(IndexPageActivity.class, nextStarted(index));
        waitUntil("the expert groups", () -> shows(page, "刘洋") && shows(page, "周院士"));
        assertTrue(shows(page, "金属材料") && shows(page, "理事会") && shows(page, "院士") && shows(page, "王强"));

        // The metals group has five members: its "more" opens them all.
        clickable(page.findViewById(R.id.asset_grid), "更多").performClick();
        ListView list = page.findViewById(R.id.searc_list);
        waitUntil("the whole group", () -> list.getVisibility() == View.VISIBLE && shows(page, "赵磊"));
        assertTrue(server.calls.contains("GET /expert/more"));

        rowOf(list, "刘洋").findViewById(R.id.tv_btn_collect).performClick();
        waitUntil("the follow", () -> texts(rowOf(list, "刘洋")).contains("已关注"));
        // Exactly one follows row links user 1 to user 4, so the click did not store a duplicate.
        assertTrue(server.store.where("follows", f -> num(f, "user_id") == 1 && num(f, "attention_user_id") == 4).size() == 1);
        assertEquals(1, num(serverUser(4), "total_fans_count"));
        // User 1's following count of 2 includes the follow just made.
        assertEquals(2, num(serverUser(1), "total_attention_count"));

        ((SearchView) page.findViewById(R.id.filter_edit)).setQuery("陈静", true);
        waitUntil("the search", () -> !shows(page, "刘洋") && shows(page, "陈静"));

        // A category from each group: both are sent with the keywords.
        pick(page, 0, 0);
        long before = count("GET /expert/get_expert_list");
        pick(page, 1, 1);
        waitUntil("the filter", () -> count("GET /expert/get_expert_list") > before);
        // Lets 500 ms of delayed UI work run after the request, so the check below sees the
        // rebuilt list.
        idleFor(500);
        waitUntil("the filtered list", () -> shows(page, "陈静"));
        // 暂无数据 marks an empty list; its absence means the combined filter still matched rows.
        assertFalse(shows(page, "暂无数据"));
    }

    @Test
    public void councilMemberOpensTheirDetail() throws Exception {
        guestStart();
        // The TYPE_EXPERT extra opens the committee page directly, the same screen the home tile
        // leads to.
        IndexPageActivity page = start(IndexPageActivity.class, new Intent().putExtra("type", IndexPageActivity.TYPE_EXPERT));
        waitUntil("the council", () -> shows(page, "王强"));
        clickable(page.findViewById(R.id.asset_grid), "王强").performClick();
        Intent detail = nextStarted(page);
        assertEquals(ExpertCouncilActivity.class.getName(), detail.getComponent().getClassName());
        ExpertCouncilActivity council = start(ExpertCouncilActivity.class, detail);
        waitUntil("the detail", () -> shows(council, "从事金属材料疲劳与断裂研究三十年。"));
        assertTrue(shows(council, "金属疲劳、断裂力学") && shows(council, "副理事长") && shows(council, "国家科技进步二等奖"));
        assertTrue(server.calls.contains("GET /expert/detail/102"));
    }

    /** Opens the category popup of the group at index and confirms the category at position. */
    private void pick(IndexPageActivity page, int group, int position) {
        ((LinearLayout) page.findViewById(R.id.lin_cate)).getChildAt(group).findViewById(R.id.rel_chance).performClick();
        // Runs pending work so the popup is showing before it is looked up.
        idle();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> grid = popup.getContentView().findViewById(R.id.grid);
        // The position is passed as both the position and the id; no child view is given.
        grid.performItemClick(null, position, position);
        popup.getContentView().findViewById(R.id.rel_sure).performClick();
        // Runs pending work after the confirm, so the filter's request is made before the caller
        // goes on.
        idle();
    }
}
