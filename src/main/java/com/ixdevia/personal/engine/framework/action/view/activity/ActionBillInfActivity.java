/*
 * Loads, edits and submits the invoice details for one activity. onCreate attaches an
 * ActionBillPresenter and asks it for the stored invoice info of the activity id taken from the
 * intent. The presenter answers through getBillInfoSuccess, which fills the form, keeps the
 * returned body and only then enables the Next button. check validates the fields that the invoice
 * type requires and copies them, plus the receiver fields, into that same body before submitting.
 * submitSuccess opens the success screen, whose ActionSuccessMessage on the EventBus closes this
 * page; the subscription is registered in onCreate and removed in onDestroy.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.base.BaseMvpActivity;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.action.contract.ActionBillContract;
import com.ixdevia.personal.engine.framework.action.presenter.ActionBillPresenter;
import com.ixdevia.personal.engine.net.bean.ActionSuccessMessage;
import com.ixdevia.personal.engine.net.bean.body.ActionBillInfoBody;

import library.SpanHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票信息
 */
public class ActionBillInfActivity extends BaseMvpActivity<ActionBillPresenter> implements ActionBillContract.View {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_bill_type)
    LinearLayout llBillType;
    @BindView(R.id.et_bill_name)
    EditText etBillName;
    @BindView(R.id.ll_bill_name)
    LinearLayout llBillName;
    @BindView(R.id.et_bill_num)
    EditText etBillNum;
    @BindView(R.id.ll_bill_num)
    LinearLayout llBillNum;
    @BindView(R.id.et_bill_address)
    EditText etBillAddress;
    @BindView(R.id.ll_bill_address)
    LinearLayout llBillAddress;
    @BindView(R.id.et_bill_bank)
    EditText etBillBank;
    @BindView(R.id.ll_bill_bank)
    LinearLayout llBillBank;
    @BindView(R.id.et_bill_bank_num)
    EditText etBillBankNum;
    @BindView(R.id.ll_bill_bank_num)
    LinearLayout llBillBankNum;
    @BindView(R.id.ll_special_ticket)
    LinearLayout llSpecialTicket;
    @BindView(R.id.et_bill_receive_name)
    EditText etBillReceiveName;
    @BindView(R.id.ll_bill_receive_name)
    LinearLayout llBillReceiveName;
    @BindView(R.id.et_bill_receive_mobile)
    EditText etBillReceiveMobile;
    @BindView(R.id.ll_bill_receive_mobile)
    LinearLayout llBillReceiveMobile;
    @BindView(R.id.et_bill_receive_address)
    EditText etBillReceiveAddress;
    @BindView(R.id.ll_bill_receive_address)
    LinearLayout llBillReceiveAddress;
    @BindView(R.id.et_bill_ps)
    EditText etBillPs;
    @BindView(R.id.ll_bill_ps)
    LinearLayout llBillPs;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_bill_phone)
    EditText etBillPhone;
    @BindView(R.id.tv_customer_service_phone)
    TextView tvCustomerServicePhone;
    @BindView(R.id.tv_customer_service_email)
    TextView tvCustomerServiceEmail;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.ll_bill_phone)
    LinearLayout llBillPhone;
    /**
     * Taken from the intent, with 0 when the extra is absent; it is written into the body and
     * passed on to the success screen.
     */
    private int activityId;
    /**
     * Null until getBillInfoSuccess runs; the same object is filled from the form and sent as the
     * submit payload.
     */
    private ActionBillInfoBody mBillInfoBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_bill_inf);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        setTitle("开票");
        mPresenter = new ActionBillPresenter();
        mPresenter.attachView(this);
        activityId = getIntent().getIntExtra("activity_id", 0);
        mPresenter.getActionBillInfo(activityId);
    }

    /**
     * Builds the customer-service line from whichever contact values are non-empty, then fills the
     * form according to the invoice type.
     */
    @Override
    public void getBillInfoSuccess(ActionBillInfoBody body) {
        StringBuilder customerStr = new StringBuilder();
        customerStr.append("如有问题请联系:");
        if (!"".equals(body.getCustomer_service_phone())) {
            customerStr.append("电话:" + body.getCustomer_service_phone());
        }
        if (!"".equals(body.getCustomer_service_email())) {
            customerStr.append(" 邮箱:" + body.getCustomer_service_email());
        }
        // The prefix "如有问题请联系:" is 8 characters, so a length of exactly 8 means neither phone nor
        // email was appended and the line is hidden; with a phone "123" the text becomes 8 + 3 + 3
        // = 14 characters and is shown, with the prefix greyed.
        if (customerStr.length() != 8) {
            SpanHelper.create().addSection(customerStr).
                    setForeColor("如有问题请联系:", R.color.color99).showIn(tvCustomerService);
        } else {
            tvCustomerService.setVisibility(View.GONE);
        }

        mBillInfoBody = body;
        // The activity id from the intent overrides whatever the server body carried, so the
        // submit goes to this activity.
        mBillInfoBody.setActivity_id(activityId);
        // Type 1 hides the special-invoice block, and type 2 shows it and prefills address, phone,
        // bank and account; any other type leaves the block and the type label as the layout
        // defines them.
        if (body.getInvoice_type_id() == 1) {
            tvType.setText("增值税普通发票");
            llSpecialTicket.setVisibility(View.GONE);
        } else if (body.getInvoice_type_id() == 2) {
            llSpecialTicket.setVisibility(View.VISIBLE);
            tvType.setText("增值税专用发票");
            etBillAddress.setText(body.getInvoice_address());
            etBillPhone.setText(body.getInvoice_phone());
            etBillBank.setText(body.getInvoice_bank_of_deposit());
            etBillBankNum.setText(body.getInvoice_bank_account());
        }

        etBillName.setText(body.getInvoice_name());
        etBillNum.setText(body.getInvoice_duty_paragraph());
        // The Next listener is attached only here, so check can rely on mBillInfoBody being set.
        btnNext.setOnClickListener(v -> check());
    }

    /**
     * Type 0 stops with a prompt. Type 1 requires title and tax number, and type 2 additionally
     * requires address, phone, bank and account. Any other type skips validation and copying but
     * still submits. Emptiness is an exact "" comparison, so text made only of spaces passes. The
     * receiver name, mobile, address and remark are optional and are copied even when empty.
     */
    private void check() {
        if (mBillInfoBody.getInvoice_type_id() == 0) {
            toast("请选择开票类型");
            return;
        }
        if (mBillInfoBody.getInvoice_type_id() == 1) {
            if ("".equals(etBillName.getText().toString())) {
                toast("请填写发票抬头");
                return;
            }
            if ("".equals(etBillNum.getText().toString())) {
                toast("请填写纳税人识别号");
                return;
            }
            mBillInfoBody.setInvoice_name(etBillName.getText().toString());
            mBillInfoBody.setInvoice_duty_paragraph(etBillNum.getText().toString());
        } else if (mBillInfoBody.getInvoice_type_id() == 2) {
            if ("".equals(etBillName.getText().toString())) {
                toast("请填写发票抬头");
                return;
            }
            if ("".equals(etBillNum.getText().toString())) {
                toast("请填写纳税人识别号");
                return;
            }
            if ("".equals(etBillAddress.getText().toString())) {
                toast("请填写发票地址");
                return;
            }
            if ("".equals(etBillPhone.getText().toString())) {
                toast("请填写发票电话");
                return;
            }
            if ("".equals(etBillBank.getText().toString())) {
                toast("请填写发票开户行");
                return;
            }
            if ("".equals(etBillBankNum.getText().toString())) {
                toast("请填写发票开户行账号");
                return;
            }
            mBillInfoBody.setInvoice_name(etBillName.getText().toString());
            mBillInfoBody.setInvoice_duty_paragraph(etBillNum.getText().toString());
            mBillInfoBody.setInvoice_address(etBillAddress.getText().toString());
            mBillInfoBody.setInvoice_phone(etBillPhone.getText().toString());
            mBillInfoBody.setInvoice_bank_of_deposit(etBillBank.getText().toString());
            mBillInfoBody.setInvoice_bank_account(etBillBankNum.getText().toString());
        }
        mBillInfoBody.setInvoice_receiver(etBillReceiveName.getText().toString());
        mBillInfoBody.setInvoice_receiver_phone(etBillReceiveMobile.getText().toString());
        mBillInfoBody.setInvoice_receive_address(etBillReceiveAddress.getText().toString());
        mBillInfoBody.setInvoice_remark(etBillPs.getText().toString());
        mPresenter.submitBillInfo(mBillInfoBody);
    }

    @Override
    public void submitSuccess() {
        // This page stays open behind the success screen until the closing message below arrives.
        startActivity(new Intent(this, ActionSuccessActivity.class).putExtra("activity_id", activityId));
    }

    @Override
    public void onError(int code, String msg) {
        toast(msg);
    }

    /**
     * ActionSuccessActivity posts the message once the registration is complete, so this page,
     * still open behind it, closes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void closeThis(ActionSuccessMessage bean){
        // Because the subscription is sticky, the last posted ActionSuccessMessage is also
        // delivered when this page registers in onCreate.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the finished activity from receiving further messages.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_type})
    public void onViewClicked() {

    }
}
