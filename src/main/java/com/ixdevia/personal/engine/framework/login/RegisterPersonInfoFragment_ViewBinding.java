/*
 * Connects the views in a RegisterPersonInfoFragment's layout to its fields and click handlers,
 * and undoes this in unbind. The constructor looks up each view in source by id, checks its type,
 * stores it on the fragment and, for clickable views, attaches a debouncing listener that calls
 * onViewClicked or onClicked with the clicked view. It keeps its own reference to each clickable
 * view, so unbind can detach listeners even from views that have no fragment field. unbind works
 * once; a second call throws.
 */
package com.ixdevia.personal.engine.framework.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;

public class RegisterPersonInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private RegisterPersonInfoFragment target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can remove it. The
   * fragment fields are not enough, because the sex and birthday rows have no field.
   */
  private View userHeadView;
  private View imageCardOneView;
  private View imageCardTwoView;
  private View relSelectIshongView;
  private View relSelectAddressView;
  private View relSelectPositionView;
  private View relSelectMajorView;
  private View relSelectEducationView;
  private View relSelectPoliticView;
  private View relSelectIsforeignView;
  private View subView;
  private View relSelectSexView;
  private View relSelectBrithdayView;

  @UiThread
  public RegisterPersonInfoFragment_ViewBinding(final RegisterPersonInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source. The description string names the field
    // and method only for that error message.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    // castView throws if user_head is not a CircleImageView, so a layout change to another view
    // type fails here at bind time.
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    userHeadView = view;
    // ButterKnife's debouncing listener ignores clicks that come too quickly after one another.
    // The handler receives the clicked view, so one method can serve many ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are looked up and type-checked in a single
    // findRequiredViewAsType call, and no extra reference is kept for them.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvPolitic = Utils.findRequiredViewAsType(source, R.id.tv_politic, "field 'tvPolitic'", TextView.class);
    target.editIdcode = Utils.findRequiredViewAsType(source, R.id.edit_idcode, "field 'editIdcode'", EditText.class);
    // Both card images are routed to onClicked instead of onViewClicked, so photo taps and row
    // taps go to separate fragment methods.
    view = Utils.findRequiredView(source, R.id.image_card_one, "field 'imageCardOne' and method 'onClicked'");
    target.imageCardOne = Utils.castView(view, R.id.image_card_one, "field 'imageCardOne'", ImageView.class);
    imageCardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Shares onClicked with image_card_one, and the view passed in is what tells the two apart.
    view = Utils.findRequiredView(source, R.id.image_card_two, "field 'imageCardTwo' and method 'onClicked'");
    target.imageCardTwo = Utils.castView(view, R.id.image_card_two, "field 'imageCardTwo'", ImageView.class);
    imageCardTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.editOtherPolitic = Utils.findRequiredViewAsType(source, R.id.edit_other_politic, "field 'editOtherPolitic'", EditText.class);
    target.tvIsforeign = Utils.findRequiredViewAsType(source, R.id.tv_isforeign, "field 'tvIsforeign'", TextView.class);
    target.tvIshong = Utils.findRequiredViewAsType(source, R.id.tv_ishong, "field 'tvIshong'", TextView.class);
    // The ishong row is both a field and a click source, so its view is also kept in
    // relSelectIshongView for unbind.
    view = Utils.findRequiredView(source, R.id.rel_select_ishong, "field 'relSelectIshong' and method 'onViewClicked'");
    target.relSelectIshong = Utils.castView(view, R.id.rel_select_ishong, "field 'relSelectIshong'", RelativeLayout.class);
    relSelectIshongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These title, description and container views are bound as fields only, with no click
    // handling.
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardphotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cardphoto_title, "field 'tvCardphotoTitle'", TextView.class);
    target.tvPhotoDes = Utils.findRequiredViewAsType(source, R.id.tv_photo_fornt_des, "field 'tvPhotoDes'", TextView.class);
    target.linCardBack = Utils.findRequiredViewAsType(source, R.id.lin_card_back, "field 'linCardBack'", LinearLayout.class);
    target.relOtherPolitic = Utils.findRequiredViewAsType(source, R.id.rel_other_politic, "field 'relOtherPolitic'", RelativeLayout.class);
    // The address row and the position, major, education, politic and isforeign rows after it
    // follow the same pattern, each reporting to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_select_address, "field 'relSelectAddress' and method 'onViewClicked'");
    target.relSelectAddress = Utils.castView(view, R.id.rel_select_address, "field 'relSelectAddress'", RelativeLayout.class);
    relSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_position, "field 'relSelectPosition' and method 'onViewClicked'");
    target.relSelectPosition = Utils.castView(view, R.id.rel_select_position, "field 'relSelectPosition'", RelativeLayout.class);
    relSelectPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_major, "field 'relSelectMajor' and method 'onViewClicked'");
    target.relSelectMajor = Utils.castView(view, R.id.rel_select_major, "field 'relSelectMajor'", RelativeLayout.class);
    relSelectMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_education, "field 'relSelectEducation' and method 'onViewClicked'");
    target.relSelectEducation = Utils.castView(view, R.id.rel_select_education, "field 'relSelectEducation'", RelativeLayout.class);
    relSelectEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_politic, "field 'relSelectPolitic' and method 'onViewClicked'");
    target.relSelectPolitic = Utils.castView(view, R.id.rel_select_politic, "field 'relSelectPolitic'", RelativeLayout.class);
    relSelectPoliticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_isforeign, "field 'relSelectIsforeign' and method 'onViewClicked'");
    target.relSelectIsforeign = Utils.castView(view, R.id.rel_select_isforeign, "field 'relSelectIsforeign'", RelativeLayout.class);
    relSelectIsforeignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button sub also goes to onViewClicked, sharing one handler with the selection
    // rows.
    view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onViewClicked'");
    target.sub = Utils.castView(view, R.id.sub, "field 'sub'", Button.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbPromise is bound as a field only; no listener is attached to it.
    target.cbPromise = Utils.findRequiredViewAsType(source, R.id.cb_promise, "field 'cbPromise'", CheckBox.class);
    // The sex and birthday rows are bound for clicks only: no fragment field receives them, and
    // the lookup message names only the method.
    view = Utils.findRequiredView(source, R.id.rel_select_sex, "method 'onViewClicked'");
    relSelectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_brithday, "method 'onViewClicked'");
    relSelectBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears state in a fixed order: first target, so a repeat call fails fast, then every fragment
   * field, then every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterPersonInfoFragment target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the views of the layout it was bound
    // to.
    target.userHead = null;
    target.editName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.editEmail = null;
    target.tvAddress = null;
    target.tvPosition = null;
    target.tvMajor = null;
    target.tvEducation = null;
    target.tvPolitic = null;
    target.editIdcode = null;
    target.imageCardOne = null;
    target.imageCardTwo = null;
    target.editOtherPolitic = null;
    target.tvIsforeign = null;
    target.tvIshong = null;
    target.relSelectIshong = null;
    target.tvCardTitle = null;
    target.tvCardphotoTitle = null;
    target.tvPhotoDes = null;
    target.linCardBack = null;
    target.relOtherPolitic = null;
    target.relSelectAddress = null;
    target.relSelectPosition = null;
    target.relSelectMajor = null;
    target.relSelectEducation = null;
    target.relSelectPolitic = null;
    target.relSelectIsforeign = null;
    target.sub = null;
    target.cbPromise = null;

    // The anonymous listeners capture target, so removing them also drops the views' hold on the
    // fragment.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    imageCardOneView.setOnClickListener(null);
    imageCardOneView = null;
    imageCardTwoView.setOnClickListener(null);
    imageCardTwoView = null;
    relSelectIshongView.setOnClickListener(null);
    relSelectIshongView = null;
    relSelectAddressView.setOnClickListener(null);
    relSelectAddressView = null;
    relSelectPositionView.setOnClickListener(null);
    relSelectPositionView = null;
    relSelectMajorView.setOnClickListener(null);
    relSelectMajorView = null;
    relSelectEducationView.setOnClickListener(null);
    relSelectEducationView = null;
    relSelectPoliticView.setOnClickListener(null);
    relSelectPoliticView = null;
    relSelectIsforeignView.setOnClickListener(null);
    relSelectIsforeignView = null;
    subView.setOnClickListener(null);
    subView = null;
    // The click-only sex and birthday rows are cleaned up through the references kept at
    // construction, since the fragment has no fields for them.
    relSelectSexView.setOnClickListener(null);
    relSelectSexView = null;
    relSelectBrithdayView.setOnClickListener(null);
    relSelectBrithdayView = null;
  }
}
