/*
 * Wires SortPopup to its layout. It stores the grid view in the popup's field and routes clicks on
 * the reset and confirm views to onViewClicked through debouncing listeners. The two clickable
 * views are kept in fields only so unbind can detach their listeners. Unbind clears every
 * reference and may run once.
 */
package com.ixdevia.personal.engine.common.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyGridView;

public class SortPopup_ViewBinding implements Unbinder {
  private SortPopup target;

  private View relRepeatView;

  private View relSureView;

  @UiThread
  public SortPopup_ViewBinding(final SortPopup target, View source) {
    this.target = target;

    View view;
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.rel_repeat, "method 'onViewClicked'");
    relRepeatView = view;
    // DebouncingOnClickListener filters out clicks that follow a first one in quick succession, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sure, "method 'onViewClicked'");
    relSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPopup target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;

    relRepeatView.setOnClickListener(null);
    relRepeatView = null;
    relSureView.setOnClickListener(null);
    relSureView = null;
  }
}
