/*
 * Loads an order's details and pays for it through Alipay or WeChat Pay. getData fetches the
 * OrderDetail for the orderId and payTrapId given to the constructor. subPay posts the PayMsg as
 * JSON to a back-end call chosen by its payment type and hands the reply to the matching SDK. For
 * Alipay, alipy runs PayTask.payV2 on a new thread and posts the result map to mHandler, which
 * treats only resultStatus "9000" as success. For WeChat, wechatPay builds a PayReq and sends it
 * to the WeChat app, and no reply is handled in this class.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.AlipayBack;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OrderDetail;
import com.ixdevia.personal.engine.data.model.WeixinPayResult;
import com.ixdevia.personal.engine.data.model.request.PayMsg;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.PayOrderFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import models.PayResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayOrderPresenter extends BasePre implements UserCenterContract.OrderDetailPre {
    PayOrderFragment view;
    UserRepositity repositity;

    /**
     * Fixed at construction. Both ids go to getOrderDetail, and orderId also tags the WeChat
     * request.
     */
    int orderId;
    int payTrapId;

    /**
     * The what value that marks an Alipay result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * A new IWXAPI is created on each wechatPay call and kept in this field.
     */
    IWXAPI api;

    public PayOrderPresenter(PayOrderFragment view, UserRepositity repositity, int orderId, int payTrapId) {
        this.view = view;
        this.repositity = repositity;
        this.orderId = orderId;
        this.payTrapId = payTrapId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getData() {
        // Clearing first cancels every request still in flight in this presenter, including a
        // payment request sent by subPay.
        mCompositeDisposable.clear();
        Disposable disposable = repositity.getOrderDetail(orderId, payTrapId, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<OrderDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<OrderDetail> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A network error shows a fixed "load failed" text instead of the
                        // exception message.
                        view.misDialog("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void subPay(PayMsg payMsg) {
        Gson gson = new Gson();
        String route = gson.toJson(payMsg);
        view.showDialog();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), route);
        //支付宝支付
        if (payMsg.getPayment_type_id() == Constant.PaymentType.PAY_ALIPAY) {
            Disposable disposable = repositity.PayByAliPay(body, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<AlipayBack>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<AlipayBack> response) {
                            if (response.getCode() == Constant.Code.SUCCESS) {
                                // Only the sign string from AlipayBack is used; it is the order
                                // string passed to payV2.
                                alipy(response.getData().getSign());
                            } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            } else {
                                view.misDialog(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            view.misDialog("支付失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(disposable);
        } else {
            // Every payment type id other than PAY_ALIPAY takes the WeChat path.
            Disposable disposable = repositity.PayByWechat(body, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<WeixinPayResult>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<WeixinPayResult> response) {
                            if (response.getCode() == Constant.Code.SUCCESS) {
                                wechatPay(response.getData());
                            } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            } else {
                                view.misDialog(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            view.misDialog("支付失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(disposable);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The return value of getResult is not used; only the status decides the
                    // outcome.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        view.showSuccess();
                    } else {
                        // Any other status, or a missing one, ends with the failure message.
                        view.misDialog("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void alipy(final String sign) {
        // PayTask.payV2 blocks, so it runs on a worker thread and reports back through mHandler
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask is built inside the worker thread from the fragment's current activity.
                PayTask alipay = new PayTask(view.getActivity());
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels as msg.obj with what = SDK_PAY_FLAG, which is the only
                // case handleMessage acts on.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wechatPay(WeixinPayResult weixinPayResult) {
        Log.d("wu支付参数：", (new Gson()).toJson(weixinPayResult));
        // Calling misDialog with an empty message ends the loading state before the WeChat app
        // takes over.
        view.misDialog("");
        api = WXAPIFactory.createWXAPI(view.getActivity(), Config.wechatAppId);
        PayReq request = new PayReq();
        // appId and partnerId come from Config, while prepayId, nonce, timestamp and sign come
        // from the server reply.
        request.appId = Config.wechatAppId;
        request.partnerId = Config.wechatPartnerid;
        request.prepayId = weixinPayResult.getPrepay_id();
        request.nonceStr = weixinPayResult.getNonce();
        request.timeStamp = weixinPayResult.getTimestamp();
        // "Sign=WXPay" is the fixed package value that the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.sign = weixinPayResult.getSign();
        // Both fields become "pointpay#" plus the order id, for example "pointpay#42" for order
        // 42. The WeChat SDK returns extData and transaction with its response, so the receiver
        // can tell which order the result belongs to.
        request.extData = "pointpay" + "#" + orderId;
        request.transaction = "pointpay" + "#" + orderId;
        api.sendReq(request);
    }
}
