/*
 * Builds a new dialog from the layout on each showDialog, looks up its icon, level bar and label,
 * and starts in the recording state. The state and volume methods then only swap the icon, the
 * label text and the bar's visibility. Every update first goes through isShowing, so calls made
 * before showDialog or after dismissDialog do nothing and never touch a null view.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.ixdevia.R;

/**
 * The floating hint shown while a voice message is recorded: recording with its loudness, release
 * to cancel, or too short.
 */
public class AudioRecordDialog {

    private final Context context;

    private Dialog dialog;

    private ImageView icon;

    private ProgressBar level;

    private TextView label;

    public AudioRecordDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.audio_record_dialog);
        icon = dialog.findViewById(R.id.record_icon);
        level = dialog.findViewById(R.id.record_level);
        label = dialog.findViewById(R.id.record_label);
        stateRecording();
        dialog.show();
    }

    public void stateRecording() {
        if (isShowing()) {
            icon.setImageResource(R.drawable.iv_voice);
            level.setVisibility(ProgressBar.VISIBLE);
            label.setText("手指上滑，取消发送");
        }
    }

    public void stateWantCancel() {
        if (isShowing()) {
            icon.setImageResource(R.drawable.ic_delete);
            level.setVisibility(ProgressBar.GONE);
            label.setText("松开手指，取消发送");
        }
    }

    public void stateLengthShort() {
        if (isShowing()) {
            icon.setImageResource(R.drawable.warning);
            level.setVisibility(ProgressBar.GONE);
            label.setText("录音时间过短");
        }
    }

    /**
     * Shows the loudness, a level from 1 to 7.
     */
    public void updateVolumeLevel(int volume) {
        if (isShowing()) {
            // The level goes straight to setProgress, and ProgressBar clamps any value above the
            // bar's maximum.
            level.setProgress(volume);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a dialog the system closed is
        // dropped too, and isShowing stays false until the next showDialog.
        dialog = null;
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
