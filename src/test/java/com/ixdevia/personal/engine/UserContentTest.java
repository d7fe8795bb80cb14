/*
 * Drives the user-centre screens of a signed-in person against the stub server and checks both
 * what each screen shows and what the server stored or was asked. Most tests sign in with
 * loginPerson, open the centre with centre, then use tap to open one screen. They then wait on its
 * tab pages by index. The series test also passes activity results back by hand: Robolectric does
 * not deliver them on its own, so the screen would never reload without this step.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdevia.personal.engine.framework.common.CategoryActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.AddSericesActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.SericesDetailActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserAttentionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCollectActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCreateActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserQuestionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserRelevantActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

/** My collections, related content, my creations and series, my Q&A, follows and fans. */
public class UserContentTest extends UserCentreCase {

    @Test
    public void myCollections() throws Exception {
        UserCollectActivity collect = tap(centre(loginPerson()), R.id.rel_collect, UserCollectActivity.class);
        String[] collected = {"机器学习辅助材料设计", "锂电池低温性能如何改善？", "智能检测平台", "铺层设计入门", "材料力学基础"};
        // The array order follows the tab order, so page i must show collected[i]. For example,
        // page 3 must show 铺层设计入门. Adding a tab in the middle shifts every later entry.
        for (int i = 0; i < collected.length; i++) waitFor(page(collect, i), collected[i]);
        // The series tab is checked through the request log as well as by its title.
        assertTrue(server.calls.contains("GET /user/collection_series"));
    }

    @Test
    public void contentInMyFields() throws Exception {
        UserRelevantActivity relevant = tap(centre(loginPerson()), R.id.rel_with_me, UserRelevantActivity.class);
        View articles = page(relevant, 0);
        waitFor(articles, "石墨烯复合材料的制备");
        assertTrue(texts(articles).contains("陶瓷基复合材料的应用"));
        // This title is shown under collections, so its absence shows the relevant list is not the
        // same data.
        assertFalse(texts(articles).contains("机器学习辅助材料设计"));
        waitFor(page(relevant, 1), "复合材料层间开裂怎么检测？");
        waitFor(page(relevant, 2), "高强度碳纤维板材");
        waitFor(page(relevant, 3), "应力与应变");
    }

    @Test
    public void myCreationsAndDeletingOne() throws Exception {
        UserCreateActivity create = tap(centre(loginPerson()), R.id.rel_create, UserCreateActivity.class);
        waitFor(page(create, 0), "高温合金的疲劳寿命预测");
        waitFor(page(create, 1), "一种高强铝合金的制备方法");
        waitFor(page(create, 2), "热处理原理");
        waitFor(page(create, 3), "复合材料工艺");

        View articles = page(create, 0);
        waitFor(articles, "高温合金的疲劳寿命预测");
        row(articles, "高温合金的疲劳寿命预测").findViewById(R.id.tv_del).performClick();
        // The test needs both the row to vanish and another article to appear, so a list that was
        // only emptied does not pass.
        waitUntil("the article gone", () -> row(articles, "高温合金的疲劳寿命预测") == null && texts(articles).contains("钛合金焊接工艺优化"));
        // The deleted row is article_id 1 in the store, so the delete reached the server and not
        // just the adapter.
        assertNull(server.store.find("articles", "article_id", 1));
        assertTrue(server.calls.contains("POST /user/delete_my_article"));
    }

