/*
 * Edits message notification settings. Two switches show or hide the phone and email input rows.
 * Values are loaded through presenter.getData() and arrive in showResult. The sub button checks
 * the inputs against the switches and sends a MessageSetting through presenter.sub(). setPresenter
 * must be called before onActivityCreated, and showSuccess reports a saved change.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.MessageSetting;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.usercenter.presenter.MessageSettingPresenter;
import com.suke.widget.SwitchButton;

public class MessageNoticeFragment extends BaseFragment implements BaseView<MessageSettingPresenter> {

  @BindView(R.id.messgae_switch_button)
  SwitchButton messgaeSwitchButton;
  @BindView(R.id.edit_phone)
  EditText editPhone;
  @BindView(R.id.rel_phone)
  LinearLayout relPhone;
  @BindView(R.id.email_switch_button)
  SwitchButton emailSwitchButton;
  @BindView(R.id.edit_email)
  EditText editEmail;
  @BindView(R.id.rel_email)
  LinearLayout relEmail;
  @BindView(R.id.sub)
  Button sub;
  MessageSettingPresenter presenter;

  public static MessageNoticeFragment newInstance() {
    MessageNoticeFragment fragment = new MessageNoticeFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.user_notice_setting, container, false);
    ButterKnife.bind(this, view);
    // init uses the bound switches and rows, so it must come after ButterKnife.bind.
    init();
    return view;
  }

  private void init() {
    // Only visibility changes; hidden text is kept and still submitted.
    messgaeSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {

        if (isChecked) {
          relPhone.setVisibility(View.VISIBLE);
        } else {
          relPhone.setVisibility(View.GONE);
        }

      }
    });
    emailSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {

        if (isChecked) {
          relEmail.setVisibility(View.VISIBLE);
        } else {
          relEmail.setVisibility(View.GONE);

        }

      }
    });

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Needs setPresenter to have run, since presenter is dereferenced right away.
    presenter.getData();
  }

  @Override
  public void setPresenter(MessageSettingPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * data must be non-null. The email and phone text are set first, then the two switch states.
   */
  public void showResult(MessageSetting data) {
    misDialog("");

    editEmail.setText(data.getMessage_email());
    editPhone.setText(data.getMessage_mobile());
    emailSwitchButton.setChecked(data.isMessage_email_remind());
    messgaeSwitchButton.setChecked(data.isMessage_mobile_remind());

  }

  public void showSuccess() {
    misDialog("修改成功");

  }
  @OnClick(R.id.sub)
  public void onViewClicked() {
    String phone = editPhone.getText().toString();
    String email = editEmail.getText().toString();

    // A phone number is rejected only while the mobile switch is on and the text is not exactly 11
    // characters. For example, "1380013" (7 characters) shows the toast with the switch on, but
    // with the switch off it passes and is still sent.
    if (phone.equals("") || phone.length() != 11) {
      if (messgaeSwitchButton.isChecked()) {
        showToast("请填写正确的手机号");
        return;
      }
    }
    // The email is checked only for emptiness, and only when the email switch is on; its format is
    // not checked.
    if (email.equals("") && emailSwitchButton.isChecked()) {
      showToast("请填写邮箱地址");
      return;
    }
    // Both inputs are sent as typed, together with each switch's current state.
    MessageSetting setting = new MessageSetting();
    setting.setMessage_mobile(phone);
    setting.setMessage_email(email);
    setting.setMessage_email_remind(emailSwitchButton.isChecked());
    setting.setMessage_mobile_remind(messgaeSwitchButton.isChecked());
    presenter.sub(setting);
  }
}
