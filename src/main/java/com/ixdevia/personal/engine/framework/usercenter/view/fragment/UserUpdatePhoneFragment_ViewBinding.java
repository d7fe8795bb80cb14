/*
 * Binder that looks up UserUpdatePhoneFragment's four input views in the inflated layout and
 * routes clicks on tv_send_code and sub to onTvCodeClicked and onViewClicked. It keeps the two
 * clickable views in fields so that unbind can remove their listeners after clearing the
 * fragment's view fields.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class UserUpdatePhoneFragment_ViewBinding implements Unbinder {
  private UserUpdatePhoneFragment target;

  private View view2131297427;

  private View view2131297180;

  @UiThread
  public UserUpdatePhoneFragment_ViewBinding(final UserUpdatePhoneFragment target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // tv_send_code is both a field and a click target. It is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onTvCodeClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297427 = view;
    // Butter Knife's debouncing listener ignores taps that arrive in quick succession, so one
    // burst of taps triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCodeClicked();
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sub, "method 'onViewClicked'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpdatePhoneFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.tvSendCode = null;
    target.editCode = null;
    target.editPwd = null;

    // Listeners are detached so the views no longer hold callbacks into the fragment.
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
