/*
 * Binds the image and title views of an expert honor row's ViewHolder from an inflated row, and
 * clears both on unbind. Lookups throw on a missing or mistyped id, and a second unbind throws.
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

public class ExpertHornorItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertHornorItemAdapter.ViewHolder target;

  @UiThread
  public ExpertHornorItemAdapter$ViewHolder_ViewBinding(ExpertHornorItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemNetImage = Utils.findRequiredViewAsType(source, R.id.item_net_image, "field 'itemNetImage'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertHornorItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so this call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNetImage = null;
    target.itemTitle = null;
  }
}
