/*
 * Lets a signed-in user open the password and phone change screens, log out, and ask for account
 * deletion from an entry that onCreate makes visible when isEMUI returns true. onCreate binds
 * views, builds an AccountSettingPresenter over the user repository and fills the phone text from
 * the application's cached user. Logging out clears the in-memory user, the login_msg preferences
 * and the stored users, then shows a loading dialog and calls presenter.subRegisterQuest.
 * guestLoginSuccess closes that dialog, writes the given token and user id back to login_msg and
 * opens SelectTypeActivity. The dialog field links showDialog and guestLoginSuccess.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.AccountSettingPresenter;

import java.lang.reflect.Method;

import library.MessageHelper;
import library.ToastHelper;

public class MyAccountSettingActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_out)
    TextView tvOut;
    /**
     * Built in onCreate. The logout branch calls subRegisterQuest on it, so it has to exist before
     * any click arrives.
     */
    AccountSettingPresenter presenter;
    /**
     * Null until showDialog first runs. guestLoginSuccess dismisses whichever dialog is current.
     */
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_setting);
        // Has to follow setContentView so the ids resolve in the inflated layout. Until it runs,
        // tvPhone and tvOut are null.
        ButterKnife.bind(this);
        setTitle("账户设置");
        MyApplication.getInstance().addActivity(this);
        presenter = new AccountSettingPresenter(this,
                UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
        initPhone();
        // When isEMUI is false, tvOut keeps the visibility its layout gives it.
        if (isEMUI()) {
            tvOut.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Calls the hidden SystemProperties.get(String) by reflection with the key
     * ro.build.version.emui, and treats any non-empty value as true. Any reflection failure, such
     * as a missing class or method or denied access, prints the stack trace and returns false.
     */
    private static boolean isEMUI() {
        boolean empty;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            String emuiVersion = (String) method.invoke(clz, new Object[]{"ro.build.version.emui"});
            Log.i("bqt", "EMUI version is:" + emuiVersion);
            empty = !TextUtils.isEmpty(emuiVersion);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return empty;
    }

    private void initPhone() {
        User user = MyApplication.getInstance().getUser_2();
        // If the cached user or its ext record is null, the phone text keeps the layout's default.
        if (user != null && user.getExt() != null){
            tvPhone.setText((StringUtil.getPhoneNum(user.getExt().getMobile())));
        }
    }

    /**
     * tv_out has its own no-argument overload below. This handler switches on the clicked view's
     * id.
     */
    @OnClick({R.id.tv_change_pwd, R.id.rel_update_phone,R.id.tv_quite_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_pwd:
                startActivity(new Intent(this, UserUpdatePwdActivity.class));
                break;
            case R.id.rel_update_phone:
                startActivity(new Intent(this, UserUpdatePhoneActivity.class));
                break;
            case R.id.tv_quite_login:
                // The cached user is cleared and the token reset to Config.SOURCETOKEN before
                // subRegisterQuest runs further down.
                MyApplication.getInstance().setUser(null);
                MyApplication.getInstance().setToken(Config.SOURCETOKEN);
                SharedPreferences sharedPreferences = getSharedPreferences("login_msg",
                        Context.MODE_PRIVATE);
                // clear() removes every key in login_msg. guestLoginSuccess later writes token and
                // userId into the same file again.
                sharedPreferences.edit().clear().apply();
                UserRepositity userRepositity = UserRepositity.getInstance(RetrofitHelper
                        .getInstance(this).getUserData());
                userRepositity.delUsers();
                showDialog();
                // Message receipt stops before the guest-session request is made.
                MessageHelper.stopReceiveMessage(this);
                presenter.subRegisterQuest();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dismisses the dialog only if showDialog created one. The new token and user id go into
     * login_msg, which logout left empty.
     */
    public void guestLoginSuccess(String token,int userId) {
        if(dialog!=null){
            dialog.dismiss();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("login_msg",
                Context.MODE_PRIVATE);
        // Two separate editors each apply asynchronously, and both values end up in login_msg.
        sharedPreferences.edit().putString("token", token).apply();
        sharedPreferences.edit().putInt("userId", userId).apply();
        startActivity(new Intent(this, SelectTypeActivity.class));
        // Finishing removes the settings screen, so Back from SelectTypeActivity does not return
        // here.
        finish();
    }
    /**
     * Any earlier dialog is dismissed before the reference is replaced. The new one can be
     * cancelled by Back or an outside touch, so the user can close it while the request runs.
     */
    public void showDialog(){
        if(dialog!=null){
            dialog.dismiss();
        }
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }

    /**
     * Opens MyDialogActivity with a title, body, confirm label and type 3 under the
     * Constant.MYDIALOG keys, using request code 0. The answer comes back through
     * onActivityResult.
     */
    @OnClick(R.id.tv_out)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.MYDIALOG.TITLE,"擎网提示");
        bundle.putString(Constant.MYDIALOG.CONTENT,"确认申请注销账号吗？");
        bundle.putString(Constant.MYDIALOG.SURETV,"确认");
        bundle.putInt(Constant.MYDIALOG.TYPE,3);
        startActivityForResult(new Intent(this, MyDialogActivity.class).putExtras(bundle),
                0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shown when the dialog's confirm answers 198; its cancel closes it with no result.
        if (resultCode == 198) {
            ToastHelper.success(this,"申请提交成功，请等待后台人员处理。");
        }

    }
}
