/*
 * Fragment form for changing the password. It checks the current and new password and passes both
 * to the presenter. After success it wipes the stored login, saves the token and id handed to
 * guestLoginSuccess, and opens SelectTypeActivity. setPresenter must be called before the submit
 * button is used, as the click goes straight to presenter.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserUpdatePwdPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MyAccountSettingActivity;

public class UserUpdatePwdFragment extends BaseFragment implements BaseView<UserUpdatePwdPresenter> {
    UserUpdatePwdPresenter presenter;

    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_pwd, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static UserUpdatePwdFragment newInstance() {
        return new UserUpdatePwdFragment();
    }

    @Override
    public void setPresenter(UserUpdatePwdPresenter presenter) {
        this.presenter = presenter;
    }


    @OnClick(R.id.sub)
    public void onViewClicked() {
        // Both fields use the same rule, 6 to 20 characters after trim, and show the same toast on
        // failure. For example, 12 characters pass and 21 fail.
        String pwd = editPwd.getText().toString().trim();
        if (pwd.equals("") || pwd.length() < 6 || pwd.length() > 20) {
            Toast.makeText(getActivity(), "请输入6~20位字符密码", Toast.LENGTH_LONG).show();
            return;
        }
        // Despite its name, phone holds the new password read from editNewPwd.
        String phone = editNewPwd.getText().toString().trim();
        if (phone.equals("") || phone.length() < 6 || phone.length() > 20) {
            Toast.makeText(getActivity(), "请输入6~20位字符密码", Toast.LENGTH_LONG).show();
            return;
        }
        // Passed as the old password first, then the new password.
        presenter.updatePwd(pwd, phone);
    }

    public void showSuccess() {
        MyApplication.getInstance().setUser(null);
        MyApplication.getInstance().setToken(Config.SOURCETOKEN);
        // This clear empties login_msg, so it must happen before guestLoginSuccess stores the new
        // token and userId in the same file.
        getActivity().getSharedPreferences("login_msg", 0).edit().clear().apply();
        //数据库清空
        UserRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getUserData()).delUsers();
        presenter.subRegisterQuest();
    }

    public void guestLoginSuccess(String token, int id) {
        misDialog("密码修改成功，请重新登录");
        SharedPreferences preferences = getActivity().getSharedPreferences("login_msg", 0);
        // Two separate edits are applied, one per key, into the login_msg file that showSuccess
        // cleared.
        preferences.edit().putString("token", token).apply();//存token
        preferences.edit().putInt("userId", id).apply();//存id
        startActivity(new Intent(getActivity(), SelectTypeActivity.class));
        // After SelectTypeActivity is opened, the account settings screen is closed by class name
        // through MyApplication and the host activity is finished.
        MyApplication.getInstance().closeActivity(MyAccountSettingActivity.class.getName());
        getActivity().finish();
    }
}
