/*
 * Stores the icon ImageView and caption TextView of one TabImageItemAdapter row in its ViewHolder,
 * and unbind clears them. The lookup fails if either id is missing or has another type. Only the
 * first unbind succeeds; later calls throw IllegalStateException.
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

public class TabImageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TabImageItemAdapter.ViewHolder target;

  @UiThread
  public TabImageItemAdapter$ViewHolder_ViewBinding(TabImageItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabImageItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tbName = null;
  }
}
