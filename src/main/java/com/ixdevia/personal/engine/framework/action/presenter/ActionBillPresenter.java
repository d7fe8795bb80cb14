/*
 * Loads and submits the invoice information of an activity for a view attached through
 * BasePresenter. Each method returns early when no view is attached. Otherwise it shows loading,
 * calls ActionService, switches to the main thread and binds the subscription to the view with
 * bindAutoDispose. BaseObserver splits the outcome into onSuccess and onFail, and both paths hide
 * loading before calling the view.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import com.ixdevia.personal.engine.base.BasePresenter;
import com.ixdevia.personal.engine.framework.action.contract.ActionBillContract;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.body.ActionBillInfoBody;

public class ActionBillPresenter extends BasePresenter<ActionBillContract.View> implements ActionBillContract.Presenter {

    @Override
    public void getActionBillInfo(int id) {
        // Checked first, so a detached view never gets showLoading without a matching hideLoading.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The subscription is bound to the view through bindAutoDispose instead of being stored in
        // a composite disposable.
        RetrofitManager.build().create(ActionService.class)
                .get_activity_invoice_info(id, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ActionBillInfoBody>() {
                    @Override
                    public void onSuccess(ActionBillInfoBody model) {
                        mView.hideLoading();
                        mView.getBillInfoSuccess(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        mView.onError(code, msg);
                    }
                });
    }


    @Override
    public void submitBillInfo(ActionBillInfoBody body) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        RetrofitManager.build().create(ActionService.class)
                .submit_activity_invoice_info(body, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    // The response body is ignored, so any success is reported as submitSuccess
                    // with no data.
                    @Override
                    public void onSuccess(Object model) {
                        mView.hideLoading();
                        mView.submitSuccess();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        mView.onError(code, msg);
                    }
                });
    }
}
