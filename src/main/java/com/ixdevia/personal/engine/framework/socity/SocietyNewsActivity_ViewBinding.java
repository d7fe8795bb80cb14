/*
 * Fills and clears the tab strip and pager fields of a SocietyNewsActivity; the one-argument
 * constructor searches the activity window's decor view, the two-argument one any given root.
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

public class SocietyNewsActivity_ViewBinding implements Unbinder {
  private SocietyNewsActivity target;

  @UiThread
  public SocietyNewsActivity_ViewBinding(SocietyNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyNewsActivity_ViewBinding(SocietyNewsActivity target, View source) {
    this.target = target;

    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyNewsActivity target = this.target;
    // A second unbind call throws rather than passing silently, because the target reference is
    // dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.vpager = null;
  }
}
