/*
 * Connects UserCreateActivity's tab bar, top container and pager fields to views looked up by ID
 * under a root. If a view is absent or of the wrong type, it fails at once with the field name.
 * unbind clears the fields and may be called only once.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

public class UserCreateActivity_ViewBinding implements Unbinder {
  private UserCreateActivity target;

  @UiThread
  public UserCreateActivity_ViewBinding(UserCreateActivity target) {
    // The decor view is the root, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCreateActivity_ViewBinding(UserCreateActivity target, View source) {
    this.target = target;

    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCreateActivity target = this.target;
    // Detects a repeated unbind; clearing the target below makes the next call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.linTop = null;
    target.viewpager = null;
  }
}
