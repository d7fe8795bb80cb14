/*
 * Connects RegionSortPopup to its inflated layout: the constructor finds popup_list in the source
 * view and stores it in the popup's popupList field, and unbind clears that field again.
 */
package com.ixdevia.personal.engine.common.pop;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class RegionSortPopup_ViewBinding implements Unbinder {
  private RegionSortPopup target;

  @UiThread
  public RegionSortPopup_ViewBinding(RegionSortPopup target, View source) {
    this.target = target;

    target.popupList = Utils.findRequiredViewAsType(source, R.id.popup_list, "field 'popupList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSortPopup target = this.target;
    // Unbind may run only once; the target is nulled on the first call, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupList = null;
  }
}
