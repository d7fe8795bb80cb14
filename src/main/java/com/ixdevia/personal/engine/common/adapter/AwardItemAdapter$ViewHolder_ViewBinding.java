/*
 * Binds the image and title views of an AwardItemAdapter row holder from an inflated row and nulls
 * them on unbind, which may run only once. ButterKnife.bind in the holder's constructor finds this
 * class by name.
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

public class AwardItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AwardItemAdapter.ViewHolder target;

  @UiThread
  public AwardItemAdapter$ViewHolder_ViewBinding(AwardItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if item_net_image or item_title is absent or of another type.
    target.itemNetImage = Utils.findRequiredViewAsType(source, R.id.item_net_image, "field 'itemNetImage'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNetImage = null;
    target.itemTitle = null;
  }
}
