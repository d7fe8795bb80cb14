/*
 * Walks user 4, who is registered but has not submitted a profile, through the member wizard, one
 * screen per test: the profile form, skills then work on one screen, education, and honours. Each
 * test logs in, opens its screen, waits for the server's existing entries, fills in or adds
 * entries (with photos uploaded through the shared pick helpers) and submits. The checks read the
 * saved rows for that user from the stub server's collections and confirm which wizard screen is
 * started next. The first test also checks that the index screen raises the member prompt that
 * leads into the form.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.AddEducationInfoActivity;
import com.ixdevia.personal.engine.framework.login.AddHornerActivity;
import com.ixdevia.personal.engine.framework.login.AddSkillActivity;
import com.ixdevia.personal.engine.framework.login.RegisterPersonInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The member profile of user 4 (registered, profile not yet submitted) step by step. */
public class ProfileTest extends MemberTest {

    /**
     * Its returned intent starts the index screen in the first test, while the other tests only
     * need the session it sets up.
     */
    private Intent loginUser4() throws Exception {
        return login("13800000004", "123456", 1);
    }

    /**
     * Saved rows are matched on user_id 7, the same id serverUser reads for this user's server
     * record.
     */
    private List<JsonObject> records(String collection) {
        return server.store.where(collection, o -> Store.num(o, "user_id") == 7);
    }

    /**
     * Child index follows entry order: 0 is the server's existing entry and 1 is one added with
     * the add-item button.
     */
    private static View row(Activity screen, int index) {
        return ((ViewGroup) screen.findViewById(R.id.lin_content)).getChildAt(index);
    }

    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    @Test
    public void theProfileIsLoadedCompletedWithPhotosRegionAndMajorAndSaved() throws Exception {
        IndexActivity index = start(IndexActivity.class, loginUser4());
        // A lambda can only assign into an effectively final holder, so this one-element array
        // carries the started intent out of the wait.
        Intent[] next = new Intent[1];
        waitUntil("the member prompt", () -> (next[0] = nextStarted(index)) != null);
        // The prompt is started by hand from the captured intent, and its confirm button must lead
        // to the profile form.
        Activity prompt = start(MyDialogActivity.class, next[0]);
        tap(prompt, R.id.rel_sub);
        Intent open = nextStarted(prompt);
        assertEquals(RegisterPersonInfoActivity.class.getName(), open.getComponent().getClassName());

        Activity form = start(RegisterPersonInfoActivity.class, open);
        waitUntil("the server's profile", () -> shows(form, "王芳") && shows(form, "大学本科") && shows(form, "共青团员"));
        View head = form.findViewById(R.id.user_head);
        pickPhoto(form, head, 199, photo("me.jpg"));
        // The head image's tag starts as the server's existing file name and changes only once the
        // new photo's upload returns its path.
        waitUntil("the head upload", () -> !"head4.png".equals(head.getTag()));
        View card = form.findViewById(R.id.image_card_one);
        pickPhoto(form, card, 200, photo("card.jpg"));
        // The card starts with no tag, so any tag means its upload finished.
        waitUntil("the card upload", () -> card.getTag() != null);
        pickRegion(form, form.findViewById(R.id.rel_select_address), "广东省", "深圳市", "南山区");
        pickCategories(form, form.findViewById(R.id.rel_select_major), "高分子材料");
        assertTrue(shows(form, "广东省深圳市南山区"));
        tap(form, R.id.rel_select_politic);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他党派");
        type(form, R.id.edit_other_politic, "九三学社");

        // Submitting without the promise box ticked shows a prompt and sends no save request,
        // which the server's call log confirms.
        tap(form, R.id.sub);
        assertEquals("请同意本人承诺", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("POST /person/save_info"));
        tap(form, R.id.cb_promise);
        tap(form, R.id.sub);
        // The form finishes only after a successful save and then starts the skills screen.
        waitUntil("the save", form::isFinishing);
        assertEquals(AddSkillActivity.class.getName(), nextStarted(form).getComponent().getClassName());

        // The uploaded tags, the picked region and major, and the typed party name must all be in
        // the saved row; the stored paths carry a leading character that the file store's keys
        // drop.
        JsonObject info = records("person_infos").get(0);
        assertEquals(20201, Store.num(info, "region_id"));
        assertEquals("1,2,4,7", str(info, "category_ids"));
        assertEquals(head.getTag(), str(info, "head_image_path"));
        assertEquals(card.getTag(), str(info, "id_card_image_front_path"));
        assertTrue(server.store.files.containsKey(str(info, "id_card_image_front_path").substring(1)));
        // The head path is copied onto the user record too, and that record is also marked as
        // finished.
        assertEquals(head.getTag(), str(serverUser(7), "head_image_path"));
        assertTrue(serverUser(7).has("info_finished"));
        assertEquals("九三学社", str(info, "other_policital_status_name"));
        // A fresh profile screen must show the same region text, read back from the saved data.
        Activity mine = start(UserInfoActivity.class, new Intent());
        waitUntil("my profile's region", () -> shows(mine, "广东省深圳市南山区"));
    }

