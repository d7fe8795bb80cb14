/*
 * Password-reset screen that checks a phone number, a six-character code and a 6–20 character new
 * password, then passes them as a ResetPwd to ResetPwdPresenter. The presenter reports back
 * through regiserSuccess or getCodeSuccess. Tapping the get-code view asks the presenter to send a
 * code; on success a one-second CountDownTimer disables that view and shows the seconds left until
 * it re-enables it. The time field carries the countdown length between runs, and onDestroyView
 * cancels the timer and resets it. setPresenter must run before any click, because the click
 * handlers call mPresenter directly.
 */
package com.ixdevia.personal.engine.framework.login;

import android.content.Intent;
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

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.request.ResetPwd;
import com.ixdevia.personal.engine.framework.BaseFragment;

public class FindPwdFrament extends BaseFragment implements LoginContract.ResetPwdView {
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;
    @BindView(R.id.tv_getcode)
    TextView tvGetCode;
    @BindView(R.id.rel_pwd)
    RelativeLayout relPwd;
    private int type;
    /**
     * Seconds for the resend countdown. onTick overwrites it with the seconds left; it is set back
     * to 60 when the countdown ends or is cancelled.
     */
    private int time = 60;
    /**
     * Held so onDestroyView can cancel a running countdown; each getCodeSuccess assigns a new
     * timer here.
     */
    private CountDownTimer countDownTimer;

    public void setType(int type) {
        this.type = type;
    }

    ResetPwdPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.findpwd_user_fra, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static FindPwdFrament newInstance() {
        return new FindPwdFrament();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so relPwd is already assigned when it is
        // made visible.
        relPwd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from writing to tvGetCode after its view is gone.
        // Resetting time makes the next view start from a full 60 seconds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        time = 60;
        super.onDestroyView();
    }

    @Override
    public void regiserSuccess(int result) {
        misDialog("找回密码成功");
        // The success message is issued before the hosting activity finishes, which closes this
        // screen.
        getActivity().finish();
    }

    @Override
    public void getCodeSuccess() {
        misDialog("验证码发送成功");
        countdonw();
    }

    private void countdonw() {
        // The length is time × 1000 ms, so a fresh start with time = 60 runs 60000 ms with a tick
        // about once per second.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {//最后面是间隔时间
            @Override
            public void onTick(long l) {//每间隔1秒执行的方法，其中l为上个时间减去间隔时间后剩下的倒计时时间
                tvGetCode.setEnabled(false);
                // The cast applies to l before the division, so l = 45300 gives 45. That value is
                // the length a countdown started before onFinish would use.
                time = (int) l / 1000;
                tvGetCode.setText("已发送(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Restores the full 60-second length for the next send and re-enables the view so
                // another code can be requested.
                time = 60;
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新发送");

            }
        }.start();//开启执行
    }

    @Override
    public void setPresenter(ResetPwdPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick({R.id.rel_btn_login, R.id.tv_user_introduce, R.id.rel_cancel, R.id.tv_getcode})
    public void onViewClicked(View view) {
        // Read once for every click, although only the submit and get-code branches use it.
        String telephone = editUsername.getText().toString().trim();
        switch (view.getId()) {
            case R.id.rel_btn_login:

                // Any length other than 11 after trimming, including empty, shows the toast and
                // sends nothing.
                if (telephone.equals("") || telephone.length() != 11) {
                    Toast.makeText(getActivity(), "请输入账号", Toast.LENGTH_LONG).show();
                    return;
                }
                String code = editPwd.getText().toString().trim();
                // The code comes from editPwd and must be exactly six characters; its content is
                // not checked further.
                if (code.length() != 6) {
                    Toast.makeText(getActivity(), "请输入正确格式的验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                String pwd = editPwdAgain.getText().toString().trim();
                // The new password comes from editPwdAgain and must be 6 to 20 characters after
                // trimming. For example, 5 or 21 characters are rejected.
                if (pwd.equals("") || pwd.length() < 6 || pwd.length() > 20) {
                    Toast.makeText(getActivity(), "请输入6~20位字符密码", Toast.LENGTH_LONG).show();
                    return;
                }
                ResetPwd resetPwd = new ResetPwd();
                resetPwd.setMobile(telephone);
                resetPwd.setMobile_code(code);
                resetPwd.setPassword(pwd);
                // The progress dialog shows before the request; on success, regiserSuccess later
                // calls misDialog with the success text.
                showDialog();
                mPresenter.subInfo(resetPwd);
                break;
            case R.id.tv_user_introduce:
                Intent homeAgreement = new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(homeAgreement);
                break;
            case R.id.rel_cancel:
                getActivity().finish();
                break;
            case R.id.tv_getcode:
                // Same 11-character rule as submission. Only a passing number reaches getCode,
                // whose success starts the countdown through getCodeSuccess.
                if (telephone.equals("") || telephone.length() != 11) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                mPresenter.getCode(telephone);
                break;
        }
    }

    /**
     * Tracks whether editPwdAgain currently shows its text; it starts false, matching the masked
     * input type.
     */
    boolean showPwd = false;

    @OnClick(R.id.image_visible_pwd)
    public void onViewClicked() {
        // Only the new-password field toggles, between the masked text type and the
        // visible-password variation; the code field is left as is.
        if (showPwd) {
            showPwd = false;
            editPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            showPwd = true;
            editPwdAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        }
    }
}
