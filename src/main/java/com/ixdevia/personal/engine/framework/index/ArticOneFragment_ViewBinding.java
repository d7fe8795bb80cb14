/*
 * Binds the fragment's list view from the inflated layout and clears it again on unbind. A missing
 * my_list view, or one that is not a NestedListView, makes binding throw.
 */
package com.ixdevia.personal.engine.framework.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.NestedListView;

public class ArticOneFragment_ViewBinding implements Unbinder {
  private ArticOneFragment target;

  @UiThread
  public ArticOneFragment_ViewBinding(ArticOneFragment target, View source) {
    this.target = target;

    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", NestedListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticOneFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList = null;
  }
}
