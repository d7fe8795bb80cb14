/*
 * Shows an activity's payment details loaded by the presenter and gathers the user's payment
 * choices into one ActionPayInfoBody that is then submitted. onCreate reads the activity id and
 * starts the load; getPayInfoSuccess fills the views, seeds the body from the server values and
 * sets up the click listeners, while onViewClicked's dialogs change the same body and switch
 * sections through showPayed or showDuiGong. A picked image goes from the permission request to
 * the picture selector, then onActivityResult, the presenter upload and upImgSuccess, which stores
 * the path by request code. check validates and submits, submitInfo picks the next screen, and a
 * sticky ActionSuccessMessage finishes this page.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.base.BaseMvpActivity;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.framework.action.contract.ActionPayContract;
import com.ixdevia.personal.engine.framework.action.presenter.ActionPayInfoPresenter;
import com.ixdevia.personal.engine.framework.common.ImageScanAllIpActivity;
import com.ixdevia.personal.engine.net.bean.ActionPayInfo;
import com.ixdevia.personal.engine.net.bean.ActionSuccessMessage;
import com.ixdevia.personal.engine.net.bean.body.ActionPayInfoBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import library.GlideHelper;
import library.SpanHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动缴款页面
 */
public class ActionPayActivity extends BaseMvpActivity<ActionPayInfoPresenter> implements ActionPayContract.View {

    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_customer_service_phone)
    TextView tvCustomerServicePhone;
    @BindView(R.id.tv_customer_service_email)
    TextView tvCustomerServiceEmail;

    @BindView(R.id.text_bank_account_name)
    TextView textBankAccountName;
    @BindView(R.id.tv_bank_account_name)
    TextView tvBankAccountName;
    @BindView(R.id.text_bank_account_number)
    TextView textBankAccountNumber;
    @BindView(R.id.tv_bank_account_number)
    TextView tvBankAccountNumber;
    @BindView(R.id.text_bank_name)
    TextView textBankName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.text_postscript)
    TextView textPostscript;
    @BindView(R.id.et_postscript)
    TextView etPostscript;
    @BindView(R.id.text_ali_pay_name)
    TextView textAliPayName;
    @BindView(R.id.tv_ali_pay_name)
    TextView tvAliPayName;
    @BindView(R.id.text_ali_pay_account)
    TextView textAliPayAccount;
    @BindView(R.id.tv_ali_pay_account)
    TextView tvAliPayAccount;
    @BindView(R.id.text_ali_pay_code)
    TextView textAliPayCode;
    @BindView(R.id.iv_ali_pay_code)
    ImageView ivAliPayCode;
    @BindView(R.id.et_postscript2)
    TextView etPostscript2;
    @BindView(R.id.text_amount_img)
    TextView textAmountImg;
    @BindView(R.id.iv_amount_img)
    ImageView ivAmountImg;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.text_postscript1)
    TextView textPostscript1;
    @BindView(R.id.ll_pay_name)
    LinearLayout llPayName;
    @BindView(R.id.et_pay_name)
    EditText etPayName;
    @BindView(R.id.ll_pay_amount)
    LinearLayout llPayAmount;
    @BindView(R.id.et_pay_amount)
    EditText etPayAmount;
    @BindView(R.id.ll_amount_img)
    RelativeLayout llAmountImg;

    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_remark)
    TextView tvPayRemark;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_bill)
    TextView tvPayBill;
    @BindView(R.id.ll_pay_bill)
    LinearLayout llPayBill;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_pay_status)
    LinearLayout llPayStatus;
    @BindView(R.id.text_pay_inf)
    TextView textPayInf;
    @BindView(R.id.rl_bank_pay)
    RelativeLayout rlBankPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;

    /**
     * Request body shared by every step: created in getPayInfo before the request, seeded in
     * getPayInfoSuccess, changed by the dialogs and uploads, and sent from check. The methods that
     * read it expect getPayInfo to have run first.
     */
    private ActionPayInfoBody mPayInfoBody;
    /**
     * Read from the activity_id intent extra, 0 when the extra is absent, and passed on to
     * whichever screen submitInfo opens.
     */
    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_pay);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Registers closeThis. Because that subscriber is sticky, EventBus hands over any
        // ActionSuccessMessage it still holds as sticky as soon as this registration happens, and
        // the page finishes at once.
        EventBus.getDefault().register(this);
        setTitle("缴费");
        // The presenter must be attached before getPayInfo, which calls it straight away.
        mPresenter = new ActionPayInfoPresenter();
        mPresenter.attachView(this);
        getPayInfo();
    }

    /**
     * 获取缴款信息
     */
    private void getPayInfo() {
        activityId = getIntent().getIntExtra("activity_id", 0);
        // Created before the request goes out so that getPayInfoSuccess and the dialogs always
        // find a non-null body.
        mPayInfoBody = new ActionPayInfoBody();
        mPayInfoBody.setActivity_id(activityId);
        mPresenter.getPayInfo(activityId);
    }

    @OnClick({R.id.tv_pay_status, R.id.tv_pay_type, R.id.tv_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /* 选择支付方式 */
            case R.id.tv_pay_way:
                // Pay type ids follow the order of R.array.activity_pay_types: position 0 sets id
                // 1 and shows the bank block, and any other position sets id 2 and shows the
                // Alipay block.
                new MaterialDialog.Builder(this)
                        .items(R.array.activity_pay_types)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            tvPayWay.setText(text);
                            if (position == 0) {
                                mPayInfoBody.setPay_type_id(1);
                                rlAliPay.setVisibility(View.GONE);
                                rlBankPay.setVisibility(View.VISIBLE);
                            } else {
                                mPayInfoBody.setPay_type_id(2);
                                rlAliPay.setVisibility(View.VISIBLE);
                                rlBankPay.setVisibility(View.GONE);
                            }
                            dialog.dismiss();
                        })
                        .show();
                break;
            /* 选择支付类型 */
            case R.id.tv_pay_type:
                // Position 0 of R.array.action_pay_type sets pay model 1 and the advance layout;
                // any other position sets model 2 and the on-site layout.
                new MaterialDialog.Builder(this)
                        .items(R.array.action_pay_type)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            tvPayType.setText(text);
                            if (position == 0) {
                                mPayInfoBody.setPay_model_id(1);
                                showPayed();
                            } else {
                                mPayInfoBody.setPay_model_id(2);
                                showDuiGong();
                            }
                            dialog.dismiss();
                        })
                        .show();
                break;
            /* 选择支付状态 */
            case R.id.tv_pay_status:
                // Position 0 stores status id 2, the value showDuiGong labels as paid, and shows
                // the image and payment info rows; any other position stores 1 and hides them.
                new MaterialDialog.Builder(this)
                        .items(R.array.action_pay_status)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            tvPayStatus.setText(text);
                            if (position == 0) {
                                llAmountImg.setVisibility(View.VISIBLE);
                                llPayInfo.setVisibility(View.VISIBLE);
                                mPayInfoBody.setPay_status_id(2);
                            } else {
                                llAmountImg.setVisibility(View.GONE);
                                llPayInfo.setVisibility(View.GONE);
                                mPayInfoBody.setPay_status_id(1);
                            }

                            dialog.dismiss();
                        })
                        .show();
                break;
        }
    }

    //========使用预付款方式
    private void showPayed() {
        // Advance-payment layout: shows the pay-way row, hides the status row, then shows the bank
        // block for type 1, the Alipay block for type 2, or neither block plus no info text for
        // any other type, such as 0 before a choice.
        llPayWay.setVisibility(View.VISIBLE);
        llPayStatus.setVisibility(View.GONE);
        textPayInf.setVisibility(View.VISIBLE);
        if (mPayInfoBody.getPay_type_id() == 1) {
            tvPayWay.setText("银行转账");
            rlAliPay.setVisibility(View.GONE);
            rlBankPay.setVisibility(View.VISIBLE);
            textPayInf.setVisibility(View.VISIBLE);
        } else if (mPayInfoBody.getPay_type_id() == 2) {
            tvPayWay.setText("支付宝");
            rlAliPay.setVisibility(View.VISIBLE);
            rlBankPay.setVisibility(View.GONE);
            textPayInf.setVisibility(View.VISIBLE);
        } else {
            rlAliPay.setVisibility(View.GONE);
            rlBankPay.setVisibility(View.GONE);
            textPayInf.setVisibility(View.GONE);
        }

        // A null or empty voucher path shows the placeholder card image instead of loading.
        if (mPayInfoBody.getPay_image_path() != null && !"".equals(mPayInfoBody.getPay_image_path())) {
            GlideHelper.getInstance().LoadContextBitmap(this, mPayInfoBody.getPay_image_path(), ivAmountImg, R.mipmap.pic_card_v_01, R.mipmap.pic_card_v_01, GlideHelper.LOAD_BITMAP);
        } else {
            ivAmountImg.setImageResource(R.mipmap.pic_card_v_01);
        }

        // These rows are shown whatever the pay type, so the payer, amount, voucher and invoice
        // inputs stay reachable.
        llPayInfo.setVisibility(View.VISIBLE);
        llPayName.setVisibility(View.VISIBLE);
        llPayAmount.setVisibility(View.VISIBLE);
        llAmountImg.setVisibility(View.VISIBLE);
        llPayBill.setVisibility(View.VISIBLE);
    }

    //======使用现场付费方式
    private void showDuiGong() {
        // On-site layout: hides the pay way, both account blocks and the payer and amount inputs,
        // and shows the status row.
        llPayWay.setVisibility(View.GONE);
        llPayStatus.setVisibility(View.VISIBLE);
        textPayInf.setVisibility(View.GONE);
        rlAliPay.setVisibility(View.GONE);
        rlBankPay.setVisibility(View.GONE);
        llPayName.setVisibility(View.GONE);
        llPayAmount.setVisibility(View.GONE);
        // Only status 2 counts as paid and shows the invoice image row. Any other value, including
        // 0 when the server sent none, is rewritten to 1 below, so check later sees 1 or 2.
        if (mPayInfoBody.getPay_status_id() == 2) {
            tvPayStatus.setText("已付款");
            llAmountImg.setVisibility(View.VISIBLE);
            llPayInfo.setVisibility(View.VISIBLE);
            // Any invoice path other than the empty string is handed to GlideHelper; the empty
            // string shows the placeholder.
            if (mPayInfoBody != null && !"".equals(mPayInfoBody.getInvoice_image_path())) {
                GlideHelper.getInstance().LoadContextBitmap(this, mPayInfoBody.getInvoice_image_path(), ivAmountImg, R.mipmap.pic_card_v_01, R.mipmap.pic_card_v_01, GlideHelper.LOAD_BITMAP);
            } else {
                ivAmountImg.setImageResource(R.mipmap.pic_card_v_01);
            }
        } else {
            mPayInfoBody.setPay_status_id(1);
            tvPayStatus.setText("未付款");
            llPayInfo.setVisibility(View.GONE);
            llAmountImg.setVisibility(View.GONE);
        }
        // The invoice-type row is hidden in this mode.
        llPayBill.setVisibility(View.GONE);
    }

    @Override
    public void getPayInfoSuccess(ActionPayInfo payInfo) {
        // A model of 0 is treated as advance payment, so one of the two layouts below is always
        // chosen.
        if (payInfo.getPay_model_id() == 0) {
            payInfo.setPay_model_id(1);
        }
        // The prefix "如有问题请联系:" is 8 characters. If neither a phone nor an email is appended, the
        // length stays 8 and the line is hidden further down; otherwise the prefix is drawn in
        // color99.
        StringBuilder customer_service = new StringBuilder();
        customer_service.append("如有问题请联系:");
        if (!"".equals(payInfo.getCustomer_service_phone())) {
            customer_service.append("电话:" + payInfo.getCustomer_service_phone());
        }
        if (!"".equals(payInfo.getCustomer_service_email())) {
            customer_service.append(" 邮箱:" + payInfo.getCustomer_service_email());
        }
        if (customer_service.length() != 8) {
            SpanHelper.create()
                    .addSection(customer_service)
                    .setForeColor("如有问题请联系:", R.color.color99)
                    .showIn(tvCustomerService);
        } else {
            tvCustomerService.setVisibility(View.GONE);
        }
        // The price is shown with a per-person unit, for example 200 becomes "200元/人".
        tvPrice.setText(payInfo.getPrice() + "元/人");
        tvBankAccountName.setText(payInfo.getBank_account_name());
        tvBankAccountNumber.setText(payInfo.getBank_account_number());
        tvBankName.setText(payInfo.getBank_name());
        tvPayRemark.setText(payInfo.getPay_remark());
        // The same postscript is written into both et_postscript and et_postscript2.
        etPostscript.setText(payInfo.getPostscript());
        etPostscript2.setText(payInfo.getPostscript());
        tvAliPayName.setText(payInfo.getAlipay_account_name());
        tvAliPayAccount.setText(payInfo.getAlipay_account());
        // Passes 0 for both fallback images, unlike the other image loads, which use
        // pic_card_v_01.
        GlideHelper.getInstance().LoadContextBitmap(this, payInfo.getPay_code_path(), ivAliPayCode, 0, 0, GlideHelper.LOAD_BITMAP);
        //付款二维码
        ivAliPayCode.setOnClickListener(v -> {
            // Opens the QR code full screen as a one-item list starting at position 0.
            ArrayList<String> imgArr = new ArrayList<>();
            imgArr.add(payInfo.getPay_code_path());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("items", imgArr);
            bundle.putInt("position", 0);
            startActivity(new Intent(ActionPayActivity.this, ImageScanAllIpActivity.class).putExtras(bundle));
        });
        etPayName.setText(payInfo.getPayer());
        etPayAmount.setText(payInfo.getPay_amount());
        //支付方式
        mPayInfoBody.setPay_model_id(payInfo.getPay_model_id());
        // Model 1 copies the pay type and voucher path so showPayed can restore the bank or Alipay
        // block and the voucher. Model 2 copies only the pay status for showDuiGong. The
        // defaulting above means model 0 never reaches here.
        if (payInfo.getPay_model_id() == 1) {
            tvPayType.setText("提前付款");
            mPayInfoBody.setPay_type_id(payInfo.getPay_type_id());
            mPayInfoBody.setPay_image_path(payInfo.getPay_image_path());
            showPayed();
        } else if (payInfo.getPay_model_id() == 2) {
            tvPayType.setText("现场对公");
            mPayInfoBody.setPay_status_id(payInfo.getPay_status_id());
            showDuiGong();
        }

        //发票类型
        mPayInfoBody.setInvoice_type_id(payInfo.getInvoice_type_id());
        // Labels come from fixed ids 0 to 2; any other id leaves tvPayBill's text as it is. The
        // dialog below, by contrast, uses the names sent by the server.
        if (payInfo.getInvoice_type_id() == 0) {
            tvPayBill.setText("不开发票");
        } else if (payInfo.getInvoice_type_id() == 1) {
            tvPayBill.setText("增值税普通发票");
        } else if (payInfo.getInvoice_type_id() == 2) {
            tvPayBill.setText("增值税专用发票");
        }

        //选择转账凭证或发票图片
        ivAmountImg.setOnClickListener(v -> {
            // RxPermissions emits a single granted value for the three permissions. Request code
            // 10004 (advance voucher) or 10003 (on-site invoice) comes back as requestCode in
            // onActivityResult and then as type in upImgSuccess, which decides the field the path
            // goes to.
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            if (mPayInfoBody.getPay_model_id() == 1) {
                                PictureSelectorConfig.initSingleConfigHeight(this, 10004);
                            } else if (mPayInfoBody.getPay_model_id() == 2) {
                                PictureSelectorConfig.initSingleConfigHeight(this, 10003);
                            }
                        } else {
                            Toast.makeText(this, R.string.error_permission, Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        //选择发票类型
        List<String> invoice_type = new ArrayList<>();
        // Index 0 is always "不开发票", so each dialog position is one ahead of the server list. For
        // example, position 2 takes the id of getInvoice_types().get(1).
        invoice_type.add("不开发票");
        for (ActionPayInfo.InvoiceTypesBean invoice_types : payInfo.getInvoice_types()) {
            invoice_type.add(invoice_types.getInvoice_type_name());
        }
        tvPayBill.setOnClickListener(v -> {
            new MaterialDialog.Builder(this)
                    .items(invoice_type)
                    .itemsCallback((dialog, itemView, position, text) -> {
                        tvPayBill.setText(text);
                        if (position == 0) {
                            mPayInfoBody.setInvoice_type_id(0);
                        } else {
                            mPayInfoBody.setInvoice_type_id(payInfo.getInvoice_types().get(position - 1).getInvoice_type_idX());
                        }
                        dialog.dismiss();
                    })
                    .show();
        });
        // The button is wired only once the info has loaded, so a press before that does nothing.
        btnNext.setOnClickListener(v -> {
            check(payInfo.getInvoice_type_id());
        });
    }

    /**
     * 下一步后对提交信息进行检查
     *
     * @param invoice_type_id 发票类型 ID
     */
    private void check(int invoice_type_id) {
        // Validation depends on the model. Model 1 needs a pay type, a payer, an amount and an
        // uploaded voucher path. Model 2 needs an invoice image only when the status is 2. Any
        // other model is rejected. The first failure shows a toast and stops the submit.
        if (mPayInfoBody.getPay_model_id() == 1) {
            if (mPayInfoBody.getPay_type_id() == 0) {
                toast("请选择付款方式");
                return;
            }
            if ("".equals(etPayName.getText().toString())) {
                toast("请填写付款方");
                return;
            }
            if ("".equals(etPayAmount.getText().toString())) {
                toast("请填写转账金额");
                return;
            }
            if (mPayInfoBody.getPay_image_path() == null || "".equals(mPayInfoBody.getPay_image_path())) {
                toast("请上传转账凭证");
                return;
            }
        } else if (mPayInfoBody.getPay_model_id() == 2) {
            if (mPayInfoBody.getPay_status_id() == 2) {
                if (mPayInfoBody.getInvoice_image_path() == null || "".equals(mPayInfoBody.getInvoice_image_path())) {
                    toast("请上传发票信息");
                    return;
                }
            }
        } else {
            toast("请选择付款类型");
            return;
        }
        // Payer and amount are copied from the inputs only after validation passes. This also
        // happens in model 2, where those inputs are hidden and may still hold the server values.
        mPayInfoBody.setPayer(etPayName.getText().toString());
        mPayInfoBody.setPay_amount(etPayAmount.getText().toString());
        mPresenter.submitInfo(mPayInfoBody);
    }

    /**
     * 缴款信息提交后的回调
     */
    @Override
    public void submitInfo(boolean code) {
        // The next screen depends only on the body's model and invoice type. Model 1 with invoice
        // type 2 goes to ActionBillInfActivity, model 1 with type 0 goes to ActionSuccessActivity,
        // and model 2 always goes to ActionSuccessActivity.
        if (mPayInfoBody.getPay_model_id() == 1) {
            //提前付款
            if (mPayInfoBody.getInvoice_type_id() != 0) {
                //需要发票，跳转开票信息
                startActivity(new Intent(this, ActionBillInfActivity.class).
                        putExtra("activity_id", activityId));
            } else {
                //不需要发票，跳转成功页面
                startActivity(new Intent(this, ActionSuccessActivity.class).
                        putExtra("activity_id", activityId));
            }
        } else {
            //现场对公(无论是否需要发票，都跳转成功页面)
            startActivity(new Intent(this, ActionSuccessActivity.class).
                    putExtra("activity_id", activityId));
        }
    }

    /**
     * 上传图片成功
     *
     * @param imgUrl 图片地址
     * @param type   请求码
     */
    @Override
    public void upImgSuccess(String imgUrl, int type) {
        // The returned path gets a leading slash before it is stored. For example, "a.jpg" is
        // saved as "/a.jpg" and displayed from Config.picUrl + "/a.jpg".
        String url = "/" + imgUrl;
        // A type other than 10004 or 10003 stores nothing, but the image is still shown below.
        if (type == 10004) {
            //上传提前付款凭证图片
            mPayInfoBody.setPay_image_path(url);
        } else if (type == 10003) {
            //上传发票信息
            mPayInfoBody.setInvoice_image_path(url);
        }
        // Posted to the UI thread before Glide writes into ivAmountImg, the one view shared by the
        // voucher and invoice images.
        runOnUiThread(() -> Glide.with(getApplicationContext()).asDrawable().load(Config.picUrl + url).into(ivAmountImg));
    }

    @Override
    public void onError(int code, String msg) {
        toast(msg);
    }

    //选择发票或者转账凭证图片回调监听
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is read as a picture-selector result, and only the first picked item is
        // used.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias.size() > 0) {
                LocalMedia localMedia = medias.get(0);
                String compressPath = localMedia.getCompressPath();
                // The compressed path is uploaded, and the request code goes with it so that
                // upImgSuccess can file the result under the right field.
                mPresenter.upLoadOss(compressPath, requestCode);
            }
        }
    }

    /**
     * ActionSuccessActivity posts the message once the registration is complete, so this page,
     * still open behind it, closes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void closeThis(ActionSuccessMessage successMessage) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a finished page no longer receives
        // ActionSuccessMessage.
        EventBus.getDefault().unregister(this);
    }
}
