/*
 * Shows an order's price and id with a choice between an Alipay panel and a bank-transfer panel,
 * then forwards the chosen payment method to the voucher form. onCreate reads the id, the price
 * and an optional activity-details JSON from the launching intent. It fills the bank fields, code
 * image and remark from those details and installs the radio listener that swaps the two panels.
 * Pressing the submit button builds a VoucherRequest from the stored id, the price and the checked
 * radio button, and starts AddVoucharActivity with that request as JSON.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.model.request.VoucherRequest;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class ActionPayTypeActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rel_select_sex)
    RelativeLayout relSelectSex;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.rb_check_alipay)
    RadioButton rbCheckAlipay;
    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;
    @BindView(R.id.tv_bank_username)
    TextView tvBankUsername;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.lin_bank)
    LinearLayout linBank;
    @BindView(R.id.lin_alipay)
    LinearLayout linAlipay;
    @BindView(R.id.sub)
    Button sub;
    @BindView(R.id.code_image)
    ImageView codeImage;
    @BindView(R.id.tv_remark)
    TextView tvRemark;


    /**
     * Order id and amount from the launching intent; both are read in onCreate and reused when the
     * submit button builds the request.
     */
    int id;
    double price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_vouchar_select);
        ButterKnife.bind(this);
        setTitle("发票信息");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // getExtras() is dereferenced directly, so the launcher must supply a bundle; a missing
        // "id" or "price" key yields 0 or 0.0 from Bundle.
        id = getIntent().getExtras().getInt("id");
        price = getIntent().getExtras().getDouble("price");
        String data = getIntent().getExtras().getString("activedata");

        // Without "activedata" the bank fields, code image and remark keep whatever the layout
        // gives them.
        if (data != null) {
            ActionDetail data1 = new Gson().fromJson(data, ActionDetail.class);
            tvBankAccount.setText(data1.getBank_account_number());
            tvBankUsername.setText(data1.getBank_account_name());
            tvBankName.setText(data1.getBank_name());
            // The image URL is Config.picUrl followed by the relative path, and a load is started
            // only when that path is non-null.
            if (data1.getPay_code_path() != null) {
                Glide.with(this).load(Config.picUrl + data1.getPay_code_path()).into(codeImage);
            }

            tvRemark.setText(data1.getPay_remark());
        }
        // Double concatenation uses Java's default formatting: a price of 100 shows as "¥ 100.0",
        // and 99.5 as "¥ 99.5".
        tvPrice.setText("¥ " + price);
        tvOrderId.setText(id + "");
        initCheck();

    }

    private void initCheck() {

        // Only changes of selection fire this, so the panels' starting visibility comes from the
        // layout until the user picks a button.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {

                    case R.id.rb_check_alipay:
                        linAlipay.setVisibility(View.VISIBLE);
                        linBank.setVisibility(View.GONE);
                        break;
                    // Every other id, including -1 when the group is cleared, shows the bank panel
                    // and hides the Alipay one.
                    default:
                        linAlipay.setVisibility(View.GONE);
                        linBank.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    @OnClick(R.id.sub)
    public void onViewClicked() {
        int payTypeId;
        // Alipay maps to pay type 2 and anything else to 1, so the request carries one of these
        // two values.
        if (rbCheckAlipay.isChecked()) {
            payTypeId = 2;
        } else {
            payTypeId = 1;
        }

        VoucherRequest request = new VoucherRequest();
        request.setActivity_id(id);
        // String.valueOf(price) gives the same form as the displayed price, for example "100.0".
        request.setPay_amount(String.valueOf(price));
        request.setPay_type_id(payTypeId);
        Bundle bundle = new Bundle();

        // The request travels as a JSON string under "data", so AddVoucharActivity has to parse it
        // back into a VoucherRequest.
        bundle.putString("data", new Gson().toJson(request));
        startActivity(new Intent(this, AddVoucharActivity.class).putExtras(bundle));

    }
}
