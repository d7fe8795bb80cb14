/*
 * Covers screens shared across the app: the membership prompt shown before asking a question, a
 * lapsed session, list loading with the server stopped, the category and region pickers, and the
 * full-screen image viewer. Tests drive real activities against the stub server and set up each
 * case by editing its store directly, restoring it where later steps depend on it. Activities
 * started for a result are launched by hand from the captured intent, and their results are handed
 * back with receiveResult or callOnActivityResult, so each step of a picker chain can be checked.
 * Waits poll server call counts, toasts or started intents instead of sleeping.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.framework.RegionSelectActivity;
import com.ixdevia.personal.engine.framework.common.CategoryActivity;
import com.ixdevia.personal.engine.framework.common.ImageScanAllIpActivity;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.AddHornerActivity;
import com.ixdevia.personal.engine.framework.login.RegisterPersonInfoActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.question.AddQuestionActivity;
import com.ixdevia.personal.engine.framework.question.SearchExpertActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyDetailActivity;
import com.ixdevia.personal.engine.framework.socity.SocietyNewsActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.AddSericesActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.SericesDetailActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UpdateCompanyFinishActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCenterVipActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCreateActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserInfoActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The permission prompts, the category and region pickers and the image viewer. */
public class CommonTest extends UserCentreCase {

    /** Each state the server answers brings its prompt, whose button opens the screen it names. */
    @Test
    public void thePromptOfEachMembershipState() throws Exception {
        // User 3 logs in; navigation_3 is the tab holding the ask button.
        IndexActivity index = start(IndexActivity.class, login("13800000003", "123456", 1));
        index.findViewById(R.id.navigation_3).performClick();
        idle();
        JsonObject user = serverUser(3);
        // Each row holds the user field to change, its value (null removes the field), the prompt
        // text, and the screen its button starts, or null when it starts none. For example, the
        // second row only sets an expiry date on the otherwise unchanged user.
        Object[][] states = {
                {"info_finished", null, "当前不是会员，是否前去填写申请成为会员?", RegisterPersonInfoActivity.class},
                {"date_expired_str", "2020-12-31", "会员已过期，是否前往续费", UserCenterVipActivity.class},
                {"user_status_id", 3, "会员已封号", null},
                {"user_status_id", 2, "无会员权限", null}};
        for (Object[] state : states) {
            // Snapshot restored at the end of each pass, so every row starts from the original
            // user.
            JsonObject before = Store.copy(user, new JsonObject());
            if (state[1] == null) user.remove((String) state[0]);
            else user.addProperty((String) state[0], state[1].toString());
            MyDialogActivity dialog = start(MyDialogActivity.class, afterAsking(index, MyDialogActivity.class));
            assertTrue(shows(dialog, (String) state[2]));
            dialog.findViewById(R.id.rel_sub).performClick();
            assertTrue(dialog.isFinishing());
            Intent next = nextStarted(dialog);
            // Class names are compared, with null on both sides when nothing is started.
            assertEquals(state[3] == null ? null : ((Class<?>) state[3]).getName(), next == null ? null : next.getComponent().getClassName());
            Store.copy(before, user);
        }
        // With the user restored, asking goes straight to the question form.
        afterAsking(index, AddQuestionActivity.class);
    }

