/*
 * Shows one order fetched by a PayOrderPresenter and lets the user choose WeChat Pay or Alipay
 * before submitting payment. onActivityCreated shows a progress dialog and requests the order, and
 * showResult dismisses it, stores the order and fills the text fields. The stored order and the
 * chosen payType feed the PayMsg built on submit, and showSuccess closes the hosting activity. The
 * presenter must be set before onActivityCreated and is unsubscribed in onDestroy.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.model.OrderDetail;
import com.ixdevia.personal.engine.data.model.request.PayMsg;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.PayOrderPresenter;

public class PayOrderFragment extends BaseFragment implements UserCenterContract.OrderDetailView {

    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.image_wechat)
    ImageView imageWechat;
    @BindView(R.id.image_alipay)
    ImageView imageAlipay;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.sub)
    Button sub;

    PayOrderPresenter presenter;
    /**
     * Stays null until showResult receives a non-null order; submit refuses to run while it is
     * null.
     */
    OrderDetail data;
    /**
     * Starts as WeChat and changes only on taps on the two payment rows.
     */
    int payType= Constant.PaymentType.PAY_WECHAT;

    public static PayOrderFragment newInstance() {
        return new PayOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog is shown before the request, so the misDialog call in showResult or
        // showSuccess closes it.
        showDialog();
        presenter.getData();
    }

    @Override
    public void showResult(OrderDetail data) {
        // The dialog is dismissed even for a null result, which leaves the fields and data
        // unchanged.
        misDialog("");
        if (data!=null){
            this.data=data;
            tvOrderCode.setText(data.getOrder_number());
            // A point top-up shows the point count after the label and a membership order shows
            // the renewal label; any other trade type leaves the name text unchanged.
            if (data.getTrade_type_id()== Constant.TradeType.PAY_FOR_POINT){
                tvOrderName.setText("积分充值"+data.getPoint()+"分");
            }else if (data.getTrade_type_id()== Constant.TradeType.PAY_FOR_MEMBER){
                tvOrderName.setText("会员续费");
            }
            // The amount is shown after the yuan sign and a space.
            tvOrderPrice.setText("\u00A5 "+data.getAmount());
            tvOrderTime.setText(data.getDate_created_str());
        }
    }

    @Override
    public void setPresenter(PayOrderPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }


    @OnClick({R.id.rel_alipay, R.id.rel_wechat, R.id.sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_alipay:
                //显示支付宝
                imageWechat.setVisibility(View.GONE);
                imageAlipay.setVisibility(View.VISIBLE);
                payType=Constant.PaymentType.PAY_ALIPAY;

                break;
            case R.id.rel_wechat:
                //显示微信
                imageWechat.setVisibility(View.VISIBLE);
                imageAlipay.setVisibility(View.GONE);
                payType=Constant.PaymentType.PAY_WECHAT;

                break;
            case R.id.sub:
                //提交
                if(data==null){
                    showToast("加载失败");
                    return;
                }
                // The request combines the app id, the selected payment type, and the order id,
                // trade type and amount of the loaded order.
                PayMsg msg=new PayMsg();
                msg.setApp_id(Config.app_id);
                msg.setPayment_type_id(payType);
                msg.setOrder_id(data.getOrder_id());
                msg.setTrade_type_id(data.getTrade_type_id());
                msg.setAmount(data.getAmount());
                presenter.subPay(msg);
                break;
        }
    }

    public void showSuccess() {
        misDialog("");
        // Finishing the hosting activity ends the payment screen.
        getActivity().finish();
    }
}
