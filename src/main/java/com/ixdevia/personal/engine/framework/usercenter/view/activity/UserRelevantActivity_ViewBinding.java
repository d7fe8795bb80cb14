/*
 * Binds UserRelevantActivity's xtab, linTop and viewpager fields to views by id, and clears them
 * on unbind. ButterKnife.bind(activity) locates this class by its name and calls the one-argument
 * constructor.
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

public class UserRelevantActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null.
   */
  private UserRelevantActivity target;

  @UiThread
  public UserRelevantActivity_ViewBinding(UserRelevantActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRelevantActivity_ViewBinding(UserRelevantActivity target, View source) {
    this.target = target;

    // Throws when a view is missing or has the wrong type, naming the field in the error text.
    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRelevantActivity target = this.target;
    // Guards against a second unbind; the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.linTop = null;
    target.viewpager = null;
  }
}
