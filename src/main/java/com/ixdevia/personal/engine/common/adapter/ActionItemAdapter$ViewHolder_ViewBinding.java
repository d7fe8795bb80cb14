/*
 * Looks up the three child views of an ActionItemAdapter.ViewHolder row by id and stores them in
 * the holder's fields; unbind() later nulls them.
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

public class ActionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionItemAdapter.ViewHolder target;

  @UiThread
  public ActionItemAdapter$ViewHolder_ViewBinding(ActionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view is
    // not of the given class.
    target.itemLearnPic = Utils.findRequiredViewAsType(source, R.id.item_learn_pic, "field 'itemLearnPic'", ImageView.class);
    target.tvLernTitle = Utils.findRequiredViewAsType(source, R.id.tv_lern_title, "field 'tvLernTitle'", TextView.class);
    target.itemLearningTime = Utils.findRequiredViewAsType(source, R.id.item_learning_time, "field 'itemLearningTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionItemAdapter.ViewHolder target = this.target;
    // target is nulled first, so a second unbind() throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLearnPic = null;
    target.tvLernTitle = null;
    target.itemLearningTime = null;
  }
}
