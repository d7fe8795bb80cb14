/*
 * Posts payment requests under Constant.Token.Login: a top-up whose result type the caller
 * chooses, and setting a payment password. Both methods forward success and failure to the
 * caller's callback unchanged.
 */
package businessLogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.HttpHelper;

import constant.Constant;

import java.util.Map;

import models.BaseResponse;

public class BasePaymentLogic {

    /**
     * tClass goes to HttpHelper.post with the GenericCallback, but onSuccess still receives a
     * plain Object, so callers must cast it to the type they expect.
     */
    public static void api_payment_trade_topup(final BaseActivity activity, Map<String, Object> params, Class tClass, final GenericCallback genericCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/payment/trade_topup", params, tClass, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                genericCallback.onSuccess(object);
            }

            @Override
            public void onFail(int role, String message) {
                genericCallback.onFail(role, message);
            }
        });
    }

    /**
     * Unlike the top-up, failure here arrives as a BaseResponse, not as a role and message.
     */
    public static void payment_set_password(final BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/payment/set_password", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse BaseResponse) {
                baseResponseCallback.onSuccess(BaseResponse);
            }

            @Override
            public void onFail(BaseResponse errorResponse) {
                baseResponseCallback.onFail(errorResponse);
            }
        });
    }
}
