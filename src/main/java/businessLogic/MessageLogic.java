/*
 * Sends chat messages of four kinds, text, photo, voice and location, each as a POST under
 * Constant.Token.Login to its own "/message/send_..." path. All four methods share one shape. The
 * caller's params and tClass go to HttpHelper.post, and a wrapping GenericCallback forwards the
 * Object result, or the role and message, unchanged.
 */
package businessLogic;

import activity.BaseActivity;

import api.GenericCallback;
import api.HttpHelper;

import constant.Constant;

import java.util.Map;

public class MessageLogic {

    /**
     * tClass names the type HttpHelper.post is given for the reply, but onSuccess still hands over
     * a plain Object, so callers cast it.
     */
    public static void api_message_send_text(final BaseActivity activity, Map<String, Object> params, Class tClass, final GenericCallback genericCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/message/send_text", params, tClass, new GenericCallback() {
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
     * Only the path differs from api_message_send_text; whatever photo data params holds is passed
     * through untouched.
     */
    public static void api_message_send_photo(final BaseActivity activity, Map<String, Object> params, Class tClass, final GenericCallback genericCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/message/send_photo", params, tClass, new GenericCallback() {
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
     * Same as the photo variant, posting to "/message/send_voice".
     */
    public static void api_message_send_voice(final BaseActivity activity, Map<String, Object> params, Class tClass, final GenericCallback genericCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/message/send_voice", params, tClass, new GenericCallback() {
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
     * Same pattern again; a location's fields travel only inside params, with no checks here.
     */
    public static void api_message_send_location(final BaseActivity activity, Map<String, Object> params, Class tClass, final GenericCallback genericCallback) {
        HttpHelper.post(activity, Constant.Token.Login, "/message/send_location", params, tClass, new GenericCallback() {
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

}
