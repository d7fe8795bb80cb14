/*
 * Looks up every form row, input and label of ActionJoiningActivity's layout by resource id and
 * writes each into a field of the activity, and routes debounced clicks on btn_next to
 * onViewClicked. The constructor does the binding and unbind reverses it, setting each bound field
 * back to null and detaching the listener, so the two lists must be kept in step whenever a view
 * is added or removed. Each lookup is required: if an id is absent or its view has a different
 * type, construction throws and stops, leaving fields assigned up to that point while the later
 * ones stay unset.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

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

public class ActionJoiningActivity_ViewBinding implements Unbinder {
    private ActionJoiningActivity target;

    /**
     * Holds the btn_next view after binding, because unbind needs the same instance to remove the
     * click listener that refers back to the activity.
     */
    private View view7f09006e;

    @UiThread
    public ActionJoiningActivity_ViewBinding(ActionJoiningActivity target) {
        // Uses the window's decor view as the root, so the lookups see the whole inflated content
        // of the activity rather than one fragment or sub-tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionJoiningActivity_ViewBinding(final ActionJoiningActivity target, View source) {
        this.target = target;

        View view;
        // Each quoted text is only a label for the error thrown when the view is missing or the
        // cast fails; it does not affect a lookup that succeeds.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
        target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
        target.llNoStudent = Utils.findRequiredViewAsType(source, R.id.ll_no_student, "field 'llNoStudent'", LinearLayout.class);
        target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
        target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
        target.tvCertifyName = Utils.findRequiredViewAsType(source, R.id.tv_certify_name, "field 'tvCertifyName'", TextView.class);
        target.ivCertifyImg = Utils.findRequiredViewAsType(source, R.id.iv_certify_img, "field 'ivCertifyImg'", ImageView.class);
        target.llCertify = Utils.findRequiredViewAsType(source, R.id.ll_certify, "field 'llCertify'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        target.tvMeetingPlace = Utils.findRequiredViewAsType(source, R.id.tv_meeting_place, "field 'tvMeetingPlace'", TextView.class);
        target.llMeetingPlace = Utils.findRequiredViewAsType(source, R.id.ll_meeting_place, "field 'llMeetingPlace'", LinearLayout.class);
        target.tvGuestsType = Utils.findRequiredViewAsType(source, R.id.tv_guests_type, "field 'tvGuestsType'", TextView.class);
        target.llGuestsType = Utils.findRequiredViewAsType(source, R.id.ll_guests_type, "field 'llGuestsType'", LinearLayout.class);
        target.tvHotelReservation = Utils.findRequiredViewAsType(source, R.id.tv_hotel_reservation, "field 'tvHotelReservation'", TextView.class);
        target.llHotelReservation = Utils.findRequiredViewAsType(source, R.id.ll_hotel_reservation, "field 'llHotelReservation'", LinearLayout.class);
        target.tvHotelSelector = Utils.findRequiredViewAsType(source, R.id.tv_hotel_selector, "field 'tvHotelSelector'", TextView.class);
        target.llHotelSelector = Utils.findRequiredViewAsType(source, R.id.ll_hotel_selector, "field 'llHotelSelector'", LinearLayout.class);
        target.tvHotelDetail = Utils.findRequiredViewAsType(source, R.id.tv_hotel_detail, "field 'tvHotelDetail'", TextView.class);
        target.tvHotelCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_hotel_check_in, "field 'tvHotelCheckIn'", TextView.class);
        target.tvHotelCheckOut = Utils.findRequiredViewAsType(source, R.id.tv_hotel_check_out, "field 'tvHotelCheckOut'", TextView.class);
        target.tvHotelRoomType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_room_type, "field 'tvHotelRoomType'", TextView.class);
        target.llHotel = Utils.findRequiredViewAsType(source, R.id.ll_hotel, "field 'llHotel'", LinearLayout.class);
        target.llNeedHotel = Utils.findRequiredViewAsType(source, R.id.ll_need_hotel, "field 'llNeedHotel'", LinearLayout.class);
        // This one view is needed as a Button field and as a click source, so it is found once as
        // a plain View and then cast separately, and both uses share the same instance.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        // Saved before the listener is set so that the reference unbind relies on exists as soon
        // as the listener is attached.
        view7f09006e = view;
        // Debouncing lets through only the first click of a rapid series until the main thread has
        // finished handling it, so onViewClicked runs once for a quick double tap on next.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // These lookups come after the button wiring, so a missing view from here on throws after
        // the listener has already been attached to btn_next.
        target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
        target.tvHotelChummage = Utils.findRequiredViewAsType(source, R.id.tv_hotel_chummage, "field 'tvHotelChummage'", TextView.class);
        target.llHotelChummage = Utils.findRequiredViewAsType(source, R.id.ll_hotel_chummage, "field 'llHotelChummage'", LinearLayout.class);
        target.etEmail2 = Utils.findRequiredViewAsType(source, R.id.et_email2, "field 'etEmail2'", EditText.class);
        target.llEmail2 = Utils.findRequiredViewAsType(source, R.id.ll_email2, "field 'llEmail2'", LinearLayout.class);
        target.tvCustomerServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone'", TextView.class);
        target.tvCustomerServiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_email, "field 'tvCustomerServiceEmail'", TextView.class);
        target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionJoiningActivity target = this.target;
        // A binding can be cleared only once; a second call throws rather than nulling fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so the activity is no
        // longer held here even if a later step throws.
        this.target = null;

        // Nulling the fields lets the detached view tree be garbage collected while the activity
        // object lives on; code that reads these fields after unbind gets null.
        target.tvType = null;
        target.llType = null;
        target.etName = null;
        target.llName = null;
        target.tvGender = null;
        target.llGender = null;
        target.etPosition = null;
        target.llPosition = null;
        target.etCompanyName = null;
        target.llUnit = null;
        target.etDepartment = null;
        target.llDepartment = null;
        target.llNoStudent = null;
        target.etSchool = null;
        target.llSchool = null;
        target.tvCertifyName = null;
        target.ivCertifyImg = null;
        target.llCertify = null;
        target.etPhone = null;
        target.llPhone = null;
        target.etMobile = null;
        target.llMobile = null;
        target.etEmail = null;
        target.llEmail = null;
        target.tvMeetingPlace = null;
        target.llMeetingPlace = null;
        target.tvGuestsType = null;
        target.llGuestsType = null;
        target.tvHotelReservation = null;
        target.llHotelReservation = null;
        target.tvHotelSelector = null;
        target.llHotelSelector = null;
        target.tvHotelDetail = null;
        target.tvHotelCheckIn = null;
        target.tvHotelCheckOut = null;
        target.tvHotelRoomType = null;
        target.llHotel = null;
        target.llNeedHotel = null;
        // Only the field is cleared here; the listener on the button itself is removed below
        // through the saved reference.
        target.btnNext = null;
        target.etMajor = null;
        target.tvHotelChummage = null;
        target.llHotelChummage = null;
        target.etEmail2 = null;
        target.llEmail2 = null;
        target.tvCustomerServicePhone = null;
        target.tvCustomerServiceEmail = null;
        target.tvCustomerService = null;

        // The anonymous listener captures the activity, so removing it ends the view's reference
        // to the activity; afterwards clicks on the button no longer call onViewClicked.
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
    }
}
