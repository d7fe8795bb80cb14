/*
 * Wires the five views of an exhibition row's ViewHolder from an inflated row view and clears them
 * on unbind. Each id is found in the source view and cast to its field type, throwing if it is
 * absent or mistyped. unbind may run once only.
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
import com.ixdevia.personal.engine.common.view.CircleImageView;

public class ExhibitiontemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitiontemAdapter.ViewHolder target;

  @UiThread
  public ExhibitiontemAdapter$ViewHolder_ViewBinding(ExhibitiontemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTecImage = Utils.findRequiredViewAsType(source, R.id.item_tec_image, "field 'itemTecImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.itemConentt = Utils.findRequiredViewAsType(source, R.id.item_conentt, "field 'itemConentt'", TextView.class);
    // The round avatar is looked up as the project's CircleImageView rather than a plain
    // ImageView, matching the field type.
    target.roundThesisPic = Utils.findRequiredViewAsType(source, R.id.round_thesis_pic, "field 'roundThesisPic'", CircleImageView.class);
    target.tvThesisUsername = Utils.findRequiredViewAsType(source, R.id.tv_thesis_username, "field 'tvThesisUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitiontemAdapter.ViewHolder target = this.target;
    // Once cleared, target is null and any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTecImage = null;
    target.title = null;
    target.itemConentt = null;
    target.roundThesisPic = null;
    target.tvThesisUsername = null;
  }
}
