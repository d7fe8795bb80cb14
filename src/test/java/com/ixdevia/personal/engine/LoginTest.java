/*
 * Robolectric tests of the sign-in screens against the stub server, using MemberTest's tap
 * helpers. Each screen is started from the intent its predecessor recorded (nextStarted);
 * Robolectric does not launch it by itself. The tests cover the user-centre tab's route to the
 * type choice and login, and the session a good login saves in several places. They also cover the
 * local field checks, the server's refusal, and a password reset with the SMS code read from the
 * server's store. The agreement and privacy pages are checked last.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.localdata.UserData;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.LoginActivity;
import com.ixdevia.personal.engine.framework.login.ResetPwdActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.login.UserAgreementActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserSecertyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import models.BaseUser;

/** Choose the account type, log in, reset the password, read the agreement. */
public class LoginTest extends MemberTest {

    @Test
    public void theUserCentreTabOpensTheTypeChoiceAndThenTheLogin() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        // For a guest, the fifth tab starts the account-type choice.
        tap(index, R.id.navigation_5);
        idle();
        Activity select = start(SelectTypeActivity.class, nextStarted(index));
        tap(select, R.id.rel_company);
        tap(select, R.id.btn_tologin);
        Intent login = nextStarted(select);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Choosing rel_company sends type 2; the other tests start the login with type 1 directly.
        assertEquals(2, login.getIntExtra("type", 0));
        Activity screen = start(LoginActivity.class, login);
        assertTrue(shows(screen, "忘记密码"));
    }

    @Test
    public void loginSavesTheSessionAndShowsTheUserCentre() throws Exception {
        Intent next = loginPerson();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // Position 4, the fifth tab, is the user centre.
        assertEquals(4, next.getIntExtra("position", 0));
        // The server's token for user 1 is the value every local copy must hold.
        String token = str(serverUser(1), "access_token");
        assertFalse(token.isEmpty());
        Context app = RuntimeEnvironment.getApplication();
        // The same token is kept in the login_msg preferences (mode 0, private), in MyApplication
        // and in BaseUser. User id 1 is kept in both places that hold an id.
        assertEquals(token, app.getSharedPreferences("login_msg", 0).getString("token", ""));
        assertEquals(1, app.getSharedPreferences("login_msg", 0).getInt("userId", 0));
        assertEquals(token, MyApplication.getInstance().getToken());
        assertEquals("张明", UserData.getInstance().getUserById(1).getUser_name());
        assertEquals(token, BaseUser.getInstance().getAccess_token(app));
        assertEquals(1, BaseUser.getInstance().getUser_id(app));

        IndexActivity index = start(IndexActivity.class, next);
        waitUntil("the user centre", () -> shows(index, "张明") && shows(index, "会员号：M2019001"));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        // Called for the guest set-up only; its intent is not used.
        guestStart();
        Activity login = start(LoginActivity.class, new Intent().putExtra("type", 1));
        EditText user = login.findViewById(R.id.edit_username);
        EditText pwd = login.findViewById(R.id.edit_pwd);
        // Both fields are empty, and the account check comes first.
        tap(login, R.id.rel_btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        user.setText("13800000001");
        // Five characters, one below the 6 to 20 range, so the password check stops the request.
        pwd.setText("12345");
        tap(login, R.id.rel_btn_login);
        assertEquals("请输入6~20位字符密码", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("POST /account/login"));

        // Six characters pass the local check, so the request reaches the server. The server
        // refuses it and the screen stays open.
        pwd.setText("654321");
        tap(login, R.id.rel_btn_login);
        waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        guestStart();
        Activity login = start(LoginActivity.class, new Intent().putExtra("type", 1));
        tap(login, R.id.tv_forget_pwd);
        Activity reset = start(ResetPwdActivity.class, nextStarted(login));
        ((EditText) reset.findViewById(R.id.edit_username)).setText("13800000003");
        // The server's store keeps the generated code per mobile, and the test reads it there
        // later.
        tap(reset, R.id.tv_getcode);
        waitUntil("the code", () -> server.store.smsCodes.containsKey("13800000003"));
        ((EditText) reset.findViewById(R.id.edit_pwd)).setText("000000");
        ((EditText) reset.findViewById(R.id.edit_pwd_again)).setText("abc123");
        // On this screen edit_pwd takes the SMS code and edit_pwd_again the new password. The code
        // 000000 is refused, and the server keeps user 3's password 123456.
        tap(reset, R.id.rel_btn_login);
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", str(serverUser(3), "password"));

        String code = server.store.smsCodes.get("13800000003");
        ((EditText) reset.findViewById(R.id.edit_pwd)).setText(code);
        tap(reset, R.id.rel_btn_login);
        // The reset screen finishes only on success.
        waitUntil("the reset", reset::isFinishing);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());

        // The login screen is still open under the finished reset screen. It is reused, first with
        // the old password.
        submitLogin(login, "13800000003", "123456");
        waitUntil("the old password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submitLogin(login, "13800000003", "abc123");
        waitUntil("the login", login::isFinishing);
        // The session now holds the token the server issued to user 3.
        assertEquals(str(serverUser(3), "access_token"), MyApplication.getInstance().getToken());
    }

    @Test
    public void theAgreementComesFromTheServerAndThePrivacyTextFromTheApp() throws Exception {
        guestStart();
        Activity login = start(LoginActivity.class, new Intent().putExtra("type", 1));
        tap(login, R.id.tv_user);
        Activity agreement = start(UserAgreementActivity.class, nextStarted(login));
        waitUntil("the agreement", () -> shows(agreement, "会员应遵守学会章程"));
        // The agreement text was fetched from the server.
        assertTrue(server.calls.contains("GET /declare/agreement"));

        // The privacy page is only waited on for its text; the test makes no server check for it.
        tap(login, R.id.tv_privacy);
        Activity privacy = start(UserSecertyActivity.class, nextStarted(login));
        waitUntil("the privacy text", () -> shows(privacy, "仅在提供服务所必需的范围内"));
    }
}
