package presenter;

/**
 * A presenter that follows the lifecycle of the BaseActivity or BaseFragment holding it in its
 * presenters array.
 */
public interface IPresenter {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