    @Test
    public void addingAndEditingASeries() throws Exception {
        UserCreateActivity create = tap(centre(loginPerson()), R.id.rel_create, UserCreateActivity.class);
        // Tab 3 holds the series, and the list is loaded before the add screen opens over it.
        View series = page(create, 3);
        waitFor(series, "复合材料工艺");
        AddSericesActivity add = tap(create, R.id.rel_add_serices, AddSericesActivity.class);
        ((EditText) add.findViewById(R.id.add_serices_edit_name)).setText("材料表征方法");
        ((EditText) add.findViewById(R.id.item_add_edit_introduce)).setText("常用表征手段介绍");
        add.findViewById(R.id.rel_select_major).performClick();
        // This answers the major picker that the previous click started, with ids "1". Check 83
        // expects those same ids.
        pick(add, "金属材料", "1");
        // This lets the add screen handle the picker result before submit reads the chosen major.
        idle();
        add.findViewById(R.id.btn_sub).performClick();
        waitUntil("the new series", add::isFinishing);
        assertEquals(210, shadowOf(add).getResultCode());
        // The new series gets series_id 3 in the store, which is the next id after the series
        // seeded there.
        assertEquals("1", Store.str(server.store.find("video_series", "series_id", 3), "category_ids"));
        // The intent started for result is taken and answered with code 210, the code the add
        // screen set. Without this the create screen would keep its old list.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, 210, null);
        waitFor(series, "材料表征方法");

        row(series, "复合材料工艺").findViewById(R.id.tv_manager).performClick();
        SericesDetailActivity detail = follow(create, SericesDetailActivity.class);
        // 共1个视频 is the count the detail screen shows once its data has loaded. Waiting on it keeps
        // the next asserts from racing the load.
        waitUntil("the series", () -> shows(detail, "共1个视频"));
        assertTrue(shows(detail, "复合材料"));
        assertTrue(shows(detail, "铺层设计入门"));
        AddSericesActivity edit = tap(detail, R.id.btn_update, AddSericesActivity.class);
        // The edit screen opens with the series' current name already filled in.
        assertEquals("复合材料工艺", ((TextView) edit.findViewById(R.id.add_serices_edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.add_serices_edit_name)).setText("复合材料成型工艺");
        edit.findViewById(R.id.btn_sub).performClick();
        waitUntil("the edit", edit::isFinishing);
        assertEquals("复合材料成型工艺", Store.str(server.store.find("video_series", "series_id", 2), "series_name"));
        // As at 84, the 210 result is passed back by hand so the detail screen reloads and shows
        // the new name.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, 210, null);
        waitUntil("the reloaded series", () -> shows(detail, "复合材料成型工艺"));
    }

    @Test
    public void myQuestionsAndAnswers() throws Exception {
        UserQuestionActivity questions = tap(centre(loginPerson()), R.id.rel_question, UserQuestionActivity.class);
        View asked = page(questions, 0);
        waitFor(asked, "推荐几本材料热力学教材");
        assertFalse(texts(asked).contains("锂电池低温性能如何改善？"));
        View answered = page(questions, 1);
        waitFor(answered, "推荐几本材料热力学教材");
        assertFalse(texts(answered).contains("3D打印件的后处理方法有哪些？"));
        waitFor(page(questions, 2), "锂电池低温性能如何改善？");
    }

    @Test
    public void followsAndFansAndUnfollowing() throws Exception {
        IndexActivity index = centre(loginPerson());
        UserAttentionActivity follows = tap(index, R.id.rel_attention, UserAttentionActivity.class);
        waitUntil("the follows", () -> shows(follows, "华材科技有限公司"));
        // The row is looked up from the decor view because it lives in a list inside the screen's
        // window.
        View company = row(follows.getWindow().getDecorView(), "华材科技有限公司");
        assertEquals("已关注", ((TextView) company.findViewById(R.id.tv_btn_collect)).getText().toString());
        company.findViewById(R.id.tv_btn_collect).performClick();
        waitUntil("the unfollow", () -> "关注".contentEquals(((TextView) company.findViewById(R.id.tv_btn_collect)).getText()));
        // After the unfollow no follows row is left for user 1, and the stored count drops to 0.
        assertTrue(server.store.where("follows", f -> Store.num(f, "user_id") == 1).isEmpty());
        assertEquals(0, Store.num(serverUser(1), "total_attention_count"));

        // This settles the looper after the unfollow before the fans screen is started from the
        // same index.
        idle();
        UserAttentionActivity fans = tap(index, R.id.rel_fans, UserAttentionActivity.class);
        waitUntil("the fans", () -> shows(fans, "李华"));
        // The fan row reads 关注, so this fan is not followed back.
        assertEquals("关注", ((TextView) row(fans.getWindow().getDecorView(), "李华").findViewById(R.id.tv_btn_collect)).getText().toString());
    }

    /** Answers the category picker the screen opened as CategoryActivity does. */
    private static void pick(android.app.Activity screen, String name, String ids) {
        // This takes the next activity the screen started for a result, which consumes it. A
        // second pick needs a second start.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CategoryActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Code 204 with name and ids extras is the answer the screen expects from the category
        // picker.
        shadowOf(screen).receiveResult(picker.intent, 204, new Intent().putExtra("name", name).putExtra("ids", ids));
    }
}
