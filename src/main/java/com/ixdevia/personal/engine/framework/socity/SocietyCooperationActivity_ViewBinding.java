/*
 * Binds the tab strip and pager of SocietyCooperationActivity to its layout and clears them again.
 * The one-argument constructor searches the activity's decor view. The two-argument one searches
 * any given root and fails if either view is absent or of another type.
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

public class SocietyCooperationActivity_ViewBinding implements Unbinder {
  private SocietyCooperationActivity target;

  @UiThread
  public SocietyCooperationActivity_ViewBinding(SocietyCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyCooperationActivity_ViewBinding(SocietyCooperationActivity target, View source) {
    this.target = target;

    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyCooperationActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.vpager = null;
  }
}
