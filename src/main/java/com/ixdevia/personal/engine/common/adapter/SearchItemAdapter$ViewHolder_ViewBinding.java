/*
 * Fills the three view fields of a SearchItemAdapter.ViewHolder from one inflated row, and clears
 * them again on unbind. Each id must exist in the source view with the expected type, or the
 * lookup fails. unbind works once; a later call throws IllegalStateException.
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

public class SearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchItemAdapter.ViewHolder target;

  @UiThread
  public SearchItemAdapter$ViewHolder_ViewBinding(SearchItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.holiLine = Utils.findRequiredViewAsType(source, R.id.holi_line, "field 'holiLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so any repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.searchImage = null;
    target.holiLine = null;
  }
}
