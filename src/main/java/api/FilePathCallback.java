package api;

/**
 * Server path of a file uploaded by HttpHelper; an empty path means the server refused the upload.
 */
public interface FilePathCallback {
    void onSuccess(String path);
}
