/*
 * A confirm/cancel dialog using the app's dialog style, with an optional title text. Its views are
 * inflated in onCreate, so prompt and banScreen must be set before the dialog is first shown.
 * setButtonVisibility only works after that point. Button clicks are passed to an
 * OnAlertDialogListener as true for confirm and false for cancel.
 */
package view;

import activity.BaseActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.ixdevia.R;

public class AlertDialog extends Dialog implements View.OnClickListener {

    private OnAlertDialogListener onAlertDialogListener;

    private BaseActivity baseActivity;

    private TextView title;
    protected TextView sure;
    protected TextView cancel;

    private String prompt;

    /**
     * True lets a touch outside close the dialog. False also blocks the back key, through
     * setCancelable(false) in onCreate.
     */
    private boolean banScreen = true;

    public AlertDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
    }

    public AlertDialog(BaseActivity base, String prompt) {
        super(base, R.style.dialog);
        baseActivity = base;
        this.prompt = prompt;
    }

    /**
     * 再次设置OnAlertDialogListener
     */
    public void setOnAlertDialogListener(OnAlertDialogListener onAlertListener) {
        this.onAlertDialogListener = onAlertListener;
    }

    /**
     * 设置是否能点击屏幕之外
     */
    public void setBanScreen(boolean flag) {
        banScreen = flag;
    }

    /**
     * Uses the button views assigned in onCreate, so it must run after the dialog has been
     * created.
     */
    public void setButtonVisibility(boolean cancelVisibility, boolean confirmVisibility) {
        if (cancelVisibility) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        if (confirmVisibility) {
            sure.setVisibility(View.VISIBLE);
        } else {
            sure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.alert_diaolog, null);
        setContentView(view);
        sure = (TextView)view.findViewById(R.id.alert_sure);
        cancel = (TextView)view.findViewById(R.id.alert_cancle);
        title = (TextView) view.findViewById(R.id.alert_title);

        if (prompt != null) {
            title.setText(prompt);
        }

        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(banScreen);
        if(!banScreen) {
            setCancelable(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no listener set, neither button reacts and the dialog stays open.
        if (onAlertDialogListener == null) {
            return;
        }
        // Confirm notifies the listener before dismissing, while cancel dismisses first and then
        // notifies.
        if (id == R.id.alert_sure) {
            onAlertDialogListener.onDialogConfirm(true);
            dismiss();
        } else if (id == R.id.alert_cancle) {
            dismiss();
            onAlertDialogListener.onDialogConfirm(false);
        }

    }

    public interface OnAlertDialogListener {
        /**
         * 点击确定（true）或取消（false）按钮后处理的事情，包括对数据的下一步操作
         */
        void onDialogConfirm(boolean confirm);

    }
}
