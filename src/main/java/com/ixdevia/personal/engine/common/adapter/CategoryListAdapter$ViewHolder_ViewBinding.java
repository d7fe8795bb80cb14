/*
 * Binds the text and background views of a CategoryListAdapter cell holder from an inflated cell
 * and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by name
 * and runs it.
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

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ViewHolder target;

  @UiThread
  public CategoryListAdapter$ViewHolder_ViewBinding(CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemCategoryTv = Utils.findRequiredViewAsType(source, R.id.item_category_tv, "field 'itemCategoryTv'", TextView.class);
    target.itemCategoryRel = Utils.findRequiredViewAsType(source, R.id.item_category_rel, "field 'itemCategoryRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before the null check makes unbind a one-time call; a second
    // call throws IllegalStateException.
    CategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCategoryTv = null;
    target.itemCategoryRel = null;
  }
}
