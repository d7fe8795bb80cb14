package api;

/**
 * Body of a file downloaded by HttpHelper.downloadFile. Called on OkHttp's worker thread, only for
 * a successful response.
 */
public interface BytesCallback {
    void onSuccess(byte[] bytes);
}
