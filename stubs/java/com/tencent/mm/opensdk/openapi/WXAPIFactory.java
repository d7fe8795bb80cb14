/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project.
 * There is no WeChat app on this device, so nothing is ever paid: a pay request can't be sent and
 * is answered at once, the way WeChat answers, by starting the app's wxapi.WXPayEntryActivity with
 * a PayResp whose code is ERR_SENT_FAILED.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Makes the app's IWXAPI.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || extras.getInt("_wxapi_command_type") != PayResp.COMMAND_PAY) {
                    return false;
                }
                handler.onResp(new PayResp(extras));
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "no WeChat app for " + appId + ": request not sent");
                if (req instanceof PayReq) {
                    PayResp resp = new PayResp();
                    resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
                    Bundle bundle = new Bundle();
                    resp.toBundle(bundle);
                    Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                            .putExtras(bundle);
                    if (!(context instanceof Activity)) {
                        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(answer);
                }
                return false;
            }
        };
    }
}
