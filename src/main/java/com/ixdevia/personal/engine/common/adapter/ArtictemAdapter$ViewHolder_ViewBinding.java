/*
 * Binds the eight view fields of an ArtictemAdapter row holder from an inflated row and clears
 * them on unbind. Among these fields are a CircleImageView avatar and a LabelsView for tags.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs the constructor
 * once per inflated row.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;

public class ArtictemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtictemAdapter.ViewHolder target;

  @UiThread
  public ArtictemAdapter$ViewHolder_ViewBinding(ArtictemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so item_thesis must contain all eight ids. A missing id, or a view
    // of another type, throws an exception whose message includes the quoted field text.
    target.tvThesisPic = Utils.findRequiredViewAsType(source, R.id.tv_thesis_pic, "field 'tvThesisPic'", CircleImageView.class);
    target.tvThesisUsername = Utils.findRequiredViewAsType(source, R.id.tv_thesis_username, "field 'tvThesisUsername'", TextView.class);
    target.tvThesisUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_thesis_user_level, "field 'tvThesisUserLevel'", TextView.class);
    target.tvThesisTime = Utils.findRequiredViewAsType(source, R.id.tv_thesis_time, "field 'tvThesisTime'", TextView.class);
    target.thesisContent = Utils.findRequiredViewAsType(source, R.id.thesis_content, "field 'thesisContent'", TextView.class);
    target.thesisAuthor = Utils.findRequiredViewAsType(source, R.id.thesis_author, "field 'thesisAuthor'", TextView.class);
    target.thesisType = Utils.findRequiredViewAsType(source, R.id.thesis_type, "field 'thesisType'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    ArtictemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvThesisPic = null;
    target.tvThesisUsername = null;
    target.tvThesisUserLevel = null;
    target.tvThesisTime = null;
    target.thesisContent = null;
    target.thesisAuthor = null;
    target.thesisType = null;
    target.labelsView = null;
  }
}
