package com.ixdevia.personal.engine.framework.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;

/**
 * Binds RegisterCompanyFragment's annotated fields to views under a given root and routes clicks
 * on the avatar, licence image, code button, region row and submit button to the fragment's
 * handlers, while unbind reverses all of it. It keeps the target and each clickable view so their
 * listeners can be cleared later; a second unbind throws because the target is already null.
 */
public class RegisterCompanyFragment_ViewBinding implements Unbinder {
  private RegisterCompanyFragment target;

  /**
   * The five view fields hold only views that got a click listener, so unbind can detach them; the
   * region row and submit button have no fragment field and are reachable only through these.
   */
  private View view2131296625;

  private View view2131297482;

  private View view2131297331;

  private View view2131297069;

  private View view2131297180;

  /**
   * Must run on the UI thread with the inflated root; the findRequired and castView helpers throw
   * if an id is absent or has the wrong type, naming the field or method in the message.
   */
  @UiThread
  public RegisterCompanyFragment_ViewBinding(final RegisterCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editWeb = Utils.findRequiredViewAsType(source, R.id.edit_web, "field 'editWeb'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.itemAddSkillEditIntroduce = Utils.findRequiredViewAsType(source, R.id.item_add_skill_edit_introduce, "field 'itemAddSkillEditIntroduce'", EditText.class);
    target.itemAddSkillTvCount = Utils.findRequiredViewAsType(source, R.id.item_add_skill_tv_count, "field 'itemAddSkillTvCount'", TextView.class);
    target.tvCardphotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cardphoto_title, "field 'tvCardphotoTitle'", TextView.class);
    // A clickable bound view is fetched once as a plain View, cast for the field and kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.image_card_one, "field 'imageCardOne' and method 'onViewClicked'");
    target.imageCardOne = Utils.castView(view, R.id.image_card_one, "field 'imageCardOne'", ImageView.class);
    view2131296625 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoForntDes = Utils.findRequiredViewAsType(source, R.id.tv_photo_fornt_des, "field 'tvPhotoForntDes'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", EditText.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", EditText.class);
    target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'tvContactMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateContact = Utils.findRequiredViewAsType(source, R.id.update_contact, "field 'updateContact'", TextView.class);
    target.linUpdateContact = Utils.findRequiredViewAsType(source, R.id.lin_update_contact, "field 'linUpdateContact'", LinearLayout.class);
    target.editMobileCode = Utils.findRequiredViewAsType(source, R.id.edit_mobile_code, "field 'editMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_getcode goes to the no-argument onViewClicked, not to the switch in
        // onViewClicked(View).
        target.onViewClicked();
      }
    });
    target.cbPromise = Utils.findRequiredViewAsType(source, R.id.cb_promise, "field 'cbPromise'", CheckBox.class);
    // Listener-only binding: this row has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.rel_select_address, "method 'onViewClicked'");
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub, "method 'onViewClicked'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCompanyFragment target = this.target;
    // Clearing target first makes any second call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no views after unbinding.
    target.editCompanyName = null;
    target.tvAddress = null;
    target.editAddress = null;
    target.editWeb = null;
    target.editPhone = null;
    target.editEmail = null;
    target.itemAddSkillEditIntroduce = null;
    target.itemAddSkillTvCount = null;
    target.tvCardphotoTitle = null;
    target.imageCardOne = null;
    target.tvPhotoForntDes = null;
    target.tvMemberNum = null;
    target.tvContactName = null;
    target.tvContactMobile = null;
    target.userHead = null;
    target.updateContact = null;
    target.linUpdateContact = null;
    target.editMobileCode = null;
    target.tvGetcode = null;
    target.cbPromise = null;

    // Detaching the listeners removes the references from these views back to the target.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