    @Test
    public void skillsThenWorkAreLoadedCheckedAndSaved() throws Exception {
        loginUser4();
        Activity wizard = start(AddSkillActivity.class, new Intent());
        waitUntil("the server's skills", () -> shows(wizard, "材料表征"));
        // The added row is empty, so submitting rejects it with a prompt and sends no save.
        tap(wizard, R.id.rel_add_item);
        tap(wizard, R.id.sub);
        assertEquals("请填写完整的专业技能", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("POST /person/save_skills"));
        type(row(wizard, 1), R.id.item_add_skill_edit_name, "有限元分析");
        type(row(wizard, 1), R.id.item_add_skill_edit_introduce, "用有限元方法模拟构件受力");
        tap(wizard, R.id.sub);
        // After the skills save, the same screen switches to the work step, and only then does it
        // show the server's work entry.
        waitUntil("the work step", () -> shows(wizard, "北京新材料研究院"));
        List<JsonObject> skills = records("skills");
        // The one existing skill plus the added one gives two saved rows, with the new one second.
        assertEquals(2, skills.size());
        assertEquals("有限元分析", str(skills.get(1), "skill_name"));

        type(row(wizard, 0), R.id.item_add_edit_postionname, "高级工程师");
        tap(wizard, R.id.sub);
        waitUntil("the next step", wizard::isFinishing);
        assertEquals(AddEducationInfoActivity.class.getName(), nextStarted(wizard).getComponent().getClassName());
        JsonObject work = records("work_experiences").get(0);
        assertEquals("高级工程师", str(work, "possie"));
        // The date is the loaded entry's, saved without change.
        assertEquals("2015-7-1", str(work, "date_from"));
    }

    @Test
    public void educationIsSavedWithItsCertificate() throws Exception {
        loginUser4();
        Activity screen = start(AddEducationInfoActivity.class, new Intent());
        waitUntil("the server's education", () -> shows(screen, "北京科技大学") && shows(screen, "学士"));
        // Only the existing education entry gets a certificate; its other fields come from the
        // server and must be saved as loaded.
        View certificate = row(screen, 0).findViewById(R.id.image_card_one);
        pickPhoto(screen, certificate, 200, photo("diploma.jpg"));
        waitUntil("the upload", () -> certificate.getTag() != null);
        tap(screen, R.id.sub);
        waitUntil("the next step", screen::isFinishing);
        assertEquals(AddHornerActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        JsonObject education = records("education_experiences").get(0);
        assertEquals("北京科技大学", str(education, "school_name"));
        assertEquals(3, Store.num(education, "degree_id"));
        assertEquals(certificate.getTag(), str(education, "certificate_path"));
        assertTrue(server.store.files.containsKey(str(education, "certificate_path").substring(1)));
    }

    @Test
    public void honoursAreAddedWithACertificateAndTheWizardEnds() throws Exception {
        loginUser4();
        Activity screen = start(AddHornerActivity.class, new Intent());
        waitUntil("the server's honours", () -> shows(screen, "优秀青年工程师"));
        tap(screen, R.id.rel_add_item);
        // The added honour is row 1, after the server's existing one, and it gets both a name and
        // a certificate before submitting.
        type(row(screen, 1), R.id.item_add_skill_edit_name, "省科技进步二等奖");
        View certificate = row(screen, 1).findViewById(R.id.image_card_one);
        pickPhoto(screen, certificate, 200, photo("award.jpg"));
        waitUntil("the upload", () -> certificate.getTag() != null);
        tap(screen, R.id.sub);
        waitUntil("the end", screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> honors = records("honors");
        // The existing honour and the new one give two rows, and this last wizard screen finishes
        // with a success toast.
        assertEquals(2, honors.size());
        assertEquals("省科技进步二等奖", str(honors.get(1), "honor_name"));
        assertEquals(certificate.getTag(), str(honors.get(1), "certificate_path"));
    }
}
