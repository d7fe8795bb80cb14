/*
 * Drives the questions tab of the index screen, the ask-and-edit form with its follow-on expert
 * and tag screens, and the native question detail through Robolectric against a local server. Each
 * test starts the screens it needs, taps and types as a user would, and waits for replies. It then
 * checks both what is on screen and what the server stored or was called with (`server.calls`,
 * `server.store`). Several tests continue one screen into the next by picking up the intent that
 * screen started. The static helpers locate the visible list, pull it up for the next page, and
 * find started intents.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.common.CategoryActivity;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.question.AddQuestionActivity;
import com.ixdevia.personal.engine.framework.question.QuestionDetailActivity;
import com.ixdevia.personal.engine.framework.question.SearchExpertActivity;
import com.ixdevia.personal.engine.framework.question.SearchTagActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The questions tab, asking and editing a question, and the native question detail. */
public class QuestionTest extends AppTest {

    /** List by tab (the first with its banner), page, filter by category, search, open a question. */
    @Test
    public void questionTabListsPagesFiltersSearchesAndOpensAQuestion() throws Exception {
        // Adds eight questions in category 7, so this test sees thirteen in all (the seed's five,
        // which other tests count, plus these).
        for (int i = 1; i <= 8; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("title", "历史问题" + i);
            q.addProperty("category_ids", "7");
            // The day is built as "0" plus `i`, so the two-digit day form holds only while the
            // loop stays below 10.
            q.addProperty("date_created_str", "2020-01-0" + i + " 10:00");
            server.store.add("questions", "question_id", q);
        }
        // Starts as a guest, with no login, so the list loads without a member token.
        IndexActivity index = start(IndexActivity.class, guestStart());
        index.findViewById(R.id.navigation_3).performClick();
        waitUntil("the latest questions", () -> shows(index, "3D打印件的后处理方法有哪些？"));
        // Climbs from the visible list to its ViewPager; the loop needs such an ancestor, or the
        // final cast fails.
        View pager = visibleList(index);
        while (!(pager instanceof ViewPager)) pager = (View) pager.getParent();
        ((ViewPager) pager).setCurrentItem(2, false);
        // Page 2 is expected to hold exactly the three questions that carry a reward.
        waitUntil("the questions with a reward", () -> listOf(index, 3));
        ((ViewPager) pager).setCurrentItem(0, false);
        // Back on page 0, the first page holds 10 questions plus one banner row, hence 11 rows.
        waitUntil("10 latest questions and the banner", () -> listOf(index, 11));
        RecyclerView list = visibleList(index);
        assertTrue(server.calls.contains("GET /banner/list"));

        // With 13 questions, the second page adds the remaining 3: 11 rows become 14.
        pullUp(list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 14);
        // Records how many list loads have been made, so the next pull can be checked to request
        // no page past the last.
        int loads = count("GET /question/get_question_list");
        pullUp(list);
        idleFor(500);
        assertEquals("no page after the last", loads, count("GET /question/get_question_list"));

        // Each filter and each search is expected to raise this counter by two, from 0 to 2 and
        // then to 4.
        AtomicInteger answers = answers(list);
        // Opens the category chooser by its current label; the chooser appears as the latest popup
        // window.
        tapClickable(index.findViewById(R.id.lin_cate), "信息技术");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(popup, "人工智能");
        popup.findViewById(R.id.rel_sure).performClick();
        waitUntil("the filtered list, loaded and refreshed", () -> answers.get() == 2);
        // The category filter should leave 9 rows and drop the seeded 3D-printing question.
        assertTrue(list.getAdapter().getItemCount() == 9 && !shows(index, "3D打印件"));

        ((SearchView) index.findViewById(R.id.filter_edit)).setQuery("历史问题8", true);
        waitUntil("the search result, loaded and refreshed", () -> answers.get() == 4);
        assertEquals(2, list.getAdapter().getItemCount());
        // Opening a row starts a WebView on the question's page, not the native detail.
        tapClickable(list, "历史问题8");
        Intent web = started(index, WebViewActivity.class);
        // The eighth added question is expected under id 13 in the page URL.
        assertEquals(server.url() + "/appquestion/detail/13", web.getStringExtra("url"));
    }

