/*
 * Drives the signed-in person's event screens against the stub server and checks both what the
 * screens show and what the server's store holds afterwards. The main test goes from the
 * registrations list to a registration's letter image, then opens its detail and edits the
 * attendee's position through an editor that returns a result. It then feeds a picked voucher file
 * back as a picker result, so the upload, the toast and the new review status can be checked. A
 * second test stops the server after the detail has loaded so that only the voucher upload fails,
 * and a third opens the separate joined-activities list.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionCenterActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionConfirmationActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionDetailActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionInfoEditActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserJionActionActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My event registrations, their detail, the attendee info and the voucher image. */
public class MyEventsTest extends UserCentreCase {

    @Test
    public void registrationsDetailEditAndVoucher() throws Exception {
        // The registrations screen is reached by tapping its row in the user centre, so the login
        // and centre helpers must run first.
        UserActionCenterActivity mine = tap(centre(loginPerson()), R.id.rel_02, UserActionCenterActivity.class);
        waitUntil("my registrations", () -> shows(mine, "复合材料检测技术培训") && shows(mine, "报名成功"));
        ViewGroup list = mine.findViewById(R.id.recyclerView);
        rowOf(list, "2021新材料学术年会").findViewById(R.id.tv_check_img).performClick();
        UserActionConfirmationActivity letter = follow(mine, UserActionConfirmationActivity.class);
        // The letter screen gets the stored image key as an extra, and that same key must exist in
        // the server's file store for the image to be served.
        assertEquals("letters/apply_1.png", letter.getIntent().getStringExtra("img_path"));
        assertTrue(server.store.files.containsKey("letters/apply_1.png"));

        rowOf(list, "复合材料检测技术培训").findViewById(R.id.tv_look).performClick();
        UserActionDetailActivity detail = follow(mine, UserActionDetailActivity.class);
        waitUntil("the detail", () -> shows(detail, "待缴费") && shows(detail, "华北材料研究院"));

        detail.findViewById(R.id.btn_submit).performClick();
        // peek leaves the request queued, so follow on the next line can still take it, while the
        // captured intent is kept to answer that same request once the edit is saved.
        Intent editing = shadowOf(detail).peekNextStartedActivityForResult().intent;
        UserActionInfoEditActivity edit = follow(detail, UserActionInfoEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_position)).setText("研究员");
        edit.findViewById(R.id.btn_submit).performClick();
        // The editor finishes only after the save succeeds, so waiting on isFinishing makes the
        // store lookup below see the saved row.
        waitUntil("the saved info", edit::isFinishing);
        JsonObject apply = server.store.find("activity_applies", "apply_id", 2);
        assertEquals("研究员", str(apply, "position"));
        // Delivering RESULT_OK for the captured request and then resuming the detail screen is
        // what lets it show the edited position.
        shadowOf(detail).receiveResult(editing, Activity.RESULT_OK, null);
        back(detail);
        waitUntil("the edited detail", () -> shows(detail, "研究员"));

        // Permissions are granted before the tap so the voucher button starts the picker for a
        // result instead of asking for them; the next step expects that started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.btn_submit_certify).performClick();
        idle();
        // Unlike peek, get removes the request, and its intent is the one the detail screen waits
        // to have answered.
        Intent picking = shadowOf(detail).getNextStartedActivityForResult().intent;
        File voucher = File.createTempFile("voucher", ".jpg");
        // Five bytes are written, which is the length later checked on the stored upload.
        Files.write(voucher.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(voucher.getPath());
        media.setCompressPath(voucher.getPath());
        // putIntentResult packs the one-item media list into a result intent in the form the
        // picker would return it.
        shadowOf(detail).receiveResult(picking, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil("the uploaded voucher", () -> "上传凭证成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The saved path carries one leading character that the file store's keys lack, so it is
        // dropped before the lookup.
        String key = str(apply, "invoice_image_path").substring(1);
        assertEquals(5, server.store.files.get(key).length);
        // After the upload the server sets the registration's review status to 1, and the screen
        // shows the matching label.
        waitUntil("the new status", () -> shows(detail, "审核中"));
        assertEquals("1", str(apply, "review_status_id"));
        assertTrue(apply.has("pay_submitted"));
    }

    @Test
    public void aVoucherThatCannotBeSentSaysSo() throws Exception {
        UserActionCenterActivity mine = tap(centre(loginPerson()), R.id.rel_02, UserActionCenterActivity.class);
        waitUntil("my registrations", () -> shows(mine, "复合材料检测技术培训"));
        rowOf(mine.findViewById(R.id.recyclerView), "复合材料检测技术培训").findViewById(R.id.tv_look).performClick();
        UserActionDetailActivity detail = follow(mine, UserActionDetailActivity.class);
        waitUntil("the detail", () -> shows(detail, "待缴费"));
        // Stopping the server only after the detail has loaded leaves the screen usable, so the
        // voucher upload is the only request that fails.
        server.stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.btn_submit_certify).performClick();
        idle();
        File voucher = File.createTempFile("voucher", ".jpg");
        Files.write(voucher.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        // Only the compressed path is set here, and that is enough to reach the upload, since the
        // failure toast is what follows.
        media.setCompressPath(voucher.getPath());
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil("the failed upload", () -> "上传凭证失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The older list of my activities, hosted by UserJionActionActivity. */
    @Test
    public void joinedActivities() throws Exception {
        // The returned intent is not needed here; the login only has to set up the session before
        // the list opens with an empty intent.
        loginPerson();
        UserJionActionActivity joined = start(UserJionActionActivity.class, new Intent());
        waitUntil("my activities", () -> shows(joined, "复合材料检测技术培训") && shows(joined, "已通过"));
        assertTrue(shows(joined, "未提交") && shows(joined, "提交信息"));
    }
}
