/*
 * Login screen that checks an account was entered and the password is 6–20 characters, then calls
 * LoginPresenter.toLogin. The presenter reports back through showSuccess or misDialog. On success,
 * the token and user id are stored in the "login_msg" preferences, any open IndexActivity is
 * closed, and a fresh one is started with position 4 before this activity finishes. Other taps
 * open registration, password reset, the user agreement or the privacy page.
 */
package com.ixdevia.personal.engine.framework.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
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
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.UserHelp;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserSecertyActivity;

public class LoginFragment extends BaseFragment implements LoginContract.LoginView {
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_pwd)
    EditText editPwd;


    LoginPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fra, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void setPresenter(LoginPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick({R.id.rel_btn_login, R.id.tv_go_register, R.id.rel_cancel, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        // Read for every click, but only the register and reset branches pass these extras on to
        // the next activity.
        Bundle bundle = getActivity().getIntent().getExtras();
        switch (view.getId()) {
            case R.id.rel_btn_login://登录
                String telephone = editUsername.getText().toString().trim();
                // Only emptiness is checked for the account; unlike the reset screen, no
                // 11-character rule applies.
                if (telephone.equals("")) {
                    Toast.makeText(getActivity(), "请输入账号", Toast.LENGTH_LONG).show();
                    return;
                }
                String pwd = editPwd.getText().toString().trim();
                // Same 6–20 rule as the reset screen. For example, "abc12" (5 characters) shows
                // the toast and sends nothing.
                if (pwd.equals("") || pwd.length() < 6 || pwd.length() > 20) {
                    Toast.makeText(getActivity(), "请输入6~20位字符密码", Toast.LENGTH_LONG).show();
                    return;
                }
                // toLogin shows the progress dialog itself, so no dialog is opened here.
                mPresenter.toLogin(telephone, pwd);
                break;
            case R.id.tv_go_register://跳转注册
                Intent regiest = new Intent(getActivity(), RegisterActivity.class).putExtras(bundle);
                startActivity(regiest);
                break;
            case R.id.tv_forget_pwd://跳转修改密码
                Intent intent = new Intent(getActivity(), ResetPwdActivity.class).putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rel_cancel://返回
                getActivity().finish();
                break;

        }
    }


    @Override
    public void showSuccess(String token, int userId) {
        // Token and user id go to a private "login_msg" preferences file, through two separate
        // edit and apply calls that each write asynchronously.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_msg", Activity.MODE_PRIVATE);
        sharedPreferences.edit().putString("token", token).apply();
        sharedPreferences.edit().putInt("userId", userId).apply();
        User user = MyApplication.getInstance().getUser_2();
        // initUsers runs only when the application holds a user whose ext data is present;
        // otherwise login still proceeds.
        if (user != null && user.getExt() != null) {
            UserHelp.initUsers(user, getActivity());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", 4);
        // Any open IndexActivity is closed first, so the index starts fresh with position 4 from
        // this bundle.
        MyApplication.getInstance().closeActivity(IndexActivity.class.getName());
        startActivity(new Intent(getActivity(), IndexActivity.class).putExtras(bundle));
        misDialog("登录成功");
        // Finishing after starting IndexActivity removes the login screen, so going back does not
        // return to it.
        getActivity().finish();
    }


    /**
     * Tracks whether editPwd currently shows its text; false matches the masked type it starts
     * with.
     */
    boolean showPwd = false;

    @OnClick(R.id.image_visible_pwd)
    public void onViewClicked() {
        if (showPwd) {
            showPwd = false;
            editPwd.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            showPwd = true;
            editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        }
    }

    @OnClick({R.id.tv_user, R.id.tv_privacy})
    public void onViewClicked1(View view) {
        // Separate handler for the two legal links; neither forwards the launching intent's
        // extras.
        switch (view.getId()) {
            case R.id.tv_user:
                Intent intent = new Intent(getContext(), UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent(getContext(), UserSecertyActivity.class);
                startActivity(intent2);
                break;
        }
    }

}
