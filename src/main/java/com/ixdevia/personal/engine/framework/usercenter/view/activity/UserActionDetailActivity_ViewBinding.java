/*
 * Wires the 28 view fields of UserActionDetailActivity by id in the constructor and nulls each one
 * in unbind. The two lists must name the same fields, or a view stays referenced after unbinding.
 * The first constructor only picks the decor view as the root and delegates to the second.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

/**
 * Binds the views declared in UserActionDetailActivity; ButterKnife.bind finds this class by name.
 */
public class UserActionDetailActivity_ViewBinding implements Unbinder {
  private UserActionDetailActivity target;

  @UiThread
  public UserActionDetailActivity_ViewBinding(UserActionDetailActivity target) {
    // Searches from the activity window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActionDetailActivity_ViewBinding(UserActionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different view type, so a layout that drops
    // or retypes any of these views stops the screen from opening.
    target.ivImagePath = Utils.findRequiredViewAsType(source, R.id.iv_image_path, "field 'ivImagePath'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Two separate submit buttons are bound, and both must exist in the layout for binding to
    // succeed.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnSubmitCertify = Utils.findRequiredViewAsType(source, R.id.btn_submit_certify, "field 'btnSubmitCertify'", Button.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    // The category, name and gender views follow; ids are snake_case and fields camelCase, and
    // each description string names the field for the error message.
    target.tvUserCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_user_category_name, "field 'tvUserCategoryName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    // llStudent and llNoStudent are bound as containers next to the school and major views and the
    // company, position and department views, so whole groups can be handled apart from their
    // text.
    target.llStudent = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llNoStudent = Utils.findRequiredViewAsType(source, R.id.ll_no_student, "field 'llNoStudent'", LinearLayout.class);
    // Phone, mobile and email each have both a text view and a row container bound, as separate
    // fields.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    // The company-name row container is bound separately from tvCompanyName above.
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    // The join date, activity date and address text views, then the llMineInfo container, complete
    // the list.
    target.tvDateJoin = Utils.findRequiredViewAsType(source, R.id.tv_date_join, "field 'tvDateJoin'", TextView.class);
    target.tvDateActivity = Utils.findRequiredViewAsType(source, R.id.tv_date_activity, "field 'tvDateActivity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llMineInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_info, "field 'llMineInfo'", LinearLayout.class);
  }

  /**
   * Nulls every field bound above, in the same order, so the activity no longer holds the views
   * through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserActionDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.ivImagePath = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvInfo = null;
    target.btnSubmit = null;
    target.btnSubmitCertify = null;
    target.linContent = null;
    target.tvUserCategoryName = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvSchool = null;
    target.tvMajor = null;
    target.llStudent = null;
    target.tvCompanyName = null;
    target.tvPosition = null;
    target.tvDepartment = null;
    target.llNoStudent = null;
    target.tvPhone = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.llPhone = null;
    target.llMobile = null;
    target.llEmail = null;
    target.llCompanyName = null;
    target.tvDateJoin = null;
    target.tvDateActivity = null;
    target.tvAddress = null;
    target.llMineInfo = null;
  }
}
