/*
 * Drives a company account through the user centre and checks both the screens and the stub
 * server's stored state. buyContact goes from the centre to the talent pool, taps the collect
 * button on 张明's row, confirms the 100-point price in the dialog and returns the talent screen.
 * The two point tests share that flow: one uses the stored balance, and the other first lowers it
 * to 50. myExhibitions checks the company's own exhibition list and that a row opens the web
 * detail page.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyExhibitionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyTalentActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.PersonDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A company's talent pool with contact details bought with points, and its exhibitions. */
public class CompanyTest extends UserCentreCase {

    /** Asks for 张明's contact details and confirms the price in points. */
    private CompanyTalentActivity buyContact() throws Exception {
        CompanyTalentActivity talents = tap(centre(loginCompany()), R.id.rel_company_experts, CompanyTalentActivity.class);
        waitUntil("the talent pool", () -> shows(talents, "张明") && shows(talents, "李华"));
        rowOf(talents.findViewById(R.id.searc_list), "张明").findViewById(R.id.tv_btn_collect).performClick();
        PersonDialogActivity confirm = follow(talents, PersonDialogActivity.class);
        assertTrue(shows(confirm, "确认消耗100积分获取该专家的联系方式？"));
        confirm.findViewById(R.id.rel_sub).performClick();
        // Robolectric does not route a finished activity's result back to its caller on its own,
        // so the confirmation dialog's result code is handed to the talent screen by hand.
        shadowOf(talents).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), null);
        return talents;
    }

    @Test
    public void contactDetailsCostPoints() throws Exception {
        CompanyTalentActivity talents = buyContact();
        // The confirmation dialog was already taken by follow, so the next PersonDialogActivity
        // started by the talent screen is the one that shows the phone number.
        PersonDialogActivity contact = follow(talents, PersonDialogActivity.class);
        assertTrue(shows(contact, "联系电话：13800000001"));
        // With a price of 100 points, a balance of 1900 means user 2 started with 2000 in the stub
        // store and was charged exactly once.
        assertEquals(1900, serverUser(2).get("user_points").getAsInt());
        assertEquals(1, serverList("contact_purchases").size());
    }

    /** Too few points: the server refuses and keeps the points. */
    @Test
    public void tooFewPointsIsRefused() throws Exception {
        // Lowers the company's balance below the price before the flow starts, so the server sees
        // 50 against 100.
        serverUser(2).addProperty("user_points", 50);
        buyContact();
        // On refusal no contact dialog is expected; the server's message only appears as a toast.
        waitUntil("the refusal", () -> "积分不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, serverUser(2).get("user_points").getAsInt());
        assertTrue(serverList("contact_purchases").isEmpty());
    }

    @Test
    public void myExhibitions() throws Exception {
        CompanyExhibitionActivity mine = tap(centre(loginCompany()), R.id.rel_company_exhibition, CompanyExhibitionActivity.class);
        waitUntil("my exhibitions", () -> shows(mine, "环保阻燃材料") && shows(mine, "到期:2027-12-31"));
        assertTrue(shows(mine, "已上架") && shows(mine, "智能检测平台"));
        rowOf(mine.findViewById(R.id.recyclerView), "智能检测平台").findViewById(R.id.content).performClick();
        Intent web = nextStarted(mine);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/appexhibition/detail/3"));
    }
}
