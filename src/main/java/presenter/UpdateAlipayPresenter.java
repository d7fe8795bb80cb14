/*
 * Submits an Alipay account name and account number entered on a form. The constructor keeps both
 * fields and binds the submit view's click to onUpdateAlipay. That method checks that neither
 * field is empty, puts the values in a parameter map, shows the progress HUD and calls the user
 * logic. Success shows a toast and finishes the activity after it completes.
 */
package presenter;

import activity.BaseActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.ToastCallback;

import businessLogic.BaseUserLogic;

import java.util.HashMap;

import library.ToastHelper;

import models.BaseResponse;

/**
 * 更新支付宝控制层
 */
public class UpdateAlipayPresenter implements IPresenter {
    private BaseActivity baseActivity;

    private EditText etAccountName;
    private EditText etAccount;

    public UpdateAlipayPresenter(BaseActivity baseActivity, EditText etAccountName, EditText etAccount
            , TextView tvSubmit) {
        this.baseActivity = baseActivity;

        this.etAccountName = etAccountName;
        this.etAccount = etAccount;

        // The presenter acts only through this click; its lifecycle methods below are empty.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateAlipay();
            }
        });
        onCreate();
    }

    /**
     * 更新支付宝信息
     */
    private void onUpdateAlipay(){
        // TextUtils.isEmpty checks only for zero length, so text such as a single space passes and
        // is sent as typed.
        if (TextUtils.isEmpty(etAccountName.getText().toString())) {
            ToastHelper.warning(baseActivity, "请设置支付宝账户名称");
            return;
        }

        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastHelper.warning(baseActivity, "请设置支付宝账号");
            return;
        }

        HashMap<String, Object>parameters = new HashMap<>();
        parameters.put("alipay_account_name", etAccountName.getText().toString());
        parameters.put("alipay_account", etAccount.getText().toString());

        baseActivity.loadProgressHUD.setLabel("正在提交，请稍后...").show();

        BaseUserLogic.api_user_update_alipay(baseActivity, parameters, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The toast and finish are skipped when the activity is gone by the time the
                // response returns.
                if (baseActivity != null && !baseActivity.isFinishing() && !baseActivity.isDestroyed()){
                    ToastHelper.success(baseActivity, "账户设置成功", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            baseActivity.finish();
                        }
                    });
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                // The server's message is shown in the failed style.
                ToastHelper.failed(baseActivity, response.getMessage());
            }
        });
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
}
