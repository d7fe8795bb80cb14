/*
 * Drives the account settings screens of the logged-in sample user through the helpers of
 * UserCentreCase. It checks both what the screens show and what the test server recorded: its
 * request log in server.calls and its data through serverUser, serverList and server.store. Each
 * flow fills fields with type, submits with tap and waits with waitUntil for the asynchronous
 * answer. Success cases end with a fresh login that proves the server kept the change, and check
 * cases assert the toast text and that no request went out.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.login.UserAgreementActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.AboutUsAcvitity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MessageSettingActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MyAccountSettingActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserSecertyActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserUpdatePhoneActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserUpdatePwdActivity;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

/** Password, mobile number, log out, cancellation, reminder settings, about us. */
public class AccountSettingTest extends UserCentreCase {

    /**
     * Logs in the sample person, opens the user centre and taps its rel_06 row, which must start
     * MyAccountSettingActivity.
     */
    private MyAccountSettingActivity settings() throws InterruptedException {
        return tap(centre(loginPerson()), R.id.rel_06, MyAccountSettingActivity.class);
    }

    /**
     * Counts the server's users that have a guest field; ending a session registers one more, so
     * tests compare the counts before and after.
     */
    private long guests() {
        return serverList("users").stream().filter(u -> u.has("guest")).count();
    }

    @Test
    public void changingThePasswordEndsTheSessionAndTheNewOneLogsIn() throws Exception {
        MyAccountSettingActivity settings = settings();
        // The settings screen shows the mobile number masked in the middle.
        assertTrue(shows(settings, "138****0001"));
        UserUpdatePwdActivity pwd = tap(settings, R.id.tv_change_pwd, UserUpdatePwdActivity.class);
        long guests = guests();
        type(pwd, R.id.edit_pwd, "123456");
        type(pwd, R.id.edit_new_pwd, "654321");
        tap(pwd, R.id.sub);
        // The screen finishes only after the server has answered, so waiting for that waits out
        // the request.
        waitUntil("the change", pwd::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", str(serverUser(1), "password"));
        // The old session ends by registering a guest, hence exactly one more.
        assertEquals(guests + 1, guests());
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(pwd).getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // Logging in with the new password and getting the same number back proves the server kept
        // the change.
        login("13800000001", "654321", 1);
        assertEquals("13800000001", MyApplication.getInstance().getUser_2().getExt().getMobile());
    }

    @Test
    public void thePasswordChecksSendNothingAndAWrongOldPasswordGetsTheServersMessage() throws Exception {
        UserUpdatePwdActivity pwd = tap(settings(), R.id.tv_change_pwd, UserUpdatePwdActivity.class);
        // An old password of 3 characters, then a new one of 4, both fail the 6 to 20 character
        // rule before anything is sent.
        type(pwd, R.id.edit_pwd, "123");
        type(pwd, R.id.edit_new_pwd, "654321");
        tap(pwd, R.id.sub);
        assertEquals("请输入6~20位字符密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edit_pwd, "123456");
        type(pwd, R.id.edit_new_pwd, "6543");
        // The second check shows the same text, so toasts are cleared first or the earlier toast
        // would satisfy the assertion.
        ShadowToast.reset();
        tap(pwd, R.id.sub);
        assertEquals("请输入6~20位字符密码", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("POST /account/change_password"));

        // A well-formed but wrong old password does reach the server; its refusal text becomes the
        // toast and the screen stays open.
        type(pwd, R.id.edit_pwd, "111111");
        type(pwd, R.id.edit_new_pwd, "654321");
        tap(pwd, R.id.sub);
        waitUntil("the server's answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", str(serverUser(1), "password"));
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void changingTheMobileNumberWithItsCode() throws Exception {
        MyAccountSettingActivity settings = settings();
        UserUpdatePhoneActivity phone = tap(settings, R.id.rel_update_phone, UserUpdatePhoneActivity.class);
        type(phone, R.id.edit_phone, "13900000009");
        tap(phone, R.id.tv_send_code);
        // The test server keeps each sent code under its number, so the test reads the real code
        // from the store.
        waitUntil("the code", () -> server.store.smsCodes.containsKey("13900000009"));
        type(phone, R.id.edit_code, server.store.smsCodes.get("13900000009"));
        type(phone, R.id.edit_pwd, "123456");
        // The change needs the account password as well as the code.
        tap(phone, R.id.sub);
        waitUntil("the change", phone::isFinishing);
        assertEquals("手机号修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", str(serverUser(1), "mobile"));
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(phone).getComponent().getClassName());
        assertTrue(settings.isFinishing());

        login("13900000009", "123456", 1);
        assertEquals("13900000009", MyApplication.getInstance().getUser_2().getExt().getMobile());
    }

    @Test
    public void thePhoneChecksShowTheirMessagesAndSendNothing() throws Exception {
        UserUpdatePhoneActivity phone = tap(settings(), R.id.rel_update_phone, UserUpdatePhoneActivity.class);
        // A 7-digit number is rejected when asking for a code.
        type(phone, R.id.edit_phone, "1390000");
        tap(phone, R.id.tv_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.edit_pwd, "12345");
        // The number is still bad here but the password message wins, so submit checks the
        // password first, then the number, then the 4-digit code.
        tap(phone, R.id.sub);
        assertEquals("请输入6~20位字符密码", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.edit_pwd, "123456");
        // Cleared because the next message repeats one shown earlier.
        ShadowToast.reset();
        tap(phone, R.id.sub);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.edit_phone, "13900000009");
        type(phone, R.id.edit_code, "1234");
        tap(phone, R.id.sub);
        assertEquals("请输入正确格式的验证码", ShadowToast.getTextOfLatestToast());
        // Gives any stray request a second to arrive before checking that none did.
        idleFor(1000);
        assertFalse(server.calls.contains("POST /account/get_mobile_code"));
        assertFalse(server.calls.contains("POST /user/change_mobile"));
    }

    @Test
    public void loggingOutRegistersAGuestAndTheUserCentreAsksToLogIn() throws Exception {
        MyAccountSettingActivity settings = settings();
        long guests = guests();
        tap(settings, R.id.tv_quite_login);
        waitUntil("the guest", settings::isFinishing);
        assertEquals(guests + 1, guests());
        // The newest user is the guest; its token becomes the app's token and is saved in the
        // login_msg preferences.
        JsonObject guest = serverList("users").get(serverList("users").size() - 1);
        assertEquals(str(guest, "access_token"), MyApplication.getInstance().getToken());
        assertEquals(str(guest, "access_token"), settings.getSharedPreferences("login_msg", 0).getString("token", ""));
        assertTrue(ShadowLog.getLogsForTag("MsgTag").stream().anyMatch(l -> l.msg.equals("关闭长连接")));
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        // After logging out, a fresh index screen's user-centre tab leads to the log-in choice.
        IndexActivity index = start(IndexActivity.class, new Intent());
        tap(index, R.id.navigation_5);
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(index).getComponent().getClassName());
    }

