/*
 * Binds the views of ActionPayActivity's layout to the activity's fields and releases them again
 * on unbind. The constructor finds each view by resource id under the given root and assigns it to
 * the matching field on the target. For the pay type, pay status and pay way text views it also
 * installs a debounced listener that forwards the clicked view to onViewClicked(View). unbind can
 * run once, after binding; it nulls every field it set and detaches the three listeners whose
 * views it kept.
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

public class ActionPayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and cleared by unbind, which treats null
     * here as its already-unbound marker.
     */
    private ActionPayActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewTvPayType;
    private View viewTvPayStatus;
    private View viewTvPayWay;

    /**
     * Uses the window's decor view as the root, so every id below must exist in the activity's
     * current content view; call after setContentView.
     */
    @UiThread
    public ActionPayActivity_ViewBinding(ActionPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source makes Butterknife throw, with the quoted field description in the
     * message, so this list and the layout have to change together.
     */
    @UiThread
    public ActionPayActivity_ViewBinding(final ActionPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used here instead of findRequiredViewAsType because
        // the untyped View is also needed to attach the listener and to store in viewTvPayType.
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
        target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        viewTvPayType = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked and pass the clicked view, so
                // the activity has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus' and method 'onViewClicked'");
        target.tvPayStatus = Utils.castView(view, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        viewTvPayStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay' and method 'onViewClicked'");
        target.tvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        viewTvPayWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound with a type check only and get no listener; a view whose
        // class doesn't match the stated one makes the cast fail at bind time.
        target.tvPayBill = Utils.findRequiredViewAsType(source, R.id.tv_pay_bill, "field 'tvPayBill'", TextView.class);
        target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'llPayStatus'", LinearLayout.class);
        target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
        target.textPayInf = Utils.findRequiredViewAsType(source, R.id.text_pay_inf, "field 'textPayInf'", TextView.class);
        target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
        target.rlBankPay = Utils.findRequiredViewAsType(source, R.id.rl_bank_pay, "field 'rlBankPay'", RelativeLayout.class);
        target.llPayName = Utils.findRequiredViewAsType(source, R.id.ll_pay_name, "field 'llPayName'", LinearLayout.class);
        target.llPayAmount = Utils.findRequiredViewAsType(source, R.id.ll_pay_amount, "field 'llPayAmount'", LinearLayout.class);
        target.llAmountImg = Utils.findRequiredViewAsType(source, R.id.ll_amount_img, "field 'llAmountImg'", RelativeLayout.class);
        target.llPayBill = Utils.findRequiredViewAsType(source, R.id.ll_pay_bill, "field 'llPayBill'", LinearLayout.class);
        target.textAliPayName = Utils.findRequiredViewAsType(source, R.id.text_ali_pay_name, "field 'textAliPayName'", TextView.class);
        target.tvAliPayName = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay_name, "field 'tvAliPayName'", TextView.class);
        target.textAliPayAccount = Utils.findRequiredViewAsType(source, R.id.text_ali_pay_account, "field 'textAliPayAccount'", TextView.class);
        target.tvAliPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay_account, "field 'tvAliPayAccount'", TextView.class);
        target.textAliPayCode = Utils.findRequiredViewAsType(source, R.id.text_ali_pay_code, "field 'textAliPayCode'", TextView.class);
        target.ivAliPayCode = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_code, "field 'ivAliPayCode'", ImageView.class);
        target.textPostscript = Utils.findRequiredViewAsType(source, R.id.text_postscript, "field 'textPostscript'", TextView.class);
        target.etPostscript = Utils.findRequiredViewAsType(source, R.id.et_postscript, "field 'etPostscript'", TextView.class);
        target.textBankAccountName = Utils.findRequiredViewAsType(source, R.id.text_bank_account_name, "field 'textBankAccountName'", TextView.class);
        target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'", TextView.class);
        target.textBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'textBankName'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.textBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.text_bank_account_number, "field 'textBankAccountNumber'", TextView.class);
        target.tvBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_number, "field 'tvBankAccountNumber'", TextView.class);
        target.textPostscript1 = Utils.findRequiredViewAsType(source, R.id.text_postscript1, "field 'textPostscript1'", TextView.class);
        target.etPostscript2 = Utils.findRequiredViewAsType(source, R.id.et_postscript2, "field 'etPostscript2'", TextView.class);
        target.etPayName = Utils.findRequiredViewAsType(source, R.id.et_pay_name, "field 'etPayName'", EditText.class);
        target.etPayAmount = Utils.findRequiredViewAsType(source, R.id.et_pay_amount, "field 'etPayAmount'", EditText.class);
        target.textAmountImg = Utils.findRequiredViewAsType(source, R.id.text_amount_img, "field 'textAmountImg'", TextView.class);
        target.ivAmountImg = Utils.findRequiredViewAsType(source, R.id.iv_amount_img, "field 'ivAmountImg'", ImageView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
        target.tvPayRemark = Utils.findRequiredViewAsType(source, R.id.tv_pay_remark, "field 'tvPayRemark'", TextView.class);
        target.tvCustomerServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone'", TextView.class);
        target.tvCustomerServiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_email, "field 'tvCustomerServiceEmail'", TextView.class);
        target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionPayActivity target = this.target;
        // A second call finds target already null and throws, so the caller must track whether it
        // has unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the already-cleared check still holds if a later step
        // throws.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind; code that reads
        // them afterwards gets null.
        target.tvPayType = null;
        target.tvPayStatus = null;
        target.tvPayWay = null;
        target.tvPayBill = null;
        target.llPayStatus = null;
        target.llPayWay = null;
        target.textPayInf = null;
        target.rlAliPay = null;
        target.rlBankPay = null;
        target.llPayName = null;
        target.llPayAmount = null;
        target.llAmountImg = null;
        target.llPayBill = null;
        target.textAliPayName = null;
        target.tvAliPayName = null;
        target.textAliPayAccount = null;
        target.tvAliPayAccount = null;
        target.textAliPayCode = null;
        target.ivAliPayCode = null;
        target.textPostscript = null;
        target.etPostscript = null;
        target.textBankAccountName = null;
        target.tvBankAccountName = null;
        target.textBankName = null;
        target.tvBankName = null;
        target.textBankAccountNumber = null;
        target.tvBankAccountNumber = null;
        target.textPostscript1 = null;
        target.etPostscript2 = null;
        target.etPayName = null;
        target.etPayAmount = null;
        target.textAmountImg = null;
        target.ivAmountImg = null;
        target.btnNext = null;
        target.tvPrice = null;
        target.llPayInfo = null;
        target.tvPayRemark = null;
        target.tvCustomerServicePhone = null;
        target.tvCustomerServiceEmail = null;
        target.tvCustomerService = null;

        // Removing each listener drops the anonymous listener object that captures target, so the
        // views no longer reach the activity.
        viewTvPayType.setOnClickListener(null);
        viewTvPayType = null;
        viewTvPayStatus.setOnClickListener(null);
        viewTvPayStatus = null;
        viewTvPayWay.setOnClickListener(null);
        viewTvPayWay = null;
    }
}
