package api;

/**
 * Result of an HttpHelper request whose "data" is parsed into one T (null when the answer has no
 * data), or the failing code and message.
 */
public interface GenericCallback<T> {
    void onSuccess(T data);

    void onFail(int code, String message);
}
