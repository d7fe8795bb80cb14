/*
 * Connects a QuestiontemAdapter.ViewHolder to the child views of one inflated question row, and
 * later releases them. The constructor looks up each child by id in the source view, casts it and
 * stores it in the matching holder field. unbind clears those same fields. The constructor must
 * run first, and unbind works only once per instance, because the first call clears target and any
 * later call fails.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;

public class QuestiontemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private QuestiontemAdapter.ViewHolder target;

  @UiThread
  public QuestiontemAdapter$ViewHolder_ViewBinding(QuestiontemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails if the id is absent from source
    // or the view has another type, and the quoted text names the field in that failure.
    target.thesisContent = Utils.findRequiredViewAsType(source, R.id.thesis_content, "field 'thesisContent'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.tvThesisPic = Utils.findRequiredViewAsType(source, R.id.tv_thesis_pic, "field 'tvThesisPic'", CircleImageView.class);
    target.tvThesisUsername = Utils.findRequiredViewAsType(source, R.id.tv_thesis_username, "field 'tvThesisUsername'", TextView.class);
    target.tvThesisUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_thesis_user_level, "field 'tvThesisUserLevel'", TextView.class);
    target.tvThesisTime = Utils.findRequiredViewAsType(source, R.id.tv_thesis_time, "field 'tvThesisTime'", TextView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'linTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestiontemAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind always stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the holder no longer refers to the row's
    // views.
    target.thesisContent = null;
    target.labels = null;
    target.itemImage = null;
    target.tvThesisPic = null;
    target.tvThesisUsername = null;
    target.tvThesisUserLevel = null;
    target.tvThesisTime = null;
    target.linTag = null;
  }
}
