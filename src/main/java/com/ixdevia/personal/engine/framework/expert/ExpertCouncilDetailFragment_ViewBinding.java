/*
 * Connects ExpertCouncilDetailFragment's eight view fields to the views in an inflated layout. The
 * constructor looks up each view by its resource id and casts it to the field's type.
 * Utils.findRequiredViewAsType fails with the quoted field name if a view is absent. unbind
 * reverses this by clearing every field and the stored target. Binding happens once per inflate,
 * and unbind may run only once per binding.
 */
package com.ixdevia.personal.engine.framework.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyGridView;

public class ExpertCouncilDetailFragment_ViewBinding implements Unbinder {
  private ExpertCouncilDetailFragment target;

  @UiThread
  public ExpertCouncilDetailFragment_ViewBinding(ExpertCouncilDetailFragment target, View source) {
    this.target = target;

    target.itemExpertPic = Utils.findRequiredViewAsType(source, R.id.item_expert_pic, "field 'itemExpertPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvMajorContent = Utils.findRequiredViewAsType(source, R.id.tv_major_content, "field 'tvMajorContent'", TextView.class);
    target.hornorGrid = Utils.findRequiredViewAsType(source, R.id.hornor_grid, "field 'hornorGrid'", MyGridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertCouncilDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the check above rejects any later call.
    this.target = null;

    target.itemExpertPic = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvPositionName = null;
    target.tvIntroduce = null;
    target.tvMajorContent = null;
    target.hornorGrid = null;
    target.content = null;
  }
}
