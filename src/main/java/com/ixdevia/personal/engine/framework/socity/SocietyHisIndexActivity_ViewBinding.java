/*
 * Binds the tab bar and ViewPager of SocietyHisIndexActivity and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and a binding may be unbound only
 * once.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

public class SocietyHisIndexActivity_ViewBinding implements Unbinder {
  private SocietyHisIndexActivity target;

  @UiThread
  public SocietyHisIndexActivity_ViewBinding(SocietyHisIndexActivity target) {
    // The decor view contains the layout set by setContentView, so binding has to come after it,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyHisIndexActivity_ViewBinding(SocietyHisIndexActivity target, View source) {
    this.target = target;

    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyHisIndexActivity target = this.target;
    // Repeated unbind calls fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.vpager = null;
  }
}
