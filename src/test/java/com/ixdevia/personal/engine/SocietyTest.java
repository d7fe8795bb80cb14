/*
 * Drives the society screens under Robolectric, starting from the home tile or from a screen's own
 * intent. Each test waits for text from the server's data to appear, taps a view by its text or
 * id, and then checks three things: the intent the tap starts, the requests listed in
 * server.calls, or the records in server.store. A screen reached by a tap is started from that
 * captured intent, so it receives exactly the extras the previous screen sent. Tests that follow
 * links call withBrowser first, and pullUp drags the paged news list the way a user would, so its
 * load-more runs.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.framework.expert.ExpertCouncilActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.index.IndexPageActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyBookActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyChapterActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyChapterDetailActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyCooperationActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyCooperationDetailActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyDetailActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyHisIndexActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyNewsActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyPolisticActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The society pages, reached from the home tile 关于学会, against the server stand-in. */
public class SocietyTest extends AppTest {

    @Test
    public void societyHomeFromTheHomeTileListsNoticesAndNewsAndOpensItsPages() throws Exception {
        // The home is started with the intent guestStart returns, so the society pages are seen as
        // a guest sees them.
        IndexActivity index = start(IndexActivity.class, guestStart());
        waitUntil("the home tiles", () -> shows(index, "关于学会"));
        tapText(index.getWindow().getDecorView(), "关于学会");
        Intent page = nextStarted(index);
        // The tile does not open a screen of its own: it reuses IndexActivity's page screen, and
        // the "type" extra chooses which page it shows.
        assertEquals(IndexPageActivity.TYPE_SOCIETY, page.getIntExtra("type", 0));
        IndexPageActivity society = start(IndexPageActivity.class, page);
        waitUntil("the society home", () -> shows(society, "2022年学术年会征文通知") && shows(society, "学会理事长出席国际材料大会"));
        assertTrue(server.calls.contains("GET /society/get_all_home_page"));
        // The home lists only part of the notices. The 2021 notice is the eleventh item in the
        // news list and appears there only after a second page loads, so it must be absent here.
        assertFalse(shows(society, "关于召开2021年学术年会的通知"));

        tapText(society.getWindow().getDecorView(), "2022年学术年会征文通知");
        // Tapping a notice passes the notice's id to the screen it starts; the server's data gives
        // this notice id 15.
        assertEquals(15, nextStarted(society).getIntExtra("id", 0));
        // pages and tiles are parallel arrays: the tap on tiles[i] must start pages[i]. Both 学会分会
        // and 地方学会 open SocietyChapterActivity, which tells them apart by a type extra (see the
        // chapter test). Any change to one array must keep both in the same order and length.
        Class<?>[] pages = {SocietyHisIndexActivity.class, SocietyNewsActivity.class, SocietyPolisticActivity.class,
                SocietyChapterActivity.class, SocietyBookActivity.class, SocietyChapterActivity.class, SocietyCooperationActivity.class};
        String[] tiles = {"学会简介", "学会动态", "党建强会", "学会分会", "学会期刊", "地方学会", "国际合作"};
        for (int i = 0; i < tiles.length; i++) {
            tapText(society.getWindow().getDecorView(), tiles[i]);
            assertEquals(pages[i].getName(), nextStarted(society).getComponent().getClassName());
        }
    }

    @Test
    public void introductionShowsHistoryCharterCouncilsAndAwards() throws Exception {
        // guestStart is called only for what it sets up. Its intent goes unused because the
        // introduction is started directly.
        guestStart();
        SocietyHisIndexActivity intro = start(SocietyHisIndexActivity.class, new Intent());
        waitUntil("history and charter", () -> shows(intro, "学会成立于1980年") && shows(intro, "第一条 本会名称为材料学会"));
        // The councils and the awards are tabs of the introduction and load only when their tab is
        // tapped.
        tapText(intro.getWindow().getDecorView(), "理事会");
        waitUntil("the councils", () -> shows(intro, "第8届理事会") && shows(intro, "第7届理事会"));
        tapText(intro.getWindow().getDecorView(), "王强");
        Intent council = nextStarted(intro);
        assertEquals(ExpertCouncilActivity.class.getName(), council.getComponent().getClassName());
        // A council member's row opens the expert council screen with that person's id, which is
        // 102 for 王强 in the server's data.
        assertEquals(102, council.getIntExtra("id", 0));
        tapText(intro.getWindow().getDecorView(), "学会奖励");
        waitUntil("the awards", () -> shows(intro, "材料科学技术奖") && shows(intro, "青年科技奖"));
        // Each tab loads from its own /society/ path. The loop checks that all four requests were
        // made.
        for (String path : new String[]{"history", "rule", "council", "awards"}) {
            assertTrue(path, server.calls.contains("GET /society/" + path));
        }
    }

