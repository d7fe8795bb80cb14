/*
 * Sends profile and session requests for the logged-in user, each tagged with
 * Constant.Token.Login: changing the password, logging out, feedback, updating the Alipay account,
 * city and head image, and marking the user active. The verb varies by endpoint: PATCH for the
 * password, city and head image, DELETE for logout, and POST for the rest, and each path is fixed
 * in its method. Every method except api_user_become_active forwards both outcomes to the caller's
 * BaseResponseCallback unchanged.
 */
package businessLogic;

import activity.BaseActivity;

import api.BaseResponseCallback;
import api.HttpHelper;

import constant.Constant;

import java.util.Map;

import models.BaseResponse;

public class BaseUserLogic {

    /**
     * Sent as PATCH with the params map as body; the response reaches the caller as a BaseResponse
     * on either outcome.
     */
    public static void api_user_change_password(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.patch(activity, Constant.Token.Login, "/user/change_password", params, new BaseResponseCallback() {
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

    public static void api_user_logout(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        // Logout goes through HttpHelper.delete but still sends params, unlike the message delete,
        // which passes null.
        HttpHelper.delete(activity, Constant.Token.Login, "/user/logout", params, new BaseResponseCallback() {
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

    public static void api_user_feedback(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        // The path lies under "/passenger" rather than "/user", though the token and callback
        // handling match the other methods.
        HttpHelper.post(activity, Constant.Token.Login, "/passenger/feedback", params, new BaseResponseCallback() {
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
     * params is declared final, though nothing inside the callback uses it.
     */
    public static void api_user_update_alipay(BaseActivity activity, final Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/user/update_alipay", params, new BaseResponseCallback() {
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
     * Both callback bodies are empty and the method takes no callback parameter, so the caller
     * gets no result either way.
     */
    public static void api_user_become_active(BaseActivity activity, final Map<String, Object> params) {
        HttpHelper.post(activity, Constant.Token.Login, "/user/become_active", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse BaseResponse) {

            }

            @Override
            public void onFail(BaseResponse errorResponse) {

            }
        });
    }

    /**
     * Same PATCH-and-forward pattern as api_user_change_password, with only the path differing.
     */
    public static void api_user_update_city(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.patch(activity, Constant.Token.Login, "/user/update_city", params, new BaseResponseCallback() {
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
     * Works like api_user_update_city; params is passed through unchecked.
     */
    public static void api_user_update_head_image(BaseActivity activity, Map<String, Object> params, final BaseResponseCallback baseResponseCallback) {
        HttpHelper.patch(activity, Constant.Token.Login, "/user/update_head_image", params, new BaseResponseCallback() {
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
