/*
 * Sends two anonymous GET requests: a versions lookup whose reply goes to the caller, and a ping
 * whose reply reaches no caller.
 */
package businessLogic;

import activity.BaseActivity;

import android.content.Context;

import api.HttpHelper;
import api.JsonCallback;

import constant.Constant;

import org.json.JSONObject;

public class BaseEntityLogic {
    public static void api_entity_versions(BaseActivity activity, int app_id, int device_id, final JsonCallback jsonCallback) {
        // The query is built by concatenation, so app_id 3 and device_id 7 give
        // "/entity/versions?app_id=3&device_id=7".
        HttpHelper.get(activity, Constant.Token.Anonymous, "/entity/versions?app_id=" + app_id + "&device_id=" + device_id, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                jsonCallback.onSuccess(object);
            }

            // Failures are passed on, so jsonCallback hears about both outcomes.
            @Override
            public void onFail(int role, String message) {
                jsonCallback.onFail(role, message);
            }
        });
    }

    /**
     * No callback is passed to HttpHelper.get, so the caller learns nothing of the result.
     */
    public static void api_system_ping(final Context context) {
        HttpHelper.get(context, Constant.Token.Anonymous, "/system/ping");
    }
}
