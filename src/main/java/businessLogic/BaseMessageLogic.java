/*
 * Handles incoming messages for a logged-in user through Constant.Token.Login: marking messages
 * received, fetching the unreceived list, and deleting. Only the list fetch reports back to its
 * caller, and the other two ignore both outcomes.
 */
package businessLogic;

import activity.BaseActivity;

import android.util.Log;

import api.BaseResponseCallback;
import api.HttpHelper;
import api.ListCallback;

import constant.Constant;

import java.util.List;
import java.util.Map;

import models.BaseResponse;
import models.Message;

public class BaseMessageLogic {

    public static void api_message_receive_message(final BaseActivity activity, final Map<String, Object> params) {
        // Both callback methods are empty, so the caller cannot tell whether the PATCH worked.
        HttpHelper.patch(activity, Constant.Token.Login, "/message/receive_message", params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse BaseResponse) {

            }

            @Override
            public void onFail(BaseResponse errorResponse) {

            }
        });
    }

    public static void api_message_get_unreceived_message_list(BaseActivity activity, final ListCallback listCallback) {
        // Message.class tells HttpHelper.get which type each list item is built as; only onSuccess
        // is overridden here, and it logs before forwarding.
        HttpHelper.get(activity, Constant.Token.Login, "/message/get_unreceived_message_list", Message.class, new ListCallback<Message>() {
            @Override
            public void onSuccess(List<Message> messages) {
                Log.d("appdebug", "get_unreceived_message_list");
                listCallback.onSuccess(messages);
            }
        });
    }

    public static void api_message_delete_message_list(BaseActivity activity, final long msg_id) {
        // A msg_id of 42 gives "/message/delete_message_list/42"; the body argument is null, and
        // both outcomes are dropped.
        HttpHelper.delete(activity, Constant.Token.Login, "/message/delete_message_list/" + msg_id, null, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse BaseResponse) {

            }

            @Override
            public void onFail(BaseResponse errorResponse) {
            }
        });
    }
}
