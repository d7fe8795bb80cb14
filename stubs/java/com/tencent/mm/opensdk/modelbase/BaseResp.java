/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project.
 */
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer to a request: its error code (ErrCode).
 */
public abstract class BaseResp {
    public int errCode;

    /** The answer's codes, with the values WeChat gives them. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }
}
