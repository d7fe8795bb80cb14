/*
 * Fragment form for changing the account's phone number. It checks the typed password, phone and
 * SMS code, then hands them to the presenter. The send-code button asks the presenter for a code,
 * and getCodeSuccess then locks that button behind a countdown. When the presenter reports
 * success, showSuccess wipes the stored login and calls back into the presenter, and
 * guestLoginSuccess saves the token and id it is given. setPresenter must run before any click,
 * because both buttons call presenter.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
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
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserUpdatePhonePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MyAccountSettingActivity;

public class UserUpdatePhoneFragment extends BaseFragment implements BaseView<UserUpdatePhonePresenter> {
    UserUpdatePhonePresenter presenter;

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    /**
     * Seconds for the next countdown. onTick rewrites it to the seconds left, and onFinish resets
     * it to 60.
     */
    private int time = 60;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_phone, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static UserUpdatePhoneFragment newInstance() {
        return new UserUpdatePhoneFragment();
    }

    @Override
    public void setPresenter(UserUpdatePhonePresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.sub)
    public void onViewClicked() {
        String pwd = editPwd.getText().toString().trim();
        // The checks run in order (password, then phone, then code), and the first failure shows a
        // toast and stops. For example, a 5-character password is rejected before the phone is
        // even read.
        if (pwd.equals("") || pwd.length() < 6 || pwd.length() > 20) {
            Toast.makeText(getActivity(), "请输入6~20位字符密码", Toast.LENGTH_LONG).show();
            return;
        }
        String phone = editPhone.getText().toString().trim();
        // Only the trimmed length is checked, and it must be exactly 11 characters.
        if (phone.equals("") || phone.length() != 11) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
            return;
        }
        String code = editCode.getText().toString().trim();
        if (code.length() != 6) {
            Toast.makeText(getActivity(), "请输入正确格式的验证码", Toast.LENGTH_LONG).show();
            return;
        }
        presenter.updatePwd(phone, code, pwd);
    }

    /**
     * The login_msg clear must happen before guestLoginSuccess writes its token and userId to the
     * same file, or the new values would be wiped.
     */
    public void showSuccess() {
        MyApplication.getInstance().setUser(null);
        MyApplication.getInstance().setToken(Config.SOURCETOKEN);
        getActivity().getSharedPreferences("login_msg", 0).edit().clear().apply();
        //数据库清空
        UserRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getUserData()).delUsers();
        presenter.subRegisterQuest();
    }

    public void guestLoginSuccess(String token, int id) {
        misDialog("手机号修改成功，请重新登录");
        SharedPreferences preferences = getActivity().getSharedPreferences("login_msg", 0);
        preferences.edit().putString("token", token).apply();//存token
        preferences.edit().putInt("userId", id).apply();//存id
        // Opens SelectTypeActivity, then closes the account settings screen by class name through
        // MyApplication and finishes the activity hosting this fragment.
        startActivity(new Intent(getActivity(), SelectTypeActivity.class));
        MyApplication.getInstance().closeActivity(MyAccountSettingActivity.class.getName());
        getActivity().finish();
    }

    public void getCodeSuccess() {
        misDialog("验证码发送成功");
        countdonw();

    }

    private void countdonw() {
        // Counts down time seconds in 1000 ms steps. With time at 60 the timer runs 60000 ms, and
        // a tick with 42500 ms left shows 已发送(42) and sets time to 42.
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The button stays disabled for the whole countdown, so no second code request can
                // be sent from it.
                tvSendCode.setEnabled(false);
                time = (int) l / 1000;
                tvSendCode.setText("已发送(" + (l / 1000) + ")");

            }

            @Override
            public void onFinish() {
                // Restoring 60 makes the next countdown full length again.
                time = 60;
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新发送");


            }
        }.start();

    }

    @OnClick(R.id.tv_send_code)
    public void onTvCodeClicked() {
        // Same 11-character phone check as the submit button. The code request goes out only when
        // it passes, and the countdown starts later, from getCodeSuccess.
        String phone = editPhone.getText().toString().trim();
        if (phone.equals("") || phone.length() != 11) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
            return;
        }
        presenter.getCode(phone);

    }
}
