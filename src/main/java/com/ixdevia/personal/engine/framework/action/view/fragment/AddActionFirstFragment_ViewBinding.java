/*
 * Binds the views of AddActionFirstFragment's layout to that fragment's fields and routes clicks
 * on eleven views to the fragment's two handler methods. The constructor looks up each view by id,
 * assigns it to the fragment field, and attaches a debouncing click listener where a handler is
 * needed. The rows for time start, time end and the two other hotel rows go to onhotelViewClicked,
 * and every other clickable view goes to onViewClicked. unbind reverses the work: it nulls the
 * fragment's fields and detaches every listener, and it may be called only once per binding.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.view.View;
import android.widget.Button;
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

public class AddActionFirstFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and that null is how
   * unbind detects a second call.
   */
  private AddActionFirstFragment target;

  /**
   * These private view references exist only so that unbind can remove the click listeners later.
   * Some of these views, such as the select and hotel rows, have no field on the fragment at all.
   */
  private View subView;

  private View imageCardOneView;

  private View relIsAuthorView;

  private View relTypeSexView;

  private View relSelectSexView;

  private View relSelectHotelView;

  private View relSelectBillView;

  private View relHotelChumageView;

  private View relTimeStartView;

  private View relTimeEndView;

  private View relHotelDetailView;

  /**
   * Must run on the UI thread after the layout is inflated into source. Each findRequired call
   * throws IllegalStateException if the id is missing from source or the view has the wrong type,
   * and the quoted string names the field or method in that message. So the layout must contain
   * every id looked up here.
   */
  @UiThread
  public AddActionFirstFragment_ViewBinding(final AddActionFirstFragment target, View source) {
    this.target = target;

    // Holds the current click-bound view so that the same view can be stored for unbind and also
    // given a listener.
    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.editPossie = Utils.findRequiredViewAsType(source, R.id.edit_possie, "field 'editPossie'", EditText.class);
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
    target.editDepartment = Utils.findRequiredViewAsType(source, R.id.edit_department, "field 'editDepartment'", EditText.class);
    target.editTelphone = Utils.findRequiredViewAsType(source, R.id.edit_telphone, "field 'editTelphone'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.tvHotelOrder = Utils.findRequiredViewAsType(source, R.id.tv_hotel_order, "field 'tvHotelOrder'", TextView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    // The submit button is both a fragment field and a click source, so it is found once, cast to
    // Button for the field, and kept in subView for unbind.
    view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onViewClicked'");
    target.sub = Utils.castView(view, R.id.sub, "field 'sub'", Button.class);
    subView = view;
    // DebouncingOnClickListener lets the first click through and ignores further clicks on any
    // bound view until the next main-thread pass. The anonymous listener keeps the final target
    // reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view itself, so the fragment tells the sources apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.linNoStudent = Utils.findRequiredViewAsType(source, R.id.lin_no_student, "field 'linNoStudent'", LinearLayout.class);
    target.editSchoolName = Utils.findRequiredViewAsType(source, R.id.edit_school_name, "field 'editSchoolName'", EditText.class);
    target.editMajorName = Utils.findRequiredViewAsType(source, R.id.edit_major_name, "field 'editMajorName'", EditText.class);
    target.tvCardphotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cardphoto_title, "field 'tvCardphotoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_card_one, "field 'imageCardOne' and method 'onViewClicked'");
    target.imageCardOne = Utils.castView(view, R.id.image_card_one, "field 'imageCardOne'", ImageView.class);
    imageCardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_is_author, "field 'tvIsAuthor'", TextView.class);
    target.linIsStudent = Utils.findRequiredViewAsType(source, R.id.lin_is_student, "field 'linIsStudent'", LinearLayout.class);
    target.tvPhotoForntDes = Utils.findRequiredViewAsType(source, R.id.tv_photo_fornt_des, "field 'tvPhotoForntDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_is_author, "field 'relIsAuthor' and method 'onViewClicked'");
    target.relIsAuthor = Utils.castView(view, R.id.rel_is_author, "field 'relIsAuthor'", RelativeLayout.class);
    relIsAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotelChumuge = Utils.findRequiredViewAsType(source, R.id.tv_hotel_chumuge, "field 'tvHotelChumuge'", TextView.class);
    target.tvHotelStartTime = Utils.findRequiredViewAsType(source, R.id.tv_hotel_start_time, "field 'tvHotelStartTime'", TextView.class);
    target.tvHotelEndTime = Utils.findRequiredViewAsType(source, R.id.tv_hotel_end_time, "field 'tvHotelEndTime'", TextView.class);
    target.tvHotelDetail = Utils.findRequiredViewAsType(source, R.id.tv_hotel_detail, "field 'tvHotelDetail'", TextView.class);
    target.linHotelMsg = Utils.findRequiredViewAsType(source, R.id.lin_hotel_msg, "field 'linHotelMsg'", LinearLayout.class);
    // From here on the views are looked up only to attach listeners. No fragment field is
    // assigned, which is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.rel_type_sex, "method 'onViewClicked'");
    relTypeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_sex, "method 'onViewClicked'");
    relSelectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_hotel, "method 'onViewClicked'");
    relSelectHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_bill, "method 'onViewClicked'");
    relSelectBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four hotel-related rows share the separate handler onhotelViewClicked instead of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_hotel_chumage, "method 'onhotelViewClicked'");
    relHotelChumageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhotelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_time_start, "method 'onhotelViewClicked'");
    relTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhotelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_time_end, "method 'onhotelViewClicked'");
    relTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhotelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_hotel_detail, "method 'onhotelViewClicked'");
    relHotelDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhotelViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActionFirstFragment target = this.target;
    // A second call finds target already null and fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that has been
    // destroyed.
    target.tvType = null;
    target.editName = null;
    target.tvSex = null;
    target.editPossie = null;
    target.editCompany = null;
    target.editDepartment = null;
    target.editTelphone = null;
    target.editMobile = null;
    target.editEmail = null;
    target.tvHotelOrder = null;
    target.tvBill = null;
    target.sub = null;
    target.linNoStudent = null;
    target.editSchoolName = null;
    target.editMajorName = null;
    target.tvCardphotoTitle = null;
    target.imageCardOne = null;
    target.tvIsAuthor = null;
    target.linIsStudent = null;
    target.tvPhotoForntDes = null;
    target.relIsAuthor = null;
    target.tvHotelChumuge = null;
    target.tvHotelStartTime = null;
    target.tvHotelEndTime = null;
    target.tvHotelDetail = null;
    target.linHotelMsg = null;

    // Removing each listener drops the anonymous class's reference to the fragment, and then the
    // stored view is released.
    subView.setOnClickListener(null);
    subView = null;
    imageCardOneView.setOnClickListener(null);
    imageCardOneView = null;
    relIsAuthorView.setOnClickListener(null);
    relIsAuthorView = null;
    relTypeSexView.setOnClickListener(null);
    relTypeSexView = null;
    relSelectSexView.setOnClickListener(null);
    relSelectSexView = null;
    relSelectHotelView.setOnClickListener(null);
    relSelectHotelView = null;
    relSelectBillView.setOnClickListener(null);
    relSelectBillView = null;
    relHotelChumageView.setOnClickListener(null);
    relHotelChumageView = null;
    relTimeStartView.setOnClickListener(null);
    relTimeStartView = null;
    relTimeEndView.setOnClickListener(null);
    relTimeEndView = null;
    relHotelDetailView.setOnClickListener(null);
    relHotelDetailView = null;
  }
}
