/*
 * Wires AboutUsAcvitity's annotated fields and click handler to views found under a root view, and
 * undoes that wiring on unbind. The constructor looks up each required view and casts it to the
 * field's type. For the two rows, it also attaches a debouncing listener that forwards to
 * onViewClicked. unbind nulls the fields, removes the listeners and works only once per binding.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class AboutUsAcvitity_ViewBinding implements Unbinder {
  private AboutUsAcvitity target;

  /**
   * These keep the two clickable rows so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View rePwdView;
  private View rePhoneView;

  @UiThread
  public AboutUsAcvitity_ViewBinding(AboutUsAcvitity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAcvitity_ViewBinding(final AboutUsAcvitity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.rel_update_pwd, "field 'relUpdatePwd' and method 'onViewClicked'");
    target.relUpdatePwd = Utils.castView(view, R.id.rel_update_pwd, "field 'relUpdatePwd'", RelativeLayout.class);
    rePwdView = view;
    // The debouncing listener ignores repeat clicks until it re-enables, so a quick double tap on
    // a row opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_update_phone, "field 'relUpdatePhone' and method 'onViewClicked'");
    target.relUpdatePhone = Utils.castView(view, R.id.rel_update_phone, "field 'relUpdatePhone'", RelativeLayout.class);
    rePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two text views take no click handler, so they are only found, cast and assigned.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAcvitity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relUpdatePwd = null;
    target.relUpdatePhone = null;
    target.tvVersion = null;
    target.tvPhone = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // released activity.
    rePwdView.setOnClickListener(null);
    rePwdView = null;
    rePhoneView.setOnClickListener(null);
    rePhoneView = null;
  }
}
