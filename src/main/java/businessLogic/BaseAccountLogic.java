/*
 * Issues account requests that run before a login exists: password reset, login, login and
 * register through a caller-given URL, and sending and checking a mobile code. Each method hands
 * its params map to HttpHelper.post with Constant.Token.Anonymous. It wraps the caller's callback
 * in an anonymous one that forwards success and failure unchanged. The methods keep no state, so
 * they can be called in any order, and any sequencing, such as getting a code before verifying it,
 * is left to callers.
 */
package businessLogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.HttpHelper;
import api.JsonCallback;

import constant.Constant;

import java.util.Map;

import models.BaseResponse;

import org.json.JSONObject;

public class BaseAccountLogic {

    /**
     * Reports through BaseResponseCallback, so the caller receives a BaseResponse on both outcomes
     * rather than raw JSON.
     */
    public static void api_account_forget_password(final BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, "/account/reset_password", params, new BaseResponseCallback() {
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

    /**
     * Uses JsonCallback instead, so success yields the raw JSONObject and failure yields an int
     * role plus a message string, which the caller must read itself.
     */
    public static void api_account_login(final BaseActivity activity, Map<String, Object> params, final JsonCallback jsonCallback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, "/account/login", params, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                jsonCallback.onSuccess(object);
            }

            @Override
            public void onFail(int role, String message) {
                jsonCallback.onFail(role, message);
            }
        });
    }

    /**
     * Unlike the fixed-path methods, the endpoint comes from the url argument, so the caller
     * chooses which route receives params.
     */
    public static void api_three_login(final BaseActivity activity, String url, Map<String, Object> params, final JsonCallback jsonCallback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, url, params, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                jsonCallback.onSuccess(object);
            }

            @Override
            public void onFail(int role, String message) {
                jsonCallback.onFail(role, message);
            }
        });
    }

    /**
     * Same shape as api_three_login, with the route again taken from url; only the method name
     * separates the two.
     */
    public static void api_three_register(final BaseActivity activity, String url, Map<String, Object> params, final JsonCallback jsonCallback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, url, params, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                jsonCallback.onSuccess(object);
            }

            @Override
            public void onFail(int role, String message) {
                jsonCallback.onFail(role, message);
            }
        });
    }

    /**
     * activity is not final here, which is fine because the inner callback never captures it.
     */
    public static void api_get_mobile_code(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, "/account/get_mobile_code", params, new BaseResponseCallback() {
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

    /**
     * Pairs with api_get_mobile_code by path only; no code here links the two requests.
     */
    public static void api_verify_mobile_code(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.post(activity, Constant.Token.Anonymous, "/account/verify_mobile_code", params, new BaseResponseCallback() {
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
