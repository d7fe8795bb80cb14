package view;

import activity.BaseActivity;

/**
 * Tells the user that the server has a newer version (VersionPresenter) and, on confirm, downloads
 * and installs it through DownloadDialog.
 */
public class UpdateDialog extends AlertDialog implements AlertDialog.OnAlertDialogListener {

    private final BaseActivity baseActivity;

    public UpdateDialog(BaseActivity baseActivity, String version) {
        super(baseActivity, "发现新版本" + version + "，是否立即更新？");
        this.baseActivity = baseActivity;
        setOnAlertDialogListener(this);
    }

    @Override
    public void onDialogConfirm(boolean confirm) {
        if (confirm) {
            new DownloadDialog(baseActivity).show();
        }
    }
}
