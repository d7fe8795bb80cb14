/*
 * Connects RegisterFrament to its layout through ButterKnife. The constructor finds each required
 * view in source, casts it into the fragment's field, and gives the clickable ones debouncing
 * click listeners that forward to the fragment's handlers. Views that get listeners are also kept
 * in this object's own fields so unbind can detach them. unbind clears every fragment field and
 * listener set here, and may run only once.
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

public class RegisterFrament_ViewBinding implements Unbinder {
  private RegisterFrament target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener; they
   * are separate from the fragment's own view fields.
   */
  private View view7f090182;

  private View view7f0902f7;

  private View view7f0902f8;

  private View view7f090435;

  private View view7f090433;

  private View view7f0904b2;

  private View view7f0904b4;

  /**
   * Must run on the UI thread after the layout is inflated; a required view missing from source
   * makes the lookup fail, with the description string naming the field or method that needed it.
   */
  @UiThread
  public RegisterFrament_ViewBinding(final RegisterFrament target, View source) {
    this.target = target;

    View view;
    // Plain field bindings find and cast the view in one step.
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again, "field 'editPwdAgain'", EditText.class);
    // tv_gologin both fills tvGologin and gets a listener that calls onViewClicked with the view
    // and then onViewClicked1, in that order.
    view = Utils.findRequiredView(source, R.id.tv_gologin, "field 'tvGologin', method 'onViewClicked', and method 'onViewClicked1'");
    target.tvGologin = Utils.castView(view, R.id.tv_gologin, "field 'tvGologin'", TextView.class);
    view7f090435 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
    view7f090433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editMemberNum = Utils.findRequiredViewAsType(source, R.id.edit_member_num, "field 'editMemberNum'", EditText.class);
    target.relPwd = Utils.findRequiredViewAsType(source, R.id.rel_pwd, "field 'relPwd'", RelativeLayout.class);
    // Views bound only to a method get a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.rel_cancel, "method 'onViewClicked'");
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_btn_login, "method 'onViewClicked'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_introduce, "method 'onViewClicked'");
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'onViewClicked'");
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eye icon calls the no-argument onViewClicked overload, which toggles password
    // visibility.
    view = Utils.findRequiredView(source, R.id.image_visible_pwd, "method 'onViewClicked'");
    view7f090182 = view;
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
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // IllegalStateException.
    RegisterFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds the views.
    target.editUsername = null;
    target.editPwd = null;
    target.editPwdAgain = null;
    target.tvGologin = null;
    target.tvGetCode = null;
    target.editMemberNum = null;
    target.relPwd = null;

    // Each listener is removed before its stored view is dropped.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090433.setOnClickListener(null);
    view7f090433 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
  }
}
