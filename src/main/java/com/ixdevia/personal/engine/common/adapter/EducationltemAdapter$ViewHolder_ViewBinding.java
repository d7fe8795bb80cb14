/*
 * Wires the eight views of an education row's ViewHolder from an inflated row view and releases
 * them again. Seven are text views for the entry's details and one is the certificate image. Each
 * lookup through ButterKnife's required-view helper throws if the id is missing or has another
 * type. unbind nulls every field and refuses a second call.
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

public class EducationltemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducationltemAdapter.ViewHolder target;

  @UiThread
  public EducationltemAdapter$ViewHolder_ViewBinding(EducationltemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each assignment casts the found view to the field's declared type, TextView here and
    // ImageView for the certificate.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.itemEducationMajor = Utils.findRequiredViewAsType(source, R.id.item_education_major, "field 'itemEducationMajor'", TextView.class);
    target.itemEducationPossi = Utils.findRequiredViewAsType(source, R.id.item_education_possi, "field 'itemEducationPossi'", TextView.class);
    target.itemEducationPosition = Utils.findRequiredViewAsType(source, R.id.item_education_position, "field 'itemEducationPosition'", TextView.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'imageCard'", ImageView.class);
    target.itemEducationLanguage = Utils.findRequiredViewAsType(source, R.id.item_education_language, "field 'itemEducationLanguage'", TextView.class);
    target.itemEducationLanguageLevel = Utils.findRequiredViewAsType(source, R.id.item_education_language_level, "field 'itemEducationLanguageLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationltemAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so calling again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvCompanyName = null;
    target.tvTime = null;
    target.itemEducationMajor = null;
    target.itemEducationPossi = null;
    target.itemEducationPosition = null;
    target.imageCard = null;
    target.itemEducationLanguage = null;
    target.itemEducationLanguageLevel = null;
  }
}
