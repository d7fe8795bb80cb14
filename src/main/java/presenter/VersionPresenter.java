/*
 * Checks for a newer app version as soon as it is constructed. The constructor calls checkUpdate,
 * which asks the server for the latest version for the given app and device ids. If the server's
 * version number is higher than the installed one, it shows an UpdateDialog. The lifecycle methods
 * are empty, and a failed request is ignored.
 */
package presenter;

import activity.BaseActivity;

import android.text.TextUtils;
import android.util.Log;

import api.JsonCallback;

import businessLogic.BaseEntityLogic;

import library.StringHelper;

import org.json.JSONObject;

import view.UpdateDialog;

/**
 * @Description 检查app 的更新
 */


public class VersionPresenter implements IPresenter {

    private BaseActivity baseActivity;
    private int app_id;
    private int devecId;
    private UpdateDialog mUpdateDialog;

    public VersionPresenter(BaseActivity baseActivity, int app_id, int devecId) {
        this.baseActivity = baseActivity;
        this.app_id = app_id;
        this.devecId = devecId;
        checkUpdate(app_id, devecId);
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    private void checkUpdate(int app_id, int devec_id) {
        BaseEntityLogic.api_entity_versions(baseActivity, app_id, devec_id, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String currentVersion = StringHelper.getVersionName(baseActivity);
                String version = jsonObject.optString("app_version");
                Log.d("daoye","version: " + version + " currentVersion: " + currentVersion);
                // A missing or empty app_version leaves nothing to compare, so no dialog is shown.
                if (TextUtils.isEmpty(version)) {
                    return;
                } else {
                    // Versions are compared by removing the dots and reading the digits as one
                    // integer. For example, server 1.2.3 becomes 123 and installed 1.2.0 becomes
                    // 120, so the dialog opens labelled V1.2.3.
                    if (Integer.parseInt(version.replace(".", "")) > Integer.parseInt(currentVersion.replace(".", ""))) {
                        mUpdateDialog = new UpdateDialog(baseActivity,"V"+version);
                        mUpdateDialog.show();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }


    public interface OnDownloadListener {
        void downloadProgressChange(int value);
        void downloadStateChange(int state);
    }

}
