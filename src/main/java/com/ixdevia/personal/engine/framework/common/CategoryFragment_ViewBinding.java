/*
 * Fills three view fields of a CategoryFragment from a given root view and nulls them on unbind.
 * Only the constructor that takes the source view exists, so the caller must pass the fragment's
 * inflated layout.
 */
package com.ixdevia.personal.engine.framework.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the category grid, its refresh layout and the empty view of CategoryFragment.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout change shows up at bind time rather than later as a null field.
    target.assetGrid = Utils.findRequiredViewAsType(source, R.id.asset_grid, "field 'assetGrid'", StickyGridHeadersGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Unbinding twice throws here, before the fields below are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetGrid = null;
    target.refreshLayout = null;
    target.relNomsg = null;
  }
}
