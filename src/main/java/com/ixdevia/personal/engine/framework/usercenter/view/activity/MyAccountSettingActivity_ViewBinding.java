/*
 * Wires MyAccountSettingActivity's views and clicks in ButterKnife's generated form. The
 * constructor looks up required views under a root, assigns tvPhone and tvOut, and installs
 * debouncing click listeners that unbind later removes. tv_out calls the no-argument
 * onViewClicked. tv_change_pwd, rel_update_phone and tv_quite_login call onViewClicked(View) with
 * the clicked view, so its id can be switched on.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class MyAccountSettingActivity_ViewBinding implements Unbinder {
  private MyAccountSettingActivity target;

  /**
   * These references are kept only so unbind can detach their listeners.
   */
  private View tvOutView;
  private View tvChangePwdView;
  private View relUpdatePhoneView;
  private View tvQuiteLoginView;

  @UiThread
  public MyAccountSettingActivity_ViewBinding(MyAccountSettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountSettingActivity_ViewBinding(final MyAccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // findRequiredView throws if the id is absent. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "method 'onViewClicked'");
    tvChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_update_phone, "method 'onViewClicked'");
    relUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quite_login, "method 'onViewClicked'");
    tvQuiteLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountSettingActivity target = this.target;
    // A binding can be cleared once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvOut = null;

    // Listeners are removed so the views no longer hold the activity through them.
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
    relUpdatePhoneView.setOnClickListener(null);
    relUpdatePhoneView = null;
    tvQuiteLoginView.setOnClickListener(null);
    tvQuiteLoginView = null;
  }
}
