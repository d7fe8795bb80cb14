/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written for this project. There is no
 * Alipay app on this device and no payment gateway to reach, so nothing is ever paid: every payment
 * is answered at once with resultStatus "4000" (the order was not paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string with Alipay.
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The payment's answer as Alipay gives it: "resultStatus" ("9000" paid), "result", "memo".
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.i("PayTask", "no Alipay app for " + activity.getPackageName() + ": order not paid");
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "4000");
        answer.put("result", "");
        answer.put("memo", "订单支付失败");
        return answer;
    }
}
