/*
 * Binds the view fields of ActionBillInfActivity to views from its layout and clears them again.
 * The constructor looks up each id under a root view, and the quoted description names the field
 * in the error raised when a view is missing or has the wrong type. It also routes tv_type clicks
 * to onViewClicked through a debouncing listener. unbind nulls every bound field and detaches that
 * listener, and a second call throws. The one-argument constructor takes the window's decor view
 * as the root, so it only finds views after setContentView has run.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class ActionBillInfActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private ActionBillInfActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tv_type view.
   */
  private View view7f0904ab;

  @UiThread
  public ActionBillInfActivity_ViewBinding(ActionBillInfActivity target) {
    // The decor view contains the content view, so every layout id is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionBillInfActivity_ViewBinding(final ActionBillInfActivity target, View source) {
    this.target = target;

    View view;
    // Throws instead of returning null when tv_type is absent under source, so a layout without it
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    // Fails with the field description if the view is not a TextView.
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f0904ab = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so onViewClicked
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The remaining fields need no listener, so lookup and cast are done in one call each.
    target.llBillType = Utils.findRequiredViewAsType(source, R.id.ll_bill_type, "field 'llBillType'", LinearLayout.class);
    target.etBillName = Utils.findRequiredViewAsType(source, R.id.et_bill_name, "field 'etBillName'", EditText.class);
    target.llBillName = Utils.findRequiredViewAsType(source, R.id.ll_bill_name, "field 'llBillName'", LinearLayout.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_bill_num, "field 'etBillNum'", EditText.class);
    target.llBillNum = Utils.findRequiredViewAsType(source, R.id.ll_bill_num, "field 'llBillNum'", LinearLayout.class);
    target.etBillAddress = Utils.findRequiredViewAsType(source, R.id.et_bill_address, "field 'etBillAddress'", EditText.class);
    target.llBillAddress = Utils.findRequiredViewAsType(source, R.id.ll_bill_address, "field 'llBillAddress'", LinearLayout.class);
    target.etBillBank = Utils.findRequiredViewAsType(source, R.id.et_bill_bank, "field 'etBillBank'", EditText.class);
    target.llBillBank = Utils.findRequiredViewAsType(source, R.id.ll_bill_bank, "field 'llBillBank'", LinearLayout.class);
    target.etBillBankNum = Utils.findRequiredViewAsType(source, R.id.et_bill_bank_num, "field 'etBillBankNum'", EditText.class);
    target.llBillBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bill_bank_num, "field 'llBillBankNum'", LinearLayout.class);
    target.llSpecialTicket = Utils.findRequiredViewAsType(source, R.id.ll_special_ticket, "field 'llSpecialTicket'", LinearLayout.class);
    target.etBillReceiveName = Utils.findRequiredViewAsType(source, R.id.et_bill_receive_name, "field 'etBillReceiveName'", EditText.class);
    target.llBillReceiveName = Utils.findRequiredViewAsType(source, R.id.ll_bill_receive_name, "field 'llBillReceiveName'", LinearLayout.class);
    target.etBillReceiveMobile = Utils.findRequiredViewAsType(source, R.id.et_bill_receive_mobile, "field 'etBillReceiveMobile'", EditText.class);
    target.llBillReceiveMobile = Utils.findRequiredViewAsType(source, R.id.ll_bill_receive_mobile, "field 'llBillReceiveMobile'", LinearLayout.class);
    target.etBillReceiveAddress = Utils.findRequiredViewAsType(source, R.id.et_bill_receive_address, "field 'etBillReceiveAddress'", EditText.class);
    target.llBillReceiveAddress = Utils.findRequiredViewAsType(source, R.id.ll_bill_receive_address, "field 'llBillReceiveAddress'", LinearLayout.class);
    target.etBillPs = Utils.findRequiredViewAsType(source, R.id.et_bill_ps, "field 'etBillPs'", EditText.class);
    target.llBillPs = Utils.findRequiredViewAsType(source, R.id.ll_bill_ps, "field 'llBillPs'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etBillPhone = Utils.findRequiredViewAsType(source, R.id.et_bill_phone, "field 'etBillPhone'", EditText.class);
    target.tvCustomerServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone'", TextView.class);
    target.tvCustomerServiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_email, "field 'tvCustomerServiceEmail'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    target.llBillPhone = Utils.findRequiredViewAsType(source, R.id.ll_bill_phone, "field 'llBillPhone'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActionBillInfActivity target = this.target;
    // A second unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call.
    this.target = null;

    target.tvType = null;
    target.llBillType = null;
    target.etBillName = null;
    target.llBillName = null;
    target.etBillNum = null;
    target.llBillNum = null;
    target.etBillAddress = null;
    target.llBillAddress = null;
    target.etBillBank = null;
    target.llBillBank = null;
    target.etBillBankNum = null;
    target.llBillBankNum = null;
    target.llSpecialTicket = null;
    target.etBillReceiveName = null;
    target.llBillReceiveName = null;
    target.etBillReceiveMobile = null;
    target.llBillReceiveMobile = null;
    target.etBillReceiveAddress = null;
    target.llBillReceiveAddress = null;
    target.etBillPs = null;
    target.llBillPs = null;
    target.btnNext = null;
    target.etBillPhone = null;
    target.tvCustomerServicePhone = null;
    target.tvCustomerServiceEmail = null;
    target.tvCustomerService = null;
    target.llBillPhone = null;

    // Removes the listener whose anonymous class captured the activity, so the view no longer
    // references it.
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
  }
}
