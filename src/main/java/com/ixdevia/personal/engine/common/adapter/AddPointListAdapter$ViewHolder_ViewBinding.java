/*
 * Fills the three view fields of an AddPointListAdapter row holder from its inflated row, and
 * empties them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and runs its constructor, and unbind may run only once.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class AddPointListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPointListAdapter.ViewHolder target;

  @UiThread
  public AddPointListAdapter$ViewHolder_ViewBinding(AddPointListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and throws if the view is absent or of another type; the
    // quoted text names the field in that message.
    target.tvPonit = Utils.findRequiredViewAsType(source, R.id.tv_ponit, "field 'tvPonit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.relPointBg = Utils.findRequiredViewAsType(source, R.id.rel_point_bg, "field 'relPointBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPointListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPonit = null;
    target.tvPrice = null;
    target.relPointBg = null;
  }
}
