/*
 * Binds LoginFragment to its layout: two EditText fields are looked up and assigned, and seven
 * clickable views get debouncing listeners. The password-visibility icon forwards to
 * onViewClicked(); the agreement and privacy links forward to onViewClicked1(View); the rest
 * forward to onViewClicked(View). Every listener-bearing view is stored in a field so unbind can
 * detach it. unbind clears the fragment's fields and listeners once, and throws if called again.
 */
package com.ixdevia.personal.engine.framework.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The clickable views are not fields of the fragment, so these references are held only so that
   * unbind can reach them.
   */
  private View viewRelCancel;
  private View viewTvForgetPwd;
  private View viewRelBtnLogin;
  private View viewTvGoRegister;
  private View viewImageVisiblePwd;
  private View viewTvUser;
  private View viewTvPrivacy;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // Each required lookup fails at bind time if the id is absent from the layout, and names the
    // target method in its message.
    view = Utils.findRequiredView(source, R.id.rel_cancel, "method 'onViewClicked'");
    viewRelCancel = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which keeps a double tap from calling toLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_btn_login, "method 'onViewClicked'");
    viewRelBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_register, "method 'onViewClicked'");
    viewTvGoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_visible_pwd, "method 'onViewClicked'");
    viewImageVisiblePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The visibility icon uses the no-argument overload, so the id switch in
        // onViewClicked(View) never sees image_visible_pwd.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked1'");
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_user and tv_privacy both route to onViewClicked1, which switches on the id to open
        // the agreement page or the privacy page.
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked1'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUsername = null;
    target.editPwd = null;

    // Listeners are cleared before the references, so detached views cannot call into the
    // fragment.
    viewRelCancel.setOnClickListener(null);
    viewRelCancel = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewRelBtnLogin.setOnClickListener(null);
    viewRelBtnLogin = null;
    viewTvGoRegister.setOnClickListener(null);
    viewTvGoRegister = null;
    viewImageVisiblePwd.setOnClickListener(null);
    viewImageVisiblePwd = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
