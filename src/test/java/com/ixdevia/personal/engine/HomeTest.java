/*
 * Exercises the home tab of IndexActivity against the stub server. It covers the feed content,
 * where each tile and "more" link leads, pull-to-refresh, and an article tab with its
 * server-rendered detail page. It also covers following recommended experts, first as a member and
 * then as a guest. Navigation is checked by which bottom-tab RadioButton becomes checked or,
 * through assertOpens, by the class and one int extra of the next started intent. drag builds a
 * vertical touch gesture for the refresh layout, and fetch reads a URL over HTTP, since the
 * WebView shadow renders nothing.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionIndexActivity;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.index.IndexPageActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.message.MessageIndexActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyNewsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;

import stubserver.Store;

/** The home tab, its article tabs, following a recommended person, the web detail page. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheFeedRefreshesAndOpensWhatEachTileAndLinkNames() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        waitUntil("the home page", () -> shows(index, "如何提高铝合金的强度？"));
        for (String text : new String[]{"新型耐磨涂层", "应力与应变", "主任委员", "2021新材料学术年会", "会员年费缴纳通知", "学会与高校签署合作协议"}) {
            assertTrue(text, shows(index, text));
        }

        AdapterView<?> tiles = index.findViewById(R.id.tab_image_grid);
        // Tiles 0 to 2 switch the bottom tab instead of starting a screen: tile i must check
        // tabs[i]. Returning to navigation_1 each time puts the home grid back before the next
        // tile.
        int[] tabs = {R.id.navigation_2, R.id.navigation_3, R.id.navigation_4};
        for (int i = 0; i < tabs.length; i++) {
            tapItem(tiles, i);
            assertTrue(((RadioButton) index.findViewById(tabs[i])).isChecked());
            index.findViewById(R.id.navigation_1).performClick();
        }
        // Tiles 3 to 7 start screens. For ActionIndexActivity the extra name is null, so only its
        // class is checked.
        assertOpens(index, () -> tapItem(tiles, 3), IndexPageActivity.class, "type", IndexPageActivity.TYPE_EXPERT);
        assertOpens(index, () -> tapItem(tiles, 4), IndexPageActivity.class, "type", IndexPageActivity.TYPE_VIDEO);
        assertOpens(index, () -> tapItem(tiles, 5), ActionIndexActivity.class, null, 0);
        assertOpens(index, () -> tapItem(tiles, 6), IndexPageActivity.class, "type", IndexPageActivity.TYPE_SOCIETY);
        assertOpens(index, () -> tapItem(tiles, 7), SocietyNewsActivity.class, "position", 0);

        // Pairs of (link, tab it must check), stepped by two: i = 0 taps rel_go_search and expects
        // navigation_2.
        int[] moreTabs = {R.id.rel_go_search, R.id.navigation_2, R.id.rel_queation_more, R.id.navigation_3,
                R.id.rel_tec_more, R.id.navigation_4};
        for (int i = 0; i < moreTabs.length; i += 2) {
            tap(index, moreTabs[i]);
            assertTrue(((RadioButton) index.findViewById(moreTabs[i + 1])).isChecked());
            index.findViewById(R.id.navigation_1).performClick();
        }
        assertOpens(index, () -> tap(index, R.id.rel_classroom_more), IndexPageActivity.class, "type", IndexPageActivity.TYPE_VIDEO);
        assertOpens(index, () -> tap(index, R.id.rel_expert_more), IndexPageActivity.class, "type", IndexPageActivity.TYPE_EXPERT);
        assertOpens(index, () -> tap(index, R.id.rel_action_more), ActionIndexActivity.class, null, 0);
        assertOpens(index, () -> tap(index, R.id.rel_notice_more), SocietyNewsActivity.class, "position", 0);
        // The notice and learning links open the same news screen, at positions 0 and 2.
        assertOpens(index, () -> tap(index, R.id.rel_learning_more), SocietyNewsActivity.class, "position", 2);

        // The first home ad is banner 3, a link to a page on the server.
        tap(index, R.id.image_ad_one);
        assertEquals(Config.apiUri + "/appnews/detail/2", nextStarted(index).getStringExtra("url"));

        // A pull on the feed loads the server's current data.
        server.store.find("questions", "question_id", 1).addProperty("title", "铝合金强度怎样提高？");
        int loads = count("GET /home/get_all_home_page");
        drag(index.findViewById(R.id.refreshLayout), 400);
        waitUntil("the refreshed home page", () -> shows(index, "铝合金强度怎样提高？"));
        // The 400-pixel pull makes exactly one more home-page request.
        assertEquals(loads + 1, count("GET /home/get_all_home_page"));
    }

    @Test
    public void anArticleTabListsItsTypeAndAnItemOpensItsPageOnTheServer() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        waitUntil("the home page", () -> shows(index, "高温合金的疲劳寿命预测"));
        ViewPager pager = index.findViewById(R.id.viewpager);
        // Page 1 of the home pager is the papers list.
        pager.setCurrentItem(1);
        Fragment papers = ((MyPagerAdapter) pager.getAdapter()).getItem(1);
        ListView list = papers.getView().findViewById(R.id.my_list);
        waitUntil("the papers", () -> texts(list).contains("机器学习辅助材料设计"));
        assertTrue(texts(list).contains("高温合金的疲劳寿命预测"));
        // 石墨烯复合材料的制备 is not in the papers list, so only the papers appear.
        assertFalse(texts(list).contains("石墨烯复合材料的制备"));

        // The first row is article 1, as the detail URL below shows.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = nextStarted(index);
        assertEquals(Config.apiUri + "/apparticle/detail/1", detail.getStringExtra("url"));

        WebViewActivity web = start(WebViewActivity.class, detail);
        assertEquals("文章详情", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        WebView webView = web.findViewById(R.id.webview);
        // Robolectric's WebView records the URL it was asked to load but renders nothing, so the
        // page is read again with fetch.
        assertEquals(detail.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        String page = fetch(shadowOf(webView).getLastLoadedUrl());
        assertTrue(page.contains("<h1>高温合金的疲劳寿命预测</h1>"));
        assertTrue(page.contains("高温合金的疲劳寿命预测：研究背景、方法与结论。"));
        // An unknown article id still returns a page, containing 内容不存在; fetch reads the body
        // whether it comes with an error status or not.
        assertTrue(fetch(Config.apiUri + "/apparticle/detail/99").contains("内容不存在"));

        tap(web, R.id.head_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void aMemberFollowsAndUnfollowsARecommendedPerson() throws Exception {
        IndexActivity index = start(IndexActivity.class, loginPerson());
        index.findViewById(R.id.navigation_1).performClick();
        waitUntil("the experts", () -> shows(index, "主任委员"));
        ListView experts = index.findViewById(R.id.expert_list);
        TextView button = experts.getChildAt(0).findViewById(R.id.tv_btn_collect);
        // The follow and unfollow checks are measured against this starting count, not a fixed
        // number.
        int following = Store.num(serverUser(1), "total_attention_count");

        button.performClick();
        // The row is looked up again on each check instead of reusing button, because the list may
        // rebind its rows after the change.
        waitUntil("the follow", () -> "已关注".equals(((TextView) experts.getChildAt(0).findViewById(R.id.tv_btn_collect)).getText().toString()));
        assertEquals(1, server.store.where("follows", a -> Store.num(a, "user_id") == 1 && Store.num(a, "attention_user_id") == 3).size());
        assertEquals(following + 1, Store.num(serverUser(1), "total_attention_count"));
        assertEquals(1, Store.num(serverUser(3), "total_fans_count"));

        experts.getChildAt(0).findViewById(R.id.tv_btn_collect).performClick();
        waitUntil("the unfollow", () -> "关注".equals(((TextView) experts.getChildAt(0).findViewById(R.id.tv_btn_collect)).getText().toString()));
        assertTrue(server.store.where("follows", a -> Store.num(a, "attention_user_id") == 3).isEmpty());
        assertEquals(following, Store.num(serverUser(1), "total_attention_count"));
        assertEquals(0, Store.num(serverUser(3), "total_fans_count"));

        // 王强 has no account and is followed by his expert id, apart from the company (user 2) 张明 follows.
        assertEquals("关注", ((TextView) experts.getChildAt(1).findViewById(R.id.tv_btn_collect)).getText().toString());
        experts.getChildAt(1).findViewById(R.id.tv_btn_collect).performClick();
        waitUntil("the follow", () -> "已关注".equals(((TextView) experts.getChildAt(1).findViewById(R.id.tv_btn_collect)).getText().toString()));
        assertEquals(1, server.store.where("follows", a -> Store.num(a, "user_id") == 1 && Store.num(a, "attention_user_id") == 102).size());
        experts.getChildAt(1).findViewById(R.id.tv_btn_collect).performClick();
        waitUntil("the unfollow", () -> "关注".equals(((TextView) experts.getChildAt(1).findViewById(R.id.tv_btn_collect)).getText().toString()));
        // The follows row from user 1 to user 2 in the stub data is still there, once, after both
        // 王强 toggles.
        assertEquals(1, server.store.where("follows", a -> Store.num(a, "user_id") == 1 && Store.num(a, "attention_user_id") == 2).size());

        tap(index, R.id.rel_point);
        // The intent is only peeked here, so that nextStarted below can still take it.
        waitUntil("the message centre", () -> shadowOf(index).peekNextStartedActivity() != null);
        assertEquals(MessageIndexActivity.class.getName(), nextStarted(index).getComponent().getClassName());
    }

    @Test
    public void aGuestsFollowGoesThroughThePermissionPrompt() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        waitUntil("the experts", () -> shows(index, "主任委员"));
        ListView experts = index.findViewById(R.id.expert_list);
        experts.getChildAt(0).findViewById(R.id.tv_btn_collect).performClick();
        waitUntil("the prompt", () -> shadowOf(index).peekNextStartedActivity() != null);
        Intent prompt = nextStarted(index);
        assertEquals(MyDialogActivity.class.getName(), prompt.getComponent().getClassName());
        // The prompt carries SelectTypeActivity under Constant.MYDIALOG.CLASSNAME as the screen to
        // go to for logging in.
        assertEquals(SelectTypeActivity.class.getName(), prompt.getStringExtra(Constant.MYDIALOG.CLASSNAME));
        // No follow request was made, no row was stored, and the button still reads 关注.
        assertFalse(server.calls.contains("POST /engine_shared/attention_user"));
        assertTrue(server.store.where("follows", a -> Store.num(a, "attention_user_id") == 3).isEmpty());
        assertEquals("关注", ((TextView) experts.getChildAt(0).findViewById(R.id.tv_btn_collect)).getText().toString());
    }

    /**
     * Runs the tap and checks the next started intent's class. The extra is read with a default of
     * -1, so a missing extra fails unless -1 is expected.
     */
    private void assertOpens(Activity from, Runnable tap, Class<?> screen, String extra, int value) {
        tap.run();
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) assertEquals(value, intent.getIntExtra(extra, -1));
    }

    private static void tapItem(AdapterView<?> list, int position) {
        // Passes the child view at the same position with id 0, then runs pending work so the
        // click's effect is visible.
        list.performItemClick(list.getChildAt(position), position, 0);
        idle();
    }

    /** A finger drag on the view by dy pixels (down when positive). */
    static void drag(View view, float dy) {
        // Every event shares the down time t, and event times advance in 10 ms steps up to the
        // release at t + 120.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The gesture starts at the centre of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth of dy further: for dy = 400 the y offset goes 40, 80, … 400.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // HttpURLConnection's getInputStream throws for status codes of 400 and above, so those
        // bodies are read from the error stream.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The "\\A" delimiter makes next() return the whole body as one token; an empty body gives
        // "".
        try (Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
