/*
 * Fragment with the account-registration form shared by person and company sign-up: a mobile
 * number, a six-character verification code (held in editPwd), a 6–20 character password (held in
 * editPwdAgain) and, for companies, a contact member number. The value given to setType decides
 * whether the member-number field shows and which presenter call the register button makes. It
 * asks its RegisterPresenter for codes and registration and receives its callbacks: getCodeSuccess
 * starts a resend countdown, regiserSuccess stores the session and opens the personal-info screen,
 * and regiserCompanySuccess packs the company data into a bundle for the finishing screen.
 */
package com.ixdevia.personal.engine.framework.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.VersionUtil;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.request.CompanyRegisterInfo;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserSecertyActivity;

public class  RegisterFrament extends BaseFragment implements LoginContract.RegisterView {

    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;
    @BindView(R.id.tv_gologin)
    TextView tvGologin;
    @BindView(R.id.tv_getcode)
    TextView tvGetCode;
    @BindView(R.id.edit_member_num)
    EditText editMemberNum;
    /**
     * Set by the presenter through setPresenter; it must be set before any click reaches
     * onViewClicked.
     */
    RegisterPresenter mPresenter;
    @BindView(R.id.rel_pwd)
    RelativeLayout relPwd;
    private int type;
    /**
     * Seconds for the code countdown. onTick overwrites it and onFinish resets it to 60, so a
     * later countdown starts from the full value.
     */
    private int time = 60;
    /**
     * Whether editPwdAgain currently shows its text; toggled by the eye icon.
     */
    boolean showPwd = false;

    /**
     * Must be called before onActivityCreated for the member-number field to match the type; the
     * same value later picks the register call.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_user_fra, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static RegisterFrament newInstance() {
        return new RegisterFrament();
    }

    /**
     * Only type 1 stores anything and navigates; any other type does nothing beyond
     * misDialog(null).
     */
    @Override
    public void regiserSuccess(int type, int userId) {
        misDialog(null);
        if (type == 1) {
            // The token from MyApplication and the user id are saved in the "login_msg"
            // preferences through two separate apply calls.
            SharedPreferences preferences = getActivity().getSharedPreferences("login_msg", 0);
            preferences.edit().putString("token", MyApplication.getInstance().getToken()).apply();
            preferences.edit().putInt("userId", userId).apply();
            // The host activity's extras are forwarded unchanged to the next screen.
            startActivity(new Intent(getActivity(), RegisterPersonInfoActivity.class).putExtras(getActivity().getIntent().getExtras()));
            getActivity().finish();
        }
    }

    public void regiserCompanySuccess(int type, ContactUser user) {
        misDialog(null);

        String username = editUsername.getText().toString().trim();
        String pwd = editPwd.getText().toString().trim();
        String meberNum = editMemberNum.getText().toString().trim();
        String pwdAgain = editPwdAgain.getText().toString().trim();

        // With a null user nothing is built or opened.
        if (user != null) {

            CompanyRegisterInfo info = new CompanyRegisterInfo();
            info.setMobile(username);
            // The password is taken from editPwdAgain, the field validated as the 6–20 character
            // password.
            info.setPassword(pwdAgain);
            info.setApp_id(Config.app_id);
            info.setDevice_id(Config.device_id);
            info.setContact_user_id(user.getContact_user_id());
            info.setContact_phone(user.getContact_mobile());
            info.setUser_type_id(Config.COMPANY_TYPE);
            info.setVersion_number(VersionUtil.getLocalVersionName(getActivity()));

            // The next screen receives two JSON strings: the registration info under "data" and
            // the contact user under "contact".
            String data = new Gson().toJson(info);
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putString("contact", new Gson().toJson(user));
            startActivity(new Intent(getActivity(), RegisterCompanyFinishActivity.class).putExtras(bundle));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        relPwd.setVisibility(View.VISIBLE);
        // Any type other than Config.PERSON_TYPE shows the member-number field.
        if (type == Config.PERSON_TYPE) {
            editMemberNum.setVisibility(View.GONE);
        } else {
            editMemberNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCodeSuccess() {
        misDialog("验证码发送成功");
        countdonw();
    }

    private void countdonw() {
        // Runs for time seconds, normally 60, ticking each second; the cast applies to the
        // milliseconds before the division, so 45300 ms left shows "已发送(45)" and sets time to 45.
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled until onFinish, so no new code can be requested during
                // the countdown.
                tvGetCode.setEnabled(false);
                time = (int) millisUntilFinished / 1000;
                tvGetCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新发送");
                time = 60;
            }
        }.start();
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.rel_cancel, R.id.rel_btn_login, R.id.tv_user_introduce, R.id.tv_user_privacy, R.id.tv_getcode, R.id.tv_gologin})
    public void onViewClicked(View view) {
        String username = editUsername.getText().toString().trim();
        // username is read once and serves both the register and the code branches.
        switch (view.getId()) {
            case R.id.rel_btn_login:
                // The mobile number must be exactly 11 characters after trimming.
                if (username.equals("") || username.length() != 11) {
                    Toast.makeText(getActivity(), "请输入账号", Toast.LENGTH_LONG).show();
                    return;
                }
                String code = editPwd.getText().toString().trim();
                if (code.length() != 6) {
                    Toast.makeText(getActivity(), "请输入正确格式的验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                String pwd = editPwdAgain.getText().toString().trim();
                if (pwd.equals("") || pwd.length() < 6 || pwd.length() > 20) {
                    Toast.makeText(getActivity(), "请输入6~20位字符密码", Toast.LENGTH_LONG).show();
                    return;
                }
                String memberNum = editMemberNum.getText().toString().trim();
                // Only company registration requires a member number; a person may leave it empty.
                if (memberNum.equals("") && type == Config.COMPANY_TYPE) {
                    Toast.makeText(getActivity(), "请输入联系人会员号", Toast.LENGTH_LONG).show();
                    return;
                }

                // The dialog opens before the presenter call; any type other than PERSON_TYPE goes
                // to company registration, which is passed the member number instead of the
                // password.
                showDialog();
                if (type == Config.PERSON_TYPE) {
                    //个人注册
                    mPresenter.subRegister(username, code, pwd);
                } else {
                    //企业注册
                    mPresenter.subCompanyRegister(username, code, memberNum);
                }
                break;
            case R.id.tv_user_introduce:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.tv_user_privacy:
                startActivity(new Intent(getActivity(), UserSecertyActivity.class));
                break;
            case R.id.rel_cancel:
                getActivity().finish();
                break;
            case R.id.tv_getcode:
                if (username.equals("") || username.length() != 11) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                mPresenter.getCode(username);
                break;
            // tv_gologin is also bound to onViewClicked1, so after this case finish is requested
            // on the activity a second time.
            case R.id.tv_gologin:
                MyApplication.getInstance().closeActivity(LoginActivity.class.getName());
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtras(getActivity().getIntent().getExtras()));
                getActivity().finish();
                break;
        }
    }

    @OnClick(R.id.image_visible_pwd)
    public void onViewClicked() {
        // Hiding restores the text class with the password variation; showing switches to the
        // visible-password variation.
        if (showPwd) {
            showPwd = false;
            editPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            showPwd = true;
            editPwdAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * Runs after onViewClicked for the same tv_gologin click, because both handlers are bound to
     * that view.
     */
    @OnClick(R.id.tv_gologin)
    public void onViewClicked1() {
        getActivity().finish();
    }
}