    /** A member asks with a reward, an image, an invited expert and a tag; the list shows it. */
    @Test
    public void memberAsksAQuestionWithRewardImageExpertAndTag() throws Exception {
        // Keeps the controller so the index can be paused and resumed at the end, which makes the
        // list show the new question.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, loginPerson()).setup();
        IndexActivity index = controller.get();
        index.findViewById(R.id.navigation_3).performClick();
        waitUntil("the question list", () -> shows(index, "锂电池低温性能如何改善？"));
        index.findViewById(R.id.tv_add_question).performClick();
        // The form is started from the intent the index fired, so any extras it carries reach the
        // form.
        AddQuestionActivity add = start(AddQuestionActivity.class, started(index, AddQuestionActivity.class));
        ((EditText) add.findViewById(R.id.item_add_question_edit_title)).setText("钛合金焊接气孔如何避免？");
        ((EditText) add.findViewById(R.id.item_add_question_introduce)).setText("氩弧焊时焊缝常有气孔。");

        // Category choice is a started-for-result screen: the test runs it and hands its result
        // back by hand.
        add.findViewById(R.id.rel_select_major).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        CategoryActivity category = start(CategoryActivity.class, pick.intent);
        waitUntil("the categories", () -> shows(category, "金属材料"));
        for (String name : new String[]{"金属材料", "机械工程", "人工智能"}) tapText(category.findViewById(R.id.asset_grid), name);
        category.findViewById(R.id.head_sure).performClick();
        // Delivers the category screen's own result code and intent, just as the system would on
        // finishing.
        shadowOf(add).receiveResult(pick.intent, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        assertTrue(shows(add, "金属材料,机械工程,人工智能"));
        ((ViewGroup) add.findViewById(R.id.labels)).getChildAt(0).performClick();

        // Permissions are granted before the image slot is tapped, so the form can go straight on
        // to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = add.findViewById(R.id.image_recycleview);
        images.getChildAt(0).findViewById(R.id.animal_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        // The form is expected to start the picker with request code 188.
        assertEquals(188, picker.requestCode);
        File photo = new File(add.getCacheDir(), "weld.jpg");
        // Writes a few bytes so the picked path names a real file that can be uploaded.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Answers the picker in its library's result format, with one picked item whose path and
        // compressed path are both the file.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The image list grows from one row to two once the picked image is added.
        waitUntil("the picked image", () -> images.getAdapter().getItemCount() == 2);

        add.findViewById(R.id.head_sure).performClick();
        SearchExpertActivity experts = start(SearchExpertActivity.class, started(add, SearchExpertActivity.class));
        // By the time the expert search opens, the image has already been uploaded as the server's
        // only file.
        assertEquals(1, server.store.files.size());
        ((SearchView) experts.findViewById(R.id.filter_edit)).setQuery("李", true);
        waitUntil("the experts", () -> shows(experts, "李华"));
        // Invites the listed expert; the invitee then appears in the flow layout of chosen
        // experts.
        tapClickable(experts.findViewById(R.id.question_expert_list), "邀请");
        assertTrue(texts(experts.findViewById(R.id.id_flowlayout)).contains("李华"));
        experts.findViewById(R.id.head_sure).performClick();

        SearchTagActivity tags = start(SearchTagActivity.class, started(experts, SearchTagActivity.class));
        ((SearchView) tags.findViewById(R.id.filter_edit)).setQuery("热", true);
        waitUntil("the tags", () -> shows(tags, "热处理"));
        tapClickable(tags.findViewById(R.id.question_expert_list), "添加");
        tags.findViewById(R.id.head_sure).performClick();
        // Sending happens from the tag screen; it finishes only after the server accepts.
        waitUntil("the question is sent", tags::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The form and the expert screen must also finish, so the user lands back on the list.
        assertTrue(add.isFinishing() && experts.isFinishing());

        JsonObject asked = last(serverList("questions"));
        assertEquals("钛合金焊接气孔如何避免？", str(asked, "title"));
        // The three picked categories arrive as one comma-joined id list.
        assertEquals("1,4,7", str(asked, "category_ids"));
        assertEquals("100", str(asked, "point"));
        assertEquals("3", str(asked, "expert_ids"));
        assertEquals("热处理", str(asked, "tags"));
        assertEquals("1", str(asked, "user_id"));
        assertTrue(str(asked, "image_paths").startsWith("/engine/image/"));
        // The stored file key, with a leading slash, ends with the question's image path, tying
        // the question to the uploaded file.
        assertTrue(("/" + server.store.files.keySet().iterator().next()).endsWith(str(asked, "image_paths")));
        // The member's points after a 100-point reward.
        assertEquals("400", str(serverUser(1), "user_points"));

        controller.pause().resume();
        waitUntil("the list shows the new question", () -> shows(index, "钛合金焊接气孔如何避免？"));
    }

    /** The asker opens the form with the question's id, changes it and saves it. */
    @Test
    public void askerEditsTheirQuestion() throws Exception {
        loginPerson();
        // Passing the id of an existing question makes the form load it for editing instead of
        // starting empty.
        AddQuestionActivity add = start(AddQuestionActivity.class, new Intent().putExtra("id", 3));
        waitUntil("the question's detail", () -> shows(add, "推荐几本材料热力学教材"));
        assertTrue(shows(add, "复合材料"));
        ((EditText) add.findViewById(R.id.item_add_question_introduce)).setText("入门和进阶各推荐一本。");
        add.findViewById(R.id.head_sure).performClick();
        // The tag screen opens with the question's existing tag already shown.
        Intent next = started(add, SearchTagActivity.class);
        SearchTagActivity tags = start(SearchTagActivity.class, next);
        assertTrue(shows(tags, "材料"));
        tags.findViewById(R.id.head_sure).performClick();
        waitUntil("the change is saved", tags::isFinishing);

        JsonObject q = server.store.find("questions", "question_id", 3);
        assertEquals("入门和进阶各推荐一本。", str(q, "description"));
        assertEquals("推荐几本材料热力学教材", str(q, "title"));
        // Still five questions: an edit changes question 3 and adds none.
        assertEquals(5, serverList("questions").size());
    }

    /** The native detail shows the question and whether it is the viewer's own. */
    @Test
    public void questionDetailShowsTheQuestionForItsAskerAndOthers() throws Exception {
        loginPerson();
        // Question 1 is the logged-in member's own, so the detail offers "补充问题" and shows the
        // delete button.
        QuestionDetailActivity own = start(QuestionDetailActivity.class, new Intent().putExtra("id", 1));
        waitUntil("the detail", () -> shows(own, "如何提高铝合金的强度？"));
        assertTrue(shows(own, "问题描述：如何提高铝合金的强度？") && shows(own, "金属材料") && shows(own, "张明"));
        assertEquals("补充问题", ((TextView) own.findViewById(R.id.tv_answer)).getText().toString());
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_del_myquestion).getVisibility());
        // Opening the detail is expected to leave the browse count at 31.
        assertEquals("31", str(server.store.find("questions", "question_id", 1), "total_browse_count"));
        // The detail asks the server for the viewer's permission before its buttons are set.
        assertTrue(server.calls.contains("GET /engine_shared/has_permission"));

        // Question 4 belongs to someone else: the action becomes "写回答" and delete is hidden.
        QuestionDetailActivity other = start(QuestionDetailActivity.class, new Intent().putExtra("id", 4));
        waitUntil("the other detail", () -> shows(other, "锂电池低温性能如何改善？"));
        assertEquals("写回答", ((TextView) other.findViewById(R.id.tv_answer)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.tv_del_myquestion).getVisibility());
    }

    /** Each check the form makes before it sends shows its message, and nothing is sent. */
    @Test
    public void formChecksShowTheirMessagesAndSendNothing() throws Exception {
        // Each tap fills one more field, so the messages must come in this order: title,
        // description, category.
        loginPerson();
        AddQuestionActivity add = start(AddQuestionActivity.class, new Intent());
        add.findViewById(R.id.head_sure).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.item_add_question_edit_title)).setText("标题");
        add.findViewById(R.id.head_sure).performClick();
        assertEquals("描述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.item_add_question_introduce)).setText("描述");
        add.findViewById(R.id.head_sure).performClick();
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        // Idles so that any start or request set off by the taps would have shown up before the
        // checks.
        idleFor(500);
        assertNull(nextStarted(add));
        // Neither a question request nor a file upload may have gone out.
        assertFalse(server.calls.stream().anyMatch(call -> call.contains("/question/") || call.contains("/file/")));
    }

