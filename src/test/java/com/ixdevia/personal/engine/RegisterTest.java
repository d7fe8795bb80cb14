/*
 * Tests registration of a person and of a company through the registration and company-finish
 * screens, against a local server. Each test goes from the login screen to registration with an
 * account type, asks the server for an SMS code and types it back in. It then checks the messages,
 * the screens that follow, the stored user and the saved login. The company case adds a contact
 * member number, two image uploads, a region pick and a second code sent to the contact.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.LoginActivity;
import com.ixdevia.personal.engine.framework.login.RegisterActivity;
import com.ixdevia.personal.engine.framework.login.RegisterCompanyFinishActivity;
import com.ixdevia.personal.engine.framework.login.RegisterPersonInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Register a person, register a company. */
public class RegisterTest extends MemberTest {

    /**
     * Type 1 registers a person and type 2 a company, as the tests below rely on.
     */
    private Activity registerFromLogin(int type) throws Exception {
        guestStart();
        Activity login = start(LoginActivity.class, new Intent().putExtra("type", type));
        tap(login, R.id.tv_go_register);
        return start(RegisterActivity.class, nextStarted(login));
    }

    /**
     * Returns the code the server recorded for that mobile, once the sent message shows.
     */
    private String askCode(Activity screen, String mobile) throws Exception {
        ((EditText) screen.findViewById(R.id.edit_username)).setText(mobile);
        tap(screen, R.id.tv_getcode);
        waitUntil("the code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return server.store.smsCodes.get(mobile);
    }

    /**
     * A linear search through the server's users; returns null when none has that mobile, which is
     * how a test checks that no user was created.
     */
    private JsonObject serverUser(String mobile) {
        for (JsonObject u : serverList("users")) if (mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    @Test
    public void aPersonRegistersWithTheCodeAndGoesOnToTheProfile() throws Exception {
        Activity register = registerFromLogin(1);
        // The member-number field shows only for companies.
        assertFalse(register.findViewById(R.id.edit_member_num).isShown());
        // The code goes into `edit_pwd` and the password into `edit_pwd_again`, as these screens
        // use those fields.
        String code = askCode(register, "13900000009");
        ((EditText) register.findViewById(R.id.edit_pwd)).setText(code);
        ((EditText) register.findViewById(R.id.edit_pwd_again)).setText("pass99");
        tap(register, R.id.rel_btn_login);
        waitUntil("the registration", register::isFinishing);
        Intent next = nextStarted(register);
        assertEquals(RegisterPersonInfoActivity.class.getName(), next.getComponent().getClassName());

        JsonObject user = serverUser("13900000009");
        assertEquals("pass99", str(user, "password"));
        // Registration logs the new user in: the token is held by the application and the user id
        // is kept in the "login_msg" preferences.
        assertEquals(str(user, "access_token"), MyApplication.getInstance().getToken());
        assertEquals(Store.num(user, "user_id"), RuntimeEnvironment.getApplication()
                .getSharedPreferences("login_msg", 0).getInt("userId", 0));

        // The new password then works for a normal login and leads to the index.
        assertEquals(IndexActivity.class.getName(), login("13900000009", "pass99", 1).getComponent().getClassName());
    }

    @Test
    public void registrationChecksItsFieldsAndTheServerRefusesAWrongCode() throws Exception {
        Activity register = registerFromLogin(1);
        // With no mobile entered, asking for a code is refused before any request.
        tap(register, R.id.tv_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Chooses a six-digit code that differs from the one actually sent.
        String wrong = askCode(register, "13900000009").equals("000000") ? "111111" : "000000";
        ((EditText) register.findViewById(R.id.edit_pwd)).setText("12345");
        tap(register, R.id.rel_btn_login);
        assertEquals("请输入正确格式的验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.edit_pwd)).setText(wrong);
        ((EditText) register.findViewById(R.id.edit_pwd_again)).setText("pass");
        // "pass" has 4 characters, below the 6-to-20 range.
        tap(register, R.id.rel_btn_login);
        assertEquals("请输入6~20位字符密码", ShadowToast.getTextOfLatestToast());
        // The local checks send nothing.
        assertFalse(server.calls.contains("POST /account/person_register"));

        ((EditText) register.findViewById(R.id.edit_pwd_again)).setText("pass99");
        // With a valid password, only the server can reject the wrong code.
        tap(register, R.id.rel_btn_login);
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(serverUser("13900000009"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aCompanyRegistersWithItsContactMemberLicenceAndRegion() throws Exception {
        Activity register = registerFromLogin(2);
        assertTrue(register.findViewById(R.id.edit_member_num).isShown());
        String code = askCode(register, "13900000010");
        ((EditText) register.findViewById(R.id.edit_pwd)).setText(code);
        ((EditText) register.findViewById(R.id.edit_pwd_again)).setText("corp88");
        tap(register, R.id.rel_btn_login);
        // A company must name its contact's member number before going on.
        assertEquals("请输入联系人会员号", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.edit_member_num)).setText("M2019001");
        tap(register, R.id.rel_btn_login);
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent the wait found.
        waitUntil("the contact", () -> (next[0] = nextStarted(register)) != null);
        assertEquals(RegisterCompanyFinishActivity.class.getName(), next[0].getComponent().getClassName());

        Activity finish = start(RegisterCompanyFinishActivity.class, next[0]);
        // The contact looked up by that member number shows with name and mobile.
        assertTrue(shows(finish, "张明") && shows(finish, "13800000001"));
        View head = finish.findViewById(R.id.user_head);
        // Picks go through request codes 199 for the logo and 200 for the licence; each view gets
        // a tag after its upload.
        pickPhoto(finish, head, 199, photo("logo.jpg"));
        waitUntil("the logo upload", () -> head.getTag() != null);
        View licenceView = finish.findViewById(R.id.image_card_one);
        pickPhoto(finish, licenceView, 200, photo("licence.jpg"));
        waitUntil("the licence upload", () -> licenceView.getTag() != null);
        pickRegion(finish, finish.findViewById(R.id.rel_select_address), "北京市", "北京市", "东城区");
        assertTrue(shows(finish, "北京市北京市东城区"));
        ((EditText) finish.findViewById(R.id.edit_company_name)).setText("京华新材料有限公司");
        ((EditText) finish.findViewById(R.id.edit_address)).setText("东城区和平里大街8号");
        ((EditText) finish.findViewById(R.id.edit_phone)).setText("010-64000000");
        ((EditText) finish.findViewById(R.id.edit_email)).setText("info@jinghua.example.com");
        ((EditText) finish.findViewById(R.id.item_add_skill_edit_introduce)).setText("从事高性能合金材料研发");
        // The promise box must be ticked; the first submit then stops only at the missing code.
        tap(finish, R.id.cb_promise);
        tap(finish, R.id.sub);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        tap(finish, R.id.tv_getcode);
        // This code goes to the contact's mobile, not to the company's.
        waitUntil("the contact's code", () -> server.store.smsCodes.containsKey("13800000001"));
        ((EditText) finish.findViewById(R.id.edit_mobile_code)).setText(server.store.smsCodes.get("13800000001"));
        tap(finish, R.id.sub);
        waitUntil("the registration", finish::isFinishing);
        // After registering, the next screen is opened at position 4.
        assertEquals(4, nextStarted(finish).getIntExtra("position", 0));

        JsonObject company = serverUser("13900000010");
        assertEquals(2, Store.num(company, "user_type_id"));
        assertEquals("京华新材料有限公司", str(company, "user_name"));
        // The chosen region is expected to be stored as id 10101.
        assertEquals(10101, Store.num(company, "region_id"));
        assertEquals(1, Store.num(company, "contact_user_id"));
        assertEquals(licenceView.getTag(), str(company, "business_license_path"));
        assertEquals(head.getTag(), str(company, "head_image_path"));
        String licence = str(company, "business_license_path");
        // File keys are stored without the path's leading slash.
        assertTrue(server.store.files.containsKey(licence.substring(1)));
        assertEquals(str(company, "access_token"), MyApplication.getInstance().getToken());
    }
}
