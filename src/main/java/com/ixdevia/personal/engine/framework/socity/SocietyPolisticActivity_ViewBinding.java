/*
 * Finds the tab bar and pager of a SocietyPolisticActivity, assigns them to its fields, and clears
 * them again on unbind.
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

public class SocietyPolisticActivity_ViewBinding implements Unbinder {
  private SocietyPolisticActivity target;

  @UiThread
  public SocietyPolisticActivity_ViewBinding(SocietyPolisticActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyPolisticActivity_ViewBinding(SocietyPolisticActivity target, View source) {
    this.target = target;

    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyPolisticActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.vpager = null;
  }
}
