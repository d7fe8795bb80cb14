/*
 * Checks the user-centre tab and the profile screens for a person and for a company member, each
 * starting from the index opened after that member's log-in. Summary rows are checked by the class
 * of the screen each tap starts. The profile edits run from the profile screen through to the edit
 * screen: the tests fill and submit the form, check the saved records in server.store, and then
 * hand the profile a result so that it reloads. The tap, follow and centre helpers start each next
 * screen from the intent the previous one sent.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Store.num;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.UserAgreementActivity;
import com.ixdevia.personal.engine.framework.message.MessageIndexActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.AboutUsAcvitity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyExhibitionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyTalentActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MessageSettingActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MyAccountSettingActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UpdateCompanyFinishActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UpdateUserInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionCenterActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserAttentionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCenterVipActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCollectActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCreateActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPointActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserQuestionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserRelevantActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserSecertyActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserVerifyActivity;
import com.suke.widget.SwitchButton;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The user-centre tab, the person's profile and the company's profile. */
public class UserCentreTest extends UserCentreCase {

    @Test
    public void thePersonsSummaryAndItsRows() throws Exception {
        IndexActivity index = centre(loginPerson());
        // The member number appears only after the user detail has loaded, so the checks below
        // wait for it and then read filled-in views.
        waitUntil("the summary", () -> shows(index, "会员号：M2019001"));
        assertTrue(server.calls.contains("GET /user/get_user_detail"));
        assertEquals("张明", texts(index.findViewById(R.id.tv_name)).get(0));
        assertEquals("LV.2", texts(index.findViewById(R.id.tv_level)).get(0));
        assertEquals("1", texts(index.findViewById(R.id.tv_attention)).get(0));
        assertEquals("1", texts(index.findViewById(R.id.tv_fans)).get(0));
        assertEquals("500", texts(index.findViewById(R.id.tv_num)).get(0));
        // The company-only rows are hidden for a person. The company test expects the same block
        // to be visible.
        assertEquals(View.GONE, index.findViewById(R.id.lin_company_user).getVisibility());

        // A LinkedHashMap keeps the rows in the order they were put, so the taps run in this
        // order. Several rows open the same screen: attention and fans both open
        // UserAttentionActivity, and tv_update_user and rel_04 both open UserInfoActivity.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.tv_update_user, UserInfoActivity.class);
        rows.put(R.id.rel_attention, UserAttentionActivity.class);
        rows.put(R.id.rel_fans, UserAttentionActivity.class);
        rows.put(R.id.rel_points, UserPointActivity.class);
        rows.put(R.id.rl_verify, UserVerifyActivity.class);
        rows.put(R.id.rel_with_me, UserRelevantActivity.class);
        rows.put(R.id.rel_collect, UserCollectActivity.class);
        rows.put(R.id.rel_create, UserCreateActivity.class);
        rows.put(R.id.rel_question, UserQuestionActivity.class);
        rows.put(R.id.rel_01, UserCenterVipActivity.class);
        rows.put(R.id.rel_02, UserActionCenterActivity.class);
        rows.put(R.id.rel_03, MessageIndexActivity.class);
        rows.put(R.id.rel_04, UserInfoActivity.class);
        rows.put(R.id.rel_05, MessageSettingActivity.class);
        rows.put(R.id.rel_06, MyAccountSettingActivity.class);
        rows.put(R.id.rel_07, UserAgreementActivity.class);
        rows.put(R.id.rel_08, UserSecertyActivity.class);
        rows.put(R.id.rel_09, AboutUsAcvitity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            index.findViewById(row.getKey()).performClick();
            // The idle lets the click's work finish before the started intent is read.
            idle();
            assertEquals(row.getValue().getName(), nextStarted(index).getComponent().getClassName());
        }
    }

    @Test
    public void theCompanysSummaryShowsItsRows() throws Exception {
        // loginCompany gives an index intent for a company member. Its summary shows the company's
        // name and member number where a person's would be.
        IndexActivity index = centre(loginCompany());
        waitUntil("the summary", () -> shows(index, "会员号：C2019001"));
        assertTrue(shows(index, "华材科技有限公司"));
        assertTrue(shows(index, "企业资料"));
        assertEquals(View.VISIBLE, index.findViewById(R.id.lin_company_user).getVisibility());
        // tap checks the started screen's class and starts it. The idle after each tap settles the
        // index before it is tapped again.
        tap(index, R.id.rel_company_experts, CompanyTalentActivity.class);
        idle();
        tap(index, R.id.rel_company_exhibition, CompanyExhibitionActivity.class);
        idle();
        tap(index, R.id.tv_update_user, CompanyInfoActivity.class);
    }

