/*
 * Robolectric test of the member card screen for user 1, opened from the user centre's first row.
 * It checks the card's name, number and expiry, the person row's renewal price and the company
 * row's register label. It then saves the e-card, which writes one image to the public
 * Pictures/engine folder while the server's store holds the card file. Finally it starts a renewal
 * order whose amount and trade type are checked.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCenterVipActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPayOrderActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The member card, its e-card image, the renewal amount and a renewal order. */
public class MembershipTest extends UserCentreCase {

    @Test
    public void eCardAndRenewal() throws Exception {
        UserCenterVipActivity vip = tap(centre(loginPerson()), R.id.rel_01, UserCenterVipActivity.class);
        assertTrue(shows(vip, "张明") && shows(vip, "NO.M2019001") && shows(vip, "有效期 / Date Expired：2027-12-31"));
        View person = rowOf(vip.findViewById(R.id.viewpager), "个人会员");
        waitUntil("the renewal amount", () -> texts(person).contains("200"));
        assertTrue(texts(rowOf(vip.findViewById(R.id.viewpager), "企业会员")).contains("立即注册"));

        // Granted first so that the save can write the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        vip.findViewById(R.id.sub).performClick();
        waitUntil("the saved e-card", () -> "下载成功，请前往相册查看".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.files.containsKey("cards/member_1.png"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "engine");
        // Exactly one file is in the folder after one save.
        assertEquals(1, saved.listFiles().length);

        person.findViewById(R.id.tv_sub).performClick();
        UserPayOrderActivity pay = follow(vip, UserPayOrderActivity.class);
        waitUntil("the renewal order", () -> shows(pay, "会员续费"));
        assertTrue(shows(pay, "¥ 200.0"));
        // The first order in the server's list is this renewal, with trade type 1.
        assertEquals(1, serverList("orders").get(0).get("trade_type_id").getAsInt());
    }
}
