/*
 * Connects IndexVideoFragment to its layout: the constructor finds each required view by id,
 * stores it in the fragment's fields and routes back_image clicks to onViewClicked, while unbind
 * clears the same fields and the click listener.
 */
package com.ixdevia.personal.engine.framework.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

public class IndexVideoFragment_ViewBinding implements Unbinder {
  private IndexVideoFragment target;

  private View view7f090059;

  @UiThread
  public IndexVideoFragment_ViewBinding(final IndexVideoFragment target, View source) {
    this.target = target;

    View view;
    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.linCate = Utils.findRequiredViewAsType(source, R.id.lin_cate, "field 'linCate'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view7f090059 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so quick
    // repeated taps call onViewClicked once.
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
    IndexVideoFragment target = this.target;
    // target is nulled on the first call, so unbinding a second time throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.viewpager = null;
    target.linCate = null;
    target.linTop = null;
    target.filterEdit = null;

    view7f090059.setOnClickListener(null);
    view7f090059 = null;
  }
}
