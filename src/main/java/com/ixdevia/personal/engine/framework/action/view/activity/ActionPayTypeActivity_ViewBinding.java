/*
 * Binds ActionPayTypeActivity's layout views to its fields and routes the submit button to
 * onViewClicked(), then undoes both on unbind. The constructor must run after the activity has set
 * its content view, because the lookups start from the root it is given. unbind clears the target
 * first, then nulls each field and detaches the one listener it kept.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class ActionPayTypeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind relies on null here to reject a second
     * call.
     */
    private ActionPayTypeActivity target;

    /**
     * The submit button as a plain View, kept only so unbind can remove its listener.
     */
    private View subClickView;

    @UiThread
    public ActionPayTypeActivity_ViewBinding(ActionPayTypeActivity target) {
        // The single-argument form binds against the window's decor view, which covers the whole
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionPayTypeActivity_ViewBinding(final ActionPayTypeActivity target, View source) {
        this.target = target;

        // Holder for the one view that needs both a typed field and a listener.
        View view;
        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class, so binding fails at once rather than leaving a null field.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.relSelectSex = Utils.findRequiredViewAsType(source, R.id.rel_select_sex, "field 'relSelectSex'", RelativeLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.rbCheckAlipay = Utils.findRequiredViewAsType(source, R.id.rb_check_alipay, "field 'rbCheckAlipay'", RadioButton.class);
        target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
        target.tvBankUsername = Utils.findRequiredViewAsType(source, R.id.tv_bank_username, "field 'tvBankUsername'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.linBank = Utils.findRequiredViewAsType(source, R.id.lin_bank, "field 'linBank'", LinearLayout.class);
        target.linAlipay = Utils.findRequiredViewAsType(source, R.id.lin_alipay, "field 'linAlipay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onViewClicked'");
        target.sub = Utils.castView(view, R.id.sub, "field 'sub'", Button.class);
        subClickView = view;
        // The debouncing listener ignores a repeat tap while an earlier one is being handled, so a
        // double tap does not start the voucher form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument here, unlike the pay page's handler, so the
                // clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.codeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'codeImage'", ImageView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionPayTypeActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // already-nulled subClickView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.relSelectSex = null;
        target.tvOrderId = null;
        target.rbCheckAlipay = null;
        target.rgPayType = null;
        target.tvBankUsername = null;
        target.tvBankName = null;
        target.tvBankAccount = null;
        target.linBank = null;
        target.linAlipay = null;
        target.sub = null;
        target.codeImage = null;
        target.tvRemark = null;

        // Removing the listener drops the anonymous object that captures target.
        subClickView.setOnClickListener(null);
        subClickView = null;
    }
}
