/*
 * Looks up the name, price and row-container views of an ActionPriceItemAdapter.ViewHolder by id
 * and stores them; unbind() nulls them again.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class ActionPriceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionPriceItemAdapter.ViewHolder target;

  @UiThread
  public ActionPriceItemAdapter$ViewHolder_ViewBinding(ActionPriceItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionPriceItemAdapter.ViewHolder target = this.target;
    // target is nulled first, so a second unbind() throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.linContent = null;
  }
}
