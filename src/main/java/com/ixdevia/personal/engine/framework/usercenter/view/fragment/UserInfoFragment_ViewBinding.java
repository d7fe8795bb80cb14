/*
 * Connects each @BindView field of UserInfoFragment to its view inside an inflated layout, and
 * clears those fields again. The constructor resolves all 23 ids with
 * Utils.findRequiredViewAsType, which fails if a view is missing or of the wrong type; the quoted
 * field name identifies which one. unbind nulls the same fields and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.suke.widget.SwitchButton;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the guard that detects a repeated
   * unbind.
   */
  private UserInfoFragment target;

  /**
   * source is the root of the inflated layout, and every id is looked up beneath it; each
   * assignment replaces whatever the field held before.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // The quoted string only describes the field in the error raised when the lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'imageSex'", ImageView.class);
    target.tvPossie = Utils.findRequiredViewAsType(source, R.id.tv_possie, "field 'tvPossie'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'userHeadImage'", CircleImageView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvPolitice = Utils.findRequiredViewAsType(source, R.id.tv_politice, "field 'tvPolitice'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    target.imageCardFront = Utils.findRequiredViewAsType(source, R.id.image_card_front, "field 'imageCardFront'", ImageView.class);
    target.imageCardBack = Utils.findRequiredViewAsType(source, R.id.image_card_back, "field 'imageCardBack'", ImageView.class);
    target.skillSwitchButton = Utils.findRequiredViewAsType(source, R.id.skill_switch_button, "field 'skillSwitchButton'", SwitchButton.class);
    target.skillContent = Utils.findRequiredViewAsType(source, R.id.skill_content, "field 'skillContent'", MyListView.class);
    target.workSwitchButton = Utils.findRequiredViewAsType(source, R.id.work_switch_button, "field 'workSwitchButton'", SwitchButton.class);
    target.workContent = Utils.findRequiredViewAsType(source, R.id.work_content, "field 'workContent'", MyListView.class);
    target.educationSwitchButton = Utils.findRequiredViewAsType(source, R.id.education_switch_button, "field 'educationSwitchButton'", SwitchButton.class);
    target.educationContent = Utils.findRequiredViewAsType(source, R.id.education_content, "field 'educationContent'", MyListView.class);
    target.honorSwitchButton = Utils.findRequiredViewAsType(source, R.id.honor_switch_button, "field 'honorSwitchButton'", SwitchButton.class);
    target.honorContent = Utils.findRequiredViewAsType(source, R.id.honor_content, "field 'honorContent'", MyListView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the stored reference is nulled first, so any later
    // unbind fails at the check instead of clearing fields again.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, and any code in UserInfoFragment that still
    // touches them would get a NullPointerException.
    target.tvName = null;
    target.imageSex = null;
    target.tvPossie = null;
    target.tvCategory = null;
    target.userHeadImage = null;
    target.tvEducation = null;
    target.tvPolitice = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvCardnum = null;
    target.imageCardFront = null;
    target.imageCardBack = null;
    target.skillSwitchButton = null;
    target.skillContent = null;
    target.workSwitchButton = null;
    target.workContent = null;
    target.educationSwitchButton = null;
    target.educationContent = null;
    target.honorSwitchButton = null;
    target.honorContent = null;
    target.content = null;
  }
}