    /** A guest who wants to ask gets the permission prompt, which leads to logging in. */
    @Test
    public void guestAskingGoesThroughThePermissionPrompt() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        index.findViewById(R.id.navigation_3).performClick();
        // Lets the tab load before the ask button is tapped.
        idle();
        index.findViewById(R.id.tv_add_question).performClick();
        Intent prompt = started(index, MyDialogActivity.class);
        MyDialogActivity dialog = start(MyDialogActivity.class, prompt);
        assertTrue(shows(dialog, "当前是游客账号，是否前往登录"));
        // The prompt comes before anything is sent.
        assertFalse(server.calls.contains("POST /question/ask_question"));
        dialog.findViewById(R.id.rel_sub).performClick();
        idle();
        // Confirming the prompt leads to the account-type choice that starts logging in.
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(dialog).getComponent().getClassName());
    }

    /** Server failures show the server's message: too few points for a reward, a missing question. */
    @Test
    public void serverErrorsShowTheServersMessage() throws Exception {
        // User 3 has fewer points than the reward asks for.
        login("13800000003", "123456", 1);
        // The form data the tag screen would normally receive, here asking a 100-point reward.
        String json = "{\"title\":\"问题\",\"description\":\"描述\",\"category_ids\":\"1\",\"has_reward\":true,\"point\":100}";
        SearchTagActivity tags = start(SearchTagActivity.class, new Intent().putExtra("jsondata", json));
        tags.findViewById(R.id.head_sure).performClick();
        // The server refuses, because user 3's 80 points are below the 100-point reward.
        waitUntil("the answer", () -> "积分不足，无法悬赏".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the tag screen stays open, the question count stays at five and the points
        // remain 80.
        assertFalse(tags.isFinishing());
        assertEquals(5, serverList("questions").size());
        assertEquals("80", str(serverUser(3), "user_points"));

        // Question 99 does not exist; the server's message shows in a dialog.
        QuestionDetailActivity detail = start(QuestionDetailActivity.class, new Intent().putExtra("id", 99));
        waitUntil("the message", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("记录不存在"));
        // The title view is never filled for a missing question.
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_question_title)).getText().toString());
    }

    /** Whether the list on screen holds that many rows. */
    private static boolean listOf(Activity activity, int rows) {
        // Null while no list is showing, so the wait simply polls again.
        RecyclerView shown = visibleList(activity);
        return shown != null && shown.getAdapter().getItemCount() == rows;
    }

    /**
     * Throws on an empty list.
     */
    private static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }

    /** The started activity of that class (earlier starts are passed over). */
    static Intent started(Activity from, Class<?> type) throws InterruptedException {
        // A one-element array carries the match out of the lambda.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> {
            // Drains the queue of started intents, so intents of other classes are consumed and
            // lost, and a later call sees only newer starts.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list on screen (of the tab and page shown). */
    static RecyclerView visibleList(Activity activity) {
        // Searches from the window's root view.
        return visibleList(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, returning the first RecyclerView with id `recyclerView` that is shown and has
     * an on-screen rectangle; ViewPager pages that are not current fail the rectangle test.
     */
    private static RecyclerView visibleList(View view) {
        Rect rect = new Rect();
        if (view.getId() == R.id.recyclerView && view.isShown() && view.getGlobalVisibleRect(rect)) return (RecyclerView) view;
        // Does not descend into hidden or gone groups.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for the next page. */
    static void pullUp(RecyclerView list) {
        // Scrolls to the last row, then idles so layout settles before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        // Touches go to the list's parent, which reacts to the pull.
        View layout = (View) list.getParent();
        float x = layout.getWidth() / 2f;
        // Starts 10 pixels above the bottom; ten moves of 40 pixels each, 10 ms apart, drag up 400
        // pixels before the finger lifts at 120 ms.
        float y = layout.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Lets the page request and its reply run.
        idle();
    }

    /** Taps the view showing the text: the row of a list or the nearest clickable view. */
    static void tapClickable(View root, String text) {
        // Only the found view is tapped; the search for it is done by the base class.
        tap(clickable(root, text));
    }
}
