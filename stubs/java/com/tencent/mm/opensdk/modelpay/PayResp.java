/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project.
 */
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a PayReq; it travels to the app's wxapi.WXPayEntryActivity as intent extras.
 */
public class PayResp extends BaseResp {
    public static final int COMMAND_PAY = 5;

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", COMMAND_PAY);
        bundle.putInt("_wxapi_baseresp_errcode", errCode);
    }
}