    @Test
    public void askingForCancellation() throws Exception {
        // With this system property set, the cancellation entry is asserted to be visible.
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.0");
        MyAccountSettingActivity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_out).getVisibility());
        // The user centre's head picture is fetched in the background; it may come in late.
        waitUntil("the head picture", () -> server.calls.contains("GET /files/head1.png"));
        // Baseline index into server.calls; after it, cancellation must add no request of its own.
        int calls = settled();
        MyDialogActivity cancelled = tap(settings, R.id.tv_out, MyDialogActivity.class);
        tap(cancelled, R.id.rel_close);
        // Started activities are only recorded, so the dialog's result is handed back to settings
        // by hand; closing the dialog gives no success message.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, shadowOf(cancelled).getResultCode(), null);
        assertFalse(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请提交成功，请等待后台人员处理。"));
        MyDialogActivity dialog = tap(settings, R.id.tv_out, MyDialogActivity.class);
        assertTrue(shows(dialog, "确认申请注销账号吗？"));
        tap(dialog, R.id.rel_sub);
        // Confirming ends the dialog with result code 198, which settings answers with the success
        // dialog.
        assertEquals(198, shadowOf(dialog).getResultCode());
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, 198, null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请提交成功，请等待后台人员处理。"));
        List<String> all = new ArrayList<>(server.calls);
        // Only the calls after the baseline are checked, because /signalr/ and /message/ traffic
        // keeps running in the background.
        List<String> after = all.subList(calls, all.size());
        assertTrue("nothing but the background message work: " + after, after.stream()
                .allMatch(call -> call.contains("/signalr/") || call.contains("/message/")));
    }

    /** Waits until the screens' own requests have come in: half a second with none but the hub's. */
    private int settled() throws InterruptedException {
        // Counts requests other than /signalr/ ones, sleeps half a second so background requests
        // can land, runs the looper, and repeats until the count holds: 5 then 7 loops again, 7
        // then 7 stops. The returned size includes /signalr/ calls, so it indexes the full list.
        long seen;
        do {
            seen = server.calls.stream().filter(call -> !call.contains("/signalr/")).count();
            Thread.sleep(500);
            idle();
        } while (server.calls.stream().filter(call -> !call.contains("/signalr/")).count() != seen);
        return server.calls.size();
    }

    @Test
    public void messageReminderSettings() throws Exception {
        MessageSettingActivity setting = tap(centre(loginPerson()), R.id.rel_05, MessageSettingActivity.class);
        EditText email = setting.findViewById(R.id.edit_email);
        // The settings come from the server; its stored email appearing in the field means they
        // have loaded.
        waitUntil("the settings", () -> "zhangming@example.com".contentEquals(email.getText()));
        assertEquals("13800000001", ((EditText) setting.findViewById(R.id.edit_phone)).getText().toString());
        // The email row is hidden at first and shown once the switches are turned on.
        assertEquals(View.GONE, setting.findViewById(R.id.rel_email).getVisibility());
        ((SwitchButton) setting.findViewById(R.id.messgae_switch_button)).setChecked(true);
        ((SwitchButton) setting.findViewById(R.id.email_switch_button)).setChecked(true);
        idleFor(1000);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.rel_email).getVisibility());
        type(setting, R.id.edit_email, "zm@example.com");
        tap(setting, R.id.sub);
        waitUntil("the saved settings", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved settings are the first message_settings record on the server.
        JsonObject saved = serverList("message_settings").get(0);
        assertTrue(saved.get("message_mobile_remind").getAsBoolean());
        assertTrue(saved.get("message_email_remind").getAsBoolean());
        assertEquals("zm@example.com", str(saved, "message_email"));
    }

    @Test
    public void aboutUsShowsTheAppsVersion() throws Exception {
        AboutUsAcvitity about = tap(centre(loginPerson()), R.id.rel_09, AboutUsAcvitity.class);
        // Reads the installed version name, so the expected text follows the build.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(shows(about, "Version" + version));
        tap(about, R.id.rel_update_phone, UserAgreementActivity.class);
        // Lets the first tap's work finish before the next row is tapped.
        idle();
        tap(about, R.id.rel_update_pwd, UserSecertyActivity.class);
    }
}
