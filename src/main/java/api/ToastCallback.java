package api;

/**
 * Called by ToastHelper once its toast has been shown and dismissed.
 */
public interface ToastCallback {
    void onComplete();
}
