/*
 * Validates two password forms and sends them to the server: changing a password from the old one,
 * and resetting a forgotten one by mobile number and SMS code. Each handler reads its EditTexts
 * and stops at the first failed check with a warning toast. Otherwise it builds a parameter map,
 * shows the activity's progress HUD and calls the matching logic method. Both callbacks act only
 * while the activity is still alive. Success shows a toast and finishes the activity once the
 * toast completes, and failure shows the server's message.
 */
package presenter;

import activity.BaseActivity;

import android.text.TextUtils;
import android.widget.EditText;

import api.BaseResponseCallback;
import api.ToastCallback;

import businessLogic.BaseAccountLogic;
import businessLogic.BaseUserLogic;

import java.util.HashMap;
import java.util.Map;

import library.ToastHelper;

import models.BaseResponse;

public class PasswordPresenter implements IPresenter {

    private final BaseActivity baseActivity;

    public PasswordPresenter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        this.onCreate();
    }

    /**
     * All three fields must hold 6 to 16 characters, checked in the order old, new, confirm. For
     * example, a 5-character old password stops here with the first warning before the other
     * fields are looked at.
     */
    public void onUpdateButtonClicked(EditText editTextPassword, EditText editTextEditPassword, EditText editTextConfirmPassword) {
        if (editTextPassword.getText().length() < 6 || editTextPassword.getText().length() > 16){
            ToastHelper.warning(baseActivity, "请输入6-16位旧密码");
            return;
        }
        if (editTextEditPassword.getText().length() < 6 || editTextEditPassword.getText().length() > 16){
            ToastHelper.warning(baseActivity, "请输入6-16位新密码");
            return;
        }
        if (editTextConfirmPassword.getText().length() < 6 || editTextConfirmPassword.getText().length() > 16){
            ToastHelper.warning(baseActivity, "请输入6-16位确认密码");
            return;
        }

        // Only the new and confirm fields are compared with each other; the old password is sent
        // as typed and is not compared with the new one.
        if (!TextUtils.equals(editTextConfirmPassword.getText().toString(), editTextEditPassword.getText().toString())){
            ToastHelper.warning(baseActivity, "确认密码与新密码不一致");
            return;
        }

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("old_password", editTextPassword.getText().toString());
        parameters.put("new_password", editTextEditPassword.getText().toString());

        baseActivity.loadProgressHUD.setLabel("正在修改，请稍后").show();

        BaseUserLogic.api_user_change_password(baseActivity, parameters, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {

                // The response can arrive after the user has left the screen, so the toast and the
                // finish are skipped on a finishing or destroyed activity.
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    ToastHelper.success(baseActivity, "密码修改成功", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            baseActivity.finish();
                        }
                    });
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    ToastHelper.warning(baseActivity, response.getMessage());
                }
            }
        });
    }

    /**
     * Resets a password without the old one; userTypeId is passed through unchanged as
     * user_type_id.
     */
    public void onResetButtonClicked(int userTypeId, EditText editTextMobile, EditText editTextMobileCode, EditText editTextPassword){
        // 手机号
        String mobile = editTextMobile.getText().toString().replaceAll(" ", "");

        // Spaces are stripped for this check and the request. For example, "138 0013 8000" becomes
        // "13800138000", which has 11 characters, starts with 1-9 and passes.
        if (TextUtils.isEmpty(mobile) || !mobile.matches("^[1-9]\\d*(\\.\\d+)?$") || mobile.length() != 11) {
            ToastHelper.warning(baseActivity, "请输入正确的手机号");
            return;
        }

        // 验证码
        if (editTextMobileCode.getText().toString().matches("")) {
            ToastHelper.warning(baseActivity, "请输入验证码");
            return;
        }

        if (editTextPassword.getText().length() < 6 || editTextPassword.getText().length() > 16){
            ToastHelper.warning(baseActivity, "请输入6-16位密码");
            return;
        }

        // The space-stripped mobile is sent rather than the raw field text, so the server gets the
        // same digits that passed the check.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("user_type_id", userTypeId);
        parameters.put("mobile", mobile);
        parameters.put("mobile_code", editTextMobileCode.getText().toString());
        parameters.put("password", editTextPassword.getText().toString());

        baseActivity.loadProgressHUD.setLabel("重置中，请稍后").show();

        BaseAccountLogic.api_account_forget_password(baseActivity, parameters, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {

                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    ToastHelper.success(baseActivity, "密码重置成功", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            baseActivity.finish();
                        }
                    });
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    ToastHelper.warning(baseActivity, response.getMessage());
                }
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
