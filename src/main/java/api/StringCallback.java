package api;

/**
 * Result of an OSS upload (library.OssFileHelper): the object key, or a failure.
 */
public interface StringCallback {
    void onSuccess(String value);

    void onFail();
}