    @Test
    public void myProfileItsVisibilityAndItsEdit() throws Exception {
        UserInfoActivity info = tap(centre(loginPerson()), R.id.tv_update_user, UserInfoActivity.class);
        waitUntil("the profile", () -> shows(info, "北京市东城区"));
        for (String shown : new String[]{"硕士研究生", "中共党员", "金属材料,高分子材料", "金属材料热处理", "北方材料研究院", "北京科技大学", "学会青年科技奖"}) {
            assertTrue(shown, shows(info, shown));
        }
        ((SwitchButton) info.findViewById(R.id.honor_switch_button)).setChecked(true);
        // Switching the honour visibility saves it to the server at once. The test waits until the
        // first person_infos record has show_honor set to true.
        waitUntil("the visibility saved", () -> server.store.list("person_infos").get(0).get("show_honor").getAsBoolean());

        // head_sure on the profile opens the edit screen, which is filled in from the current
        // profile and so shows 张明 in its name field.
        info.findViewById(R.id.head_sure).performClick();
        UpdateUserInfoActivity edit = follow(info, UpdateUserInfoActivity.class);
        assertEquals("张明", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("张明远");
        ((CheckBox) edit.findViewById(R.id.cb_promise)).setChecked(true);
        edit.findViewById(R.id.head_sure).performClick();
        waitUntil("the edit", edit::isFinishing);
        assertEquals("编辑成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The new name is stored on server user 1. The skill and the single honour must still
        // belong to user 1, so the edit kept the lists it did not change.
        assertEquals("张明远", str(serverUser(1), "user_name"));
        assertEquals("金属材料热处理", str(server.store.where("skills", o -> num(o, "user_id") == 1).get(0), "skill_name"));
        assertEquals(1, server.store.where("honors", o -> num(o, "user_id") == 1).size());

        // The edit was started for a result, and the profile gets result code 208 with no data.
        // That code must make it reload, so the new name appears.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 208, null);
        waitUntil("the reloaded profile", () -> shows(info, "张明远"));
    }

    @Test
    public void theCompanyProfileItsEditAndItsContact() throws Exception {
        CompanyInfoActivity info = tap(centre(loginCompany()), R.id.tv_update_user, CompanyInfoActivity.class);
        waitUntil("the company", () -> shows(info, "北京市海淀区中关村大街1号"));
        assertTrue(shows(info, "李华"));
        assertTrue(shows(info, "www.huacai.example.com"));

        info.findViewById(R.id.head_sure).performClick();
        UpdateCompanyFinishActivity edit = follow(info, UpdateCompanyFinishActivity.class);
        assertEquals("华材科技有限公司", ((EditText) edit.findViewById(R.id.edit_company_name)).getText().toString());
        // Changing the contact opens a popup. The member number typed into it, M2019001, is the
        // person member's number, and that person's phone then shows as the contact.
        edit.findViewById(R.id.update_contact).performClick();
        idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.item_add_skill_edit_name)).setText("M2019001");
        popup.findViewById(R.id.btn_sub).performClick();
        waitUntil("the new contact", () -> shows(edit, "13800000001"));
        // The contact is stored as user 2's contact_user_id, and 1 is the person member's id.
        assertEquals(1, Store.num(serverUser(2), "contact_user_id"));

        edit.findViewById(R.id.tv_getcode).performClick();
        // The code is requested for the contact's phone, and the server records it in smsCodes
        // under that number. The test reads it from there and types it back.
        waitUntil("the code", () -> server.store.smsCodes.containsKey("13800000001"));
        ((EditText) edit.findViewById(R.id.edit_mobile_code)).setText(server.store.smsCodes.get("13800000001"));
        ((EditText) edit.findViewById(R.id.item_add_skill_edit_introduce)).setText("新材料研发与检测服务。");
        ((CheckBox) edit.findViewById(R.id.cb_promise)).setChecked(true);
        edit.findViewById(R.id.sub).performClick();
        waitUntil("the edit", edit::isFinishing);
        // The description saved on server user 2 must equal what was typed into the introduction
        // field.
        assertEquals("新材料研发与检测服务。", str(serverUser(2), "description"));

        // Result code 211 makes the company profile reload, after which it shows both the new
        // description and the new contact's name, 张明.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 211, null);
        waitUntil("the reloaded company", () -> shows(info, "新材料研发与检测服务。"));
        assertTrue(shows(info, "张明"));
    }
}
