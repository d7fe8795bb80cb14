package api;

import org.json.JSONObject;

/**
 * Result of an HttpHelper request as the raw "data" object (null when the answer has no data), or
 * the failing code and message.
 */
public interface JsonCallback {
    void onSuccess(JSONObject data);

    void onFail(int code, String message);
}