    /** Taps "ask" in the question tab and returns the screen it opens after the server's answer. */
    private Intent afterAsking(IndexActivity index, Class<?> screen) throws InterruptedException {
        idle();
        while (nextStarted(index) != null) idle();
        // The permission-call count before the tap. Waiting for it to grow ties the started intent
        // to the server's answer.
        int asked = count("GET /engine_shared/has_permission");
        index.findViewById(R.id.tv_add_question).performClick();
        Intent[] next = new Intent[1];
        // The intent is captured inside the lambda through a one-element array, since locals used
        // there must be effectively final.
        waitUntil("the answer", () -> count("GET /engine_shared/has_permission") > asked && (next[0] = nextStarted(index)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A session the server no longer knows is cleared and the user is asked to log in again. */
    @Test
    public void aLapsedSessionLeadsToLoggingIn() throws Exception {
        IndexActivity index = centre(loginPerson());
        // A new token on the server makes the one the app holds unknown.
        serverUser(1).addProperty("access_token", Store.newToken());
        UserInfoActivity profile = tap(index, R.id.tv_update_user, UserInfoActivity.class);
        waitUntil("the log-in screen", () -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertEquals("重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        // Both the in-memory user and the login_msg preferences are cleared.
        assertNull(MyApplication.getInstance().getUser_2());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("login_msg", Context.MODE_PRIVATE).getAll().isEmpty());
        // The profile request is the one that met the stale token.
        assertTrue(server.calls.contains("GET /user/person_info"));
    }

    /** Without the server, the categories, the expert search and the honours close their loading and say so. */
    @Test
    public void listsWithoutTheServerCloseTheirLoadingAndSaySo() throws Exception {
        guestStart();
        // Stopped after the guest start, so only the list requests below fail.
        server.stop();
        start(CategoryActivity.class, new Intent().putExtra("tag", ""));
        waitUntil("the category error", () -> "网路错误，请重新加载".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Reset so the next wait sees a new toast, not the earlier one with the same text.
        ShadowToast.reset();
        SearchExpertActivity experts = start(SearchExpertActivity.class, new Intent().putExtra("jsondata", "{}"));
        ((SearchView) experts.findViewById(R.id.filter_edit)).setQuery("李", true);
        waitUntil("the search error", () -> "网路错误，请重新加载".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        start(AddHornerActivity.class, new Intent());
        waitUntil("the honours error", () -> "网路错误，请重新加载".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The series' categories come preselected; every group needs one; the choice is saved. */
    @Test
    public void pickingCategoriesKeepsThoseChosenBefore() throws Exception {
        UserCreateActivity create = tap(centre(loginPerson()), R.id.rel_create, UserCreateActivity.class);
        View series = page(create, 3);
        waitFor(series, "复合材料工艺");
        row(series, "复合材料工艺").findViewById(R.id.tv_manager).performClick();
        SericesDetailActivity detail = follow(create, SericesDetailActivity.class);
        waitUntil("the series", () -> shows(detail, "共1个视频"));
        AddSericesActivity edit = tap(detail, R.id.btn_update, AddSericesActivity.class);

        edit.findViewById(R.id.rel_select_major).performClick();
        ShadowActivity.IntentForResult pick = forResult(edit, CategoryActivity.class);
        // Robolectric records the started activity without launching it, so the picker is built
        // from the captured intent.
        CategoryActivity picker = start(CategoryActivity.class, pick.intent);
        waitUntil("the categories", () -> shows(picker, "软件工程"));
        assertTrue(shows(picker, "按材料科学分类"));
        int selected = ContextCompat.getColor(picker, R.color.category_tv_select);
        // Categories already in the series show in the selected colour; others do not.
        assertEquals(selected, cell(picker, "复合材料").getCurrentTextColor());
        assertFalse(selected == cell(picker, "金属材料").getCurrentTextColor());

        picker.findViewById(R.id.head_sure).performClick();
        assertEquals("专业分类每类至少选择一项", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the picker open.
        assertFalse(picker.isFinishing());
        tapText(picker.findViewById(R.id.asset_grid), "机械工程");
        tapText(picker.findViewById(R.id.asset_grid), "软件工程");
        picker.findViewById(R.id.head_sure).performClick();
        // 204 is the result code the picker sets on confirming.
        assertEquals(204, shadowOf(picker).getResultCode());
        shadowOf(edit).receiveResult(pick.intent, 204, shadowOf(picker).getResultIntent());
        // The three chosen names are shown comma-joined.
        assertTrue(shows(edit, "复合材料,机械工程,软件工程"));

        edit.findViewById(R.id.btn_sub).performClick();
        waitUntil("the saved series", edit::isFinishing);
        // The series now stores its category ids comma-joined.
        assertEquals("3,4,8", str(server.store.find("video_series", "series_id", 2), "category_ids"));
        assertTrue(server.calls.contains("GET /entity/get_category"));
    }

    /** The screen of the type that the activity started for a result last. */
    private static ShadowActivity.IntentForResult forResult(Activity from, Class<?> type) throws InterruptedException {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Each poll consumes one recorded intent, so intents for other types are discarded on the
        // way and only the first matching one is returned.
        waitUntil(type.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && type.getName().equals(next[0].intent.getComponent().getClassName()));
        return next[0];
    }

    private static TextView cell(Activity picker, String name) {
        // Finds the grid cell by its text; the cast assumes the match is a TextView.
        return (TextView) withText(picker.findViewById(R.id.asset_grid), name);
    }

    /** The region is picked level by level from the app's own table and saved with the company. */
    @Test
    public void pickingARegionLevelByLevel() throws Exception {
        CompanyInfoActivity info = tap(centre(loginCompany()), R.id.tv_update_user, CompanyInfoActivity.class);
        waitUntil("the company", () -> shows(info, "北京市海淀区中关村大街1号"));
        info.findViewById(R.id.head_sure).performClick();
        UpdateCompanyFinishActivity edit = follow(info, UpdateCompanyFinishActivity.class);

        edit.findViewById(R.id.rel_select_address).performClick();
        // Each row holds a text the level screen must show and the entry to tap; from the third
        // level on, the shown text is the earlier picks joined.
        String[][] levels = {{"选择国家", "广东省"}, {"广东省", "广州市"}, {"广东省广州市", "天河区"}};
        // asked[i] is the intent that opened level i, and its request code is reused when handing
        // results back.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[levels.length];
        RegionSelectActivity[] opened = new RegionSelectActivity[levels.length];
        asked[0] = forResult(edit, RegionSelectActivity.class);
        for (int i = 0; i < levels.length; i++) {
            RegionSelectActivity screen = opened[i] = start(RegionSelectActivity.class, asked[i].intent);
            String[] shown = levels[i];
            waitUntil(shown[1], () -> shows(screen, shown[1]));
            assertTrue(shows(screen, shown[0]));
            tapText(screen.getWindow().getDecorView(), shown[1]);
            // Every pick but the last opens the next level for a result.
            if (i + 1 < levels.length) asked[i + 1] = forResult(screen, RegionSelectActivity.class);
        }
        // Only the last level finishes directly after its pick.
        waitUntil("the choice", opened[2]::isFinishing);
        assertFalse(shows(opened[0], "东城区"));
        // Results are handed back from the deepest level up, and each parent finishes once it
        // receives its child's 204.
        for (int i = levels.length - 1; i > 0; i--) {
            assertEquals(204, shadowOf(opened[i]).getResultCode());
            shadowOf(opened[i - 1]).callOnActivityResult(asked[i].requestCode, 204, shadowOf(opened[i]).getResultIntent());
            assertTrue(opened[i - 1].isFinishing());
        }
        Intent result = shadowOf(opened[0]).getResultIntent();
        // The top level passes on the region id of the deepest pick.
        assertEquals(20101, result.getIntExtra("regionId", 0));
        shadowOf(edit).callOnActivityResult(asked[0].requestCode, 204, result);
        assertTrue(shows(edit, "广东省广州市天河区"));

        edit.findViewById(R.id.tv_getcode).performClick();
        waitUntil("the code", () -> !server.store.smsCodes.isEmpty());
        ((TextView) edit.findViewById(R.id.edit_mobile_code)).setText(server.store.smsCodes.values().iterator().next());
        ((CheckBox) edit.findViewById(R.id.cb_promise)).setChecked(true);
        edit.findViewById(R.id.sub).performClick();
        waitUntil("the saved company", edit::isFinishing);
        assertEquals(20101, Store.num(serverUser(2), "region_id"));
    }

    /** A news picture opens the viewer at that picture; a swipe shows the other one. */
    @Test
    public void viewingANewsPicturesFullScreen() throws Exception {
        // Both pictures are seeded so the viewer can load them from the server.
        for (String name : new String[]{"news16a.png", "news16b.png"}) server.store.files.put(name, png());
        guestStart();
        SocietyNewsActivity news = start(SocietyNewsActivity.class, new Intent().putExtra("position", 1));
        waitUntil("the society news", () -> shows(news, "学会召开第八届理事会第二次会议"));
        tapText(news.getWindow().getDecorView(), "学会召开第八届理事会第二次会议");
        SocietyDetailActivity detail = start(SocietyDetailActivity.class, nextStarted(news));
        waitUntil("the news", () -> shows(detail, "学会召开第八届理事会第二次会议。正文内容。"));
        RichText content = detail.findViewById(R.id.news_content);
        // The rich text holds two clickable pictures, and the second is clicked.
        ClickableSpan[] pictures = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, pictures.length);
        pictures[1].onClick(content);

        Intent opened = nextStarted(detail);
        // The viewer receives every picture of the news, in order.
        assertEquals(Arrays.asList("news16a.png", "news16b.png"), opened.getStringArrayListExtra("items"));
        ImageScanAllIpActivity viewer = start(ImageScanAllIpActivity.class, opened);
        // The viewer opens at the clicked picture, the second of two.
        assertTrue(shows(viewer, "2 / 2"));
        waitUntil("the picture from the server", () -> server.calls.contains("GET /files/news16b.png"));
        ViewPager pager = viewer.findViewById(R.id.pager);
        // A rightward swipe goes to the page before.
        swipe(pager, 1);
        waitUntil("the first picture", () -> shows(viewer, "1 / 2"));
        assertEquals(0, pager.getCurrentItem());
        swipe(pager, -1);
        waitUntil("the second picture", () -> shows(viewer, "2 / 2"));
        // the viewer's pages take a tap only once they hold their pictures
        waitUntil("the pages' pictures", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
            }
            // Exactly two pages, both with a drawable.
            return pager.getChildCount() == 2;
        });
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Down and up at the same point 50 ms apart makes a tap, not a drag.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        idleFor(1000);
        assertTrue("a tap closes the viewer", viewer.isFinishing());
    }

    /** A small picture, as the news pictures on the server. */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 60x40 black image written as PNG.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Drags a finger across the pager: direction 1 to the right (the page before), -1 to the left. */
    private static void swipe(View pager, int direction) {
        long time = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Starts 10% in from the side the finger moves away from.
        float from = direction > 0 ? pager.getWidth() * 0.1f : pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 8% of the width each, 10 ms apart. On a 1000-pixel pager a right swipe
            // moves from x=100 through 180 up to 900.
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
                    from + direction * i * pager.getWidth() * 0.08f, y, 0));
        }
        // Lifts 80% of the width from the start, at 110 ms.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP,
                from + direction * pager.getWidth() * 0.8f, y, 0));
        // Lets the pager finish settling on the new page.
        idleFor(1000);
    }
}
