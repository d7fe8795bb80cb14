/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The app's link to WeChat.
 */
public interface IWXAPI {
    /** Hands the answer that the intent carries to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Sends the request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
