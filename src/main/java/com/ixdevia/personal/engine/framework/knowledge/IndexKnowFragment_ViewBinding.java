/*
 * Binds six views of IndexKnowFragment by id when constructed on the UI thread, and clears those
 * fields again in unbind.
 */
package com.ixdevia.personal.engine.framework.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

public class IndexKnowFragment_ViewBinding implements Unbinder {
  private IndexKnowFragment target;

  @UiThread
  public IndexKnowFragment_ViewBinding(IndexKnowFragment target, View source) {
    this.target = target;

    // Each view is required: findRequiredViewAsType throws if no view has that id or if it is not
    // of the given type, and the error names the field.
    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.linCate = Utils.findRequiredViewAsType(source, R.id.lin_cate, "field 'linCate'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexKnowFragment target = this.target;
    // unbind works only once; target is set to null first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.xtab = null;
    target.viewpager = null;
    target.linCate = null;
    target.linTop = null;
    target.filterEdit = null;
    target.relSearch = null;
  }
}
