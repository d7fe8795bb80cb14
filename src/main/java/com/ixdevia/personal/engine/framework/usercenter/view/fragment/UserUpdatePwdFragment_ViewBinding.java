/*
 * Binder for UserUpdatePwdFragment. It fills editPwd and editNewPwd from the layout and sends
 * debounced clicks on sub to onViewClicked; unbind reverses all of it.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class UserUpdatePwdFragment_ViewBinding implements Unbinder {
  private UserUpdatePwdFragment target;

  private View view2131297180;

  @UiThread
  public UserUpdatePwdFragment_ViewBinding(final UserUpdatePwdFragment target, View source) {
    this.target = target;

    View view;
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sub, "method 'onViewClicked'");
    // Kept only so that unbind can remove the listener from this view.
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
    UserUpdatePwdFragment target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPwd = null;
    target.editNewPwd = null;

    // Removing the listener stops the view from calling into the fragment after unbinding.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
