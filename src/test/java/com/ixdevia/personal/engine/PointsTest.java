/*
 * Checks the points screens of the signed-in person. Buying a package creates a server order, and
 * the pay screen's Alipay and WeChat choices each record a payment type without paying. A paid
 * order raises the balance. Because the test cannot really pay, the paid case edits the stub
 * server's order and user directly, then starts the WeChat callback screen with a success response
 * as the platform would. The last test opens the history, the earning rules and the rule text from
 * the points screen.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.PonitRulDetailActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPayOrderActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPointActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPointRecoderActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPointRuleActivity;
import com.ixdevia.personal.engine.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The points screen, its history and rules, and paying a points order. */
public class PointsTest extends UserCentreCase {

    /**
     * Every test starts here: log in, open the centre, tap the points row, and wait for the
     * package grid to load, shown by one of its prices appearing.
     */
    private UserPointActivity points() throws InterruptedException {
        IndexActivity index = centre(loginPerson());
        UserPointActivity points = tap(index, R.id.rel_points, UserPointActivity.class);
        waitUntil("the packages", () -> shows(points, "50元"));
        return points;
    }

    /** Buy 500 points; Alipay and WeChat Pay answer unpaid, the order stays unpaid. */
    @Test
    public void buyingPointsMakesAnOrderThatStaysUnpaid() throws Exception {
        UserPointActivity points = points();
        // The first point label holds the server's starting balance of 500, which the later
        // assertions build on.
        assertEquals("500", texts(points.findViewById(R.id.tv_point)).get(0));
        assertTrue(shows(points, "3000") && shows(points, "300元"));
        // Submitting before any package is picked only shows a prompt, and the empty order list
        // shows no order was created.
        points.findViewById(R.id.rel_sub).performClick();
        assertEquals("请选择要充值积分数", ShadowToast.getTextOfLatestToast());
        assertTrue(serverList("orders").isEmpty());
        idle();

        GridView grid = points.findViewById(R.id.pont_grid);
        // Position 1 is the second package, which the pay screen then names as 500 points for an
        // amount of 50.0.
        grid.performItemClick(null, 1, 1);
        points.findViewById(R.id.rel_sub).performClick();
        UserPayOrderActivity pay = follow(points, UserPayOrderActivity.class);
        waitUntil("the order", () -> shows(pay, "积分充值500分"));
        JsonObject order = serverList("orders").get(0);
        // A delta of 0 makes the amount match exactly.
        assertEquals(50.0, order.get("amount").getAsDouble(), 0);
        assertTrue(shows(pay, "¥ 50.0") && shows(pay, str(order, "order_number")));
        pay.findViewById(R.id.rel_alipay).performClick();
        idle();
        pay.findViewById(R.id.sub).performClick();
        waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting with Alipay selected records payment type 1 on the order, and the unpaid
        // answer shows up as a failure toast.
        assertEquals(1, order.get("payment_type_id").getAsInt());
        pay.findViewById(R.id.rel_wechat).performClick();
        idle();
        pay.findViewById(R.id.sub).performClick();
        // With WeChat selected the pay screen opens the WeChat entry screen. Sending to WeChat
        // fails in the test, so that screen finishes with a failure toast while the pay screen
        // stays open and the type becomes 2.
        WXPayEntryActivity wechat = follow(pay, WXPayEntryActivity.class);
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order.get("payment_type_id").getAsInt());
        assertTrue(wechat.isFinishing());
        assertFalse(pay.isFinishing());
        assertFalse(order.get("paid").getAsBoolean());
        // Neither attempt paid the order, so the balance is still the starting 500.
        assertEquals(500, serverUser(1).get("user_points").getAsInt());
    }

    /** The paid path: the test pays the order in the server's place and answers as WeChat does. */
    @Test
    public void aPaidOrderCreditsThePoints() throws Exception {
        UserPointActivity points = points();
        ((GridView) points.findViewById(R.id.pont_grid)).performItemClick(null, 0, 0);
        points.findViewById(R.id.rel_sub).performClick();
        UserPayOrderActivity pay = follow(points, UserPayOrderActivity.class);
        waitUntil("the order", () -> shows(pay, "积分充值100分"));
        // No payment method is tapped here, and submitting still reaches the WeChat entry screen.
        pay.findViewById(R.id.sub).performClick();
        follow(pay, WXPayEntryActivity.class);

        // The payment platform's notice, in the server's place: the order is paid and its points credited.
        JsonObject order = server.store.get("orders", "order_id", 1);
        order.addProperty("paid", true);
        // The order's points are credited by hand: the starting 500 plus the order's 100 gives the
        // 600 the screen must later show.
        serverUser(1).addProperty("user_points", serverUser(1).get("user_points").getAsInt() + order.get("point").getAsInt());
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        // The success code is serialised into a Bundle the way WeChat's answer arrives, so
        // starting the entry screen with it runs its response handling.
        resp.toBundle(answer);
        WXPayEntryActivity wechat = start(WXPayEntryActivity.class, new Intent().putExtras(answer));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing() && wechat.isFinishing());

        // Returning to the points screen is what makes it show the new balance from the server.
        back(points);
        waitUntil("the new balance", () -> shows(points, "600"));
        assertEquals(600, serverUser(1).get("user_points").getAsInt());
    }

    /** The history, the earning rules and the rule text. */
    @Test
    public void historyAndRules() throws Exception {
        UserPointActivity points = points();
        // Each of the three screens is opened from the same points screen, which stays the
        // starting point throughout.
        UserPointRecoderActivity history = tap(points, R.id.rel_recoder, UserPointRecoderActivity.class);
        waitUntil("the records", () -> shows(history, "发布文章"));
        assertTrue(shows(history, "完善个人资料") && shows(history, "20积分"));

        UserPointRuleActivity rules = tap(points, R.id.rel_get_rule, UserPointRuleActivity.class);
        waitUntil("the rules", () -> shows(rules, "+100积分"));
        assertTrue(shows(rules, "提问者悬赏设置积分 x80.0%") && shows(rules, "+2积分"));

        // The header button, not a list row, opens the rule text.
        PonitRulDetailActivity text = tap(points, R.id.head_sure, PonitRulDetailActivity.class);
        waitUntil("the rule text", () -> shows(text, "积分规则说明"));
        assertTrue(shows(text, "1元兑换10积分"));
    }
}