    @Test
    public void pagesWithoutTheServerEndTheirLoading() throws Exception {
        guestStart();
        // The server is stopped before any screen starts, so every request made below fails. These
        // checks pass only if the failure paths still hide the progress views.
        server.stop();
        SocietyHisIndexActivity intro = start(SocietyHisIndexActivity.class, new Intent());
        tapText(intro.getWindow().getDecorView(), "理事会");
        tapText(intro.getWindow().getDecorView(), "学会奖励");
        // Fragments that have no view yet are skipped. A fragment without a rel_promsg view
        // passes, and every other fragment must have its progress view hidden.
        waitUntil("the progress hidden", () -> intro.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null).map(f -> f.getView().<View>findViewById(R.id.rel_promsg))
                .allMatch(p -> p == null || p.getVisibility() != View.VISIBLE));

        SocietyNewsActivity news = start(SocietyNewsActivity.class, new Intent().putExtra("position", 0));
        SmartRefreshLayout pulled = news.findViewById(R.id.refreshLayout);
        // autoRefresh starts a refresh from code, with no drag, and idleFor lets its animation and
        // the failing request run.
        pulled.autoRefresh();
        idleFor(1000);
        // The refresh counts as ended once the layout's first child returns to translation 0,
        // meaning the pulled-down header has closed after the failure.
        waitUntil("the refresh ended", () -> pulled.getChildAt(0).getTranslationY() == 0);
    }

    @Test
    public void newsPagesOnAPullAndADetailShowsItsFiles() throws Exception {
        guestStart();
        // The file link opens an http VIEW intent, and without a matching activity the app's link
        // would find no app to open it.
        withBrowser();
        SocietyNewsActivity news = start(SocietyNewsActivity.class, new Intent().putExtra("position", 0));
        waitUntil("the notices", () -> shows(news, "2022年学术年会征文通知") && shows(news, "学会召开第八届理事会第二次会议"));
        // The news screen has a refresh layout for each tab, so the one holding the notices is
        // found from a notice's text.
        SmartRefreshLayout notices = refreshLayoutOf(news, "2022年学术年会征文通知");
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The first page holds 10 notices. The pull below must grow the list to 11, so the
        // server's second page holds exactly one notice.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(notices);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
        // The list binds only the rows in view, so the eleventh row (position 10) is scrolled into
        // view before its text is looked up.
        list.scrollToPosition(10);
        idle();
        assertTrue(shows(news, "关于召开2021年学术年会的通知"));
        int asked = count("GET /news/get_news_list");
        pullUp(notices);
        // With the last page loaded, a further pull must not request the list again: the request
        // count taken before the pull must not change.
        assertEquals("the last page asks no more", asked, count("GET /news/get_news_list"));

        tapText(news.getWindow().getDecorView(), "关于召开2021年学术年会的通知");
        SocietyDetailActivity detail = start(SocietyDetailActivity.class, nextStarted(news));
        waitUntil("the detail", () -> shows(detail, "关于召开2021年学术年会的通知。正文内容。") && shows(detail, "doc1.pdf"));
        assertTrue(server.calls.contains("GET /news/get_news_detail"));
        tapText(detail.getWindow().getDecorView(), "doc1.pdf");
        // A file opens as its name appended to Config.picUrl. For doc1.pdf that gives
        // Config.picUrl + "doc1.pdf" as the intent's data.
        assertEquals(Config.picUrl + "doc1.pdf", nextStarted(detail).getData().toString());

        SocietyPolisticActivity party = start(SocietyPolisticActivity.class, new Intent());
        // Both party-building tabs load at once, so each tab's first item is on screen with no tab
        // tapped.
        waitUntil("both party-building tabs", () -> shows(party, "党建学习：坚持创新驱动") && shows(party, "学习园地：新时代科技工作者的使命"));
    }

    @Test
    public void aNewsTheServerNoLongerHoldsShowsItsMessage() throws Exception {
        guestStart();
        SocietyNewsActivity news = start(SocietyNewsActivity.class, new Intent().putExtra("position", 0));
        waitUntil("the notices", () -> shows(news, "会员单位年检通知"));
        // The notice is removed from the server after the list has shown it. The detail request
        // then fails, and the server's error text must reach a toast.
        server.store.remove("news", n -> "会员单位年检通知".equals(str(n, "title")));
        tapText(news.getWindow().getDecorView(), "会员单位年检通知");
        start(SocietyDetailActivity.class, nextStarted(news));
        waitUntil("the server's message", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void branchesAndLocalSocietiesOpenAChapterAndItsSite() throws Exception {
        guestStart();
        withBrowser();
        SocietyChapterActivity branches = start(SocietyChapterActivity.class,
                new Intent().putExtra("title", "学会分会").putExtra("type", 1));
        waitUntil("the branches", () -> shows(branches, "复合材料分会") && shows(branches, "粉末冶金分会"));
        assertFalse(shows(branches, "北京材料学会"));
        tapText(branches.getWindow().getDecorView(), "复合材料分会");
        SocietyChapterDetailActivity detail = start(SocietyChapterDetailActivity.class, nextStarted(branches));
        waitUntil("the chapter", () -> shows(detail, "主任委员：李华") && shows(detail, "备案： 中国科协  民政部 "));
        // A branch's detail is loaded from /society/chapter_detail/{id}, while a local society's
        // comes from /society/local_chapter_detail/{id}. The path therefore follows the type the
        // list was opened with.
        assertTrue(server.calls.contains("GET /society/chapter_detail/1"));
        detail.findViewById(R.id.btn_open_web).performClick();
        // The open-web button starts a VIEW intent whose data is the chapter's site address.
        assertEquals("http://fh.example.org", nextStarted(detail).getData().toString());

        SocietyChapterActivity local = start(SocietyChapterActivity.class,
                new Intent().putExtra("title", "地方学会").putExtra("type", 2));
        waitUntil("the local societies", () -> shows(local, "北京材料学会") && shows(local, "上海材料学会"));
        tapText(local.getWindow().getDecorView(), "上海材料学会");
        SocietyChapterDetailActivity shanghai = start(SocietyChapterDetailActivity.class, nextStarted(local));
        waitUntil("the local society", () -> shows(shanghai, "挂靠单位：上海交通大学"));
        assertTrue(server.calls.contains("GET /society/local_chapter_detail/4"));
        // For this local society the open-web button is hidden, so there is nothing to tap.
        assertEquals(View.GONE, shanghai.findViewById(R.id.btn_open_web).getVisibility());
    }

    @Test
    public void journalsOpenTheirLinks() throws Exception {
        guestStart();
        withBrowser();
        SocietyBookActivity books = start(SocietyBookActivity.class, new Intent());
        waitUntil("the journals", () -> shows(books, "材料科学学报") && shows(books, "新材料通讯"));
        assertTrue(server.calls.contains("GET /society/periodical"));
        RecyclerView list = books.findViewById(R.id.recyclerView);
        // getChildAt(1) is the second row in view. Its cover image, not the whole row, opens the
        // journal's link.
        list.getChildAt(1).findViewById(R.id.item_net_image).performClick();
        assertEquals("http://journal.example.org/nml", nextStarted(books).getData().toString());
    }

    @Test
    public void partnersByTypeAndAPartnersDetail() throws Exception {
        guestStart();
        SocietyCooperationActivity partners = start(SocietyCooperationActivity.class, new Intent());
        // Partners are split into tabs by type, and both tabs fill without a tap.
        waitUntil("both tabs", () -> shows(partners, "亚洲材料学会") && shows(partners, "欧洲材料研究中心"));
        tapText(partners.getWindow().getDecorView(), "亚洲材料学会");
        SocietyCooperationDetailActivity detail = start(SocietyCooperationDetailActivity.class, nextStarted(partners));
        waitUntil("the partner", () -> shows(detail, "负责人：王强") && shows(detail, "内容：每两年联合举办亚洲材料论坛。"));
        // The partner's detail is loaded by the id that the tapped row passed on, which is 2 here.
        assertTrue(server.calls.contains("GET /society/cooperation_detail/2"));
        detail.findViewById(R.id.btn_open_web).performClick();
        assertEquals("http://asia.example.org", nextStarted(detail).getData().toString());
    }

    /**
     * Walks up from the view showing the text to the first enclosing SmartRefreshLayout. If no
     * ancestor is one, the walk reaches a parent that is not a View and the cast fails with an
     * exception.
     */
    private static SmartRefreshLayout refreshLayoutOf(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!(view instanceof SmartRefreshLayout)) view = (View) view.getParent();
        return (SmartRefreshLayout) view;
    }

    /** Scrolls the list to its end and drags it up, as a user asks for more. */
    private static void pullUp(SmartRefreshLayout layout) {
        RecyclerView list = layout.findViewById(R.id.recyclerView);
        // The list is scrolled to its last item first. A list that can still scroll would take the
        // drag itself, and the layout would not treat it as a load-more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        float x = layout.getWidth() / 2f;
        // The drag starts at 80% of the layout's height. For a height of 1000 px it starts at 800
        // and ends 600 px higher, at 200.
        float y = layout.getHeight() * 0.8f;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 10 ms apart, each lift the finger 60 px more, for a total of 600 px.
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        // The finger is lifted where the last move ended (y - 600), 120 ms after the press, and
        // the idle that follows lets the load request begin.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }

    /** A browser on the device, so the app's links find a default app. */
    private static void withBrowser() {
        // The activity and its filter are added to Robolectric's package manager, so an intent
        // that needs a default app can resolve to it.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only the http scheme is registered, so a link with any other scheme, https included,
        // still finds no app.
        filter.addDataScheme("http");
        pm.addIntentFilterForActivity(browser, filter);
    }
}
