/*
 * Connects the ViewHolder of ExpertItemAdapter to a row view: the constructor looks up eight views
 * by id and assigns them to the holder's fields. unbind then nulls those fields and clears its
 * holder reference, so it has to run after the constructor and works only once.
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

import com.ixdevia.personal.engine.R;

public class ExpertItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertItemAdapter.ViewHolder target;

  /**
   * Throws, naming the field, if any id is absent from source or its view cannot be cast to the
   * field's type. levelView accepts any View.
   */
  @UiThread
  public ExpertItemAdapter$ViewHolder_ViewBinding(ExpertItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemExpertPic = Utils.findRequiredViewAsType(source, R.id.item_expert_pic, "field 'itemExpertPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.tvBtnCollect = Utils.findRequiredViewAsType(source, R.id.tv_btn_collect, "field 'tvBtnCollect'", TextView.class);
    target.levelView = Utils.findRequiredView(source, R.id.frame_level, "field 'levelView'");
    target.linContent = Utils.findRequiredViewAsType(source, R.id.contet, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertItemAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExpertPic = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvPosition = null;
    target.tvPositionName = null;
    target.tvBtnCollect = null;
    target.levelView = null;
    target.linContent = null;
  }
}
