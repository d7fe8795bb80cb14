/*
 * Wires UserActionCenterActivity's tab layout and view pager fields by id, and clears them again
 * in unbind.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

/**
 * Binds the views declared in UserActionCenterActivity; ButterKnife.bind finds this class by name.
 */
public class UserActionCenterActivity_ViewBinding implements Unbinder {
  private UserActionCenterActivity target;

  @UiThread
  public UserActionCenterActivity_ViewBinding(UserActionCenterActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActionCenterActivity_ViewBinding(UserActionCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActionCenterActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.xtab = null;
    target.viewpager = null;
  }
}
