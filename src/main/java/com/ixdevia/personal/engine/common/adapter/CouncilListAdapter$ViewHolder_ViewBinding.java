/*
 * Wires the three views of a council list row's ViewHolder from an inflated row view and releases
 * them again. The constructor looks up each id in the source view through ButterKnife's
 * required-view lookup, which throws when the id is missing or has the wrong type. unbind nulls
 * those fields and may run only once per binding.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class CouncilListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouncilListAdapter.ViewHolder target;

  @UiThread
  public CouncilListAdapter$ViewHolder_ViewBinding(CouncilListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemNetImage = Utils.findRequiredViewAsType(source, R.id.item_net_image, "field 'itemNetImage'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouncilListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNetImage = null;
    target.itemTitle = null;
    target.itemName = null;
  }
}
