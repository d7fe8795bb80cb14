/*
 * Connects FindPwdFrament to its inflated layout. The constructor looks up each required view by
 * id, fills the fragment's fields and attaches debouncing click listeners. Those listeners forward
 * to onViewClicked(View), or to onViewClicked() for the visibility icon. Views with listeners are
 * kept in fields so that unbind can detach them. unbind reverses all of this once; a second call
 * throws because target is already null.
 */
package com.ixdevia.personal.engine.framework.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class FindPwdFrament_ViewBinding implements Unbinder {
  private FindPwdFrament target;

  /**
   * Each listener-bearing view is held here because unbind must remove its listener after the
   * fragment's fields are cleared.
   */
  private View viewTvGetCode;
  private View viewRelCancel;
  private View viewRelBtnLogin;
  private View viewTvUserIntroduce;
  private View viewImageVisiblePwd;

  @UiThread
  public FindPwdFrament_ViewBinding(final FindPwdFrament target, View source) {
    this.target = target;

    View view;
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again, "field 'editPwdAgain'", EditText.class);
    // tv_getcode is both a bound field and a click source, so it is found once as a View and then
    // cast. Its description names both uses for the lookup error message.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relPwd = Utils.findRequiredViewAsType(source, R.id.rel_pwd, "field 'relPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_cancel, "method 'onViewClicked'");
    viewRelCancel = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_introduce, "method 'onViewClicked'");
    viewTvUserIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The visibility icon calls the no-argument overload, so its id never enters the switch in
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.image_visible_pwd, "method 'onViewClicked'");
    viewImageVisiblePwd = view;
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
    FindPwdFrament target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat fails at once
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUsername = null;
    target.editPwd = null;
    target.editPwdAgain = null;
    target.tvGetCode = null;
    target.relPwd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewRelCancel.setOnClickListener(null);
    viewRelCancel = null;
    viewRelBtnLogin.setOnClickListener(null);
    viewRelBtnLogin = null;
    viewTvUserIntroduce.setOnClickListener(null);
    viewTvUserIntroduce = null;
    viewImageVisiblePwd.setOnClickListener(null);
    viewImageVisiblePwd = null;
  }
}
