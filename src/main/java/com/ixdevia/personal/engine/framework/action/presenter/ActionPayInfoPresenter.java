/*
 * Drives the activity payment screen: it loads payment info, submits the filled-in body and
 * uploads an image file. Each method returns at once if no view is attached, then shows a loading
 * indicator and hides it on both success and failure. The two network calls go through
 * ActionService with the inherited token. They observe on the main thread and are bound to the
 * view's auto-dispose scope, so they end with the view. The upload casts the view to Context and,
 * on failure, to Activity, so the view must be an Activity.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import android.app.Activity;
import android.content.Context;

import api.StringCallback;

import com.ixdevia.personal.engine.base.BasePresenter;
import com.ixdevia.personal.engine.framework.action.contract.ActionPayContract;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.ActionPayInfo;
import com.ixdevia.personal.engine.net.bean.body.ActionPayInfoBody;

import library.OssFileHelper;

public class ActionPayInfoPresenter extends BasePresenter<ActionPayContract.View> implements ActionPayContract.Presenter {

    @Override
    public void getPayInfo(int id) {
        if (!isViewAttached()) return;
        mView.showLoading();

        // A new service proxy is created from RetrofitManager on each call.
        RetrofitManager.build().create(ActionService.class)
                .get_activity_pay_info(id, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ActionPayInfo>() {
                    @Override
                    public void onSuccess(ActionPayInfo result) {
                        mView.hideLoading();
                        mView.getPayInfoSuccess(result);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        // The failure code and message are passed unchanged to the view.
                        mView.onError(code, msg);
                    }
                });
    }

    @Override
    public void submitInfo(ActionPayInfoBody body) {
        if (!isViewAttached()) return;
        mView.showLoading();

        RetrofitManager.build().create(ActionService.class)
                .submit_activity_pay_info(body, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The server's result object is ignored; the view only receives true.
                        mView.submitInfo(true);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        mView.onError(code, msg);
                    }
                });
    }

    @Override
    public void upLoadOss(String filePath, final int requestCode) {
        if (!isViewAttached()) return;
        mView.showLoading();

        // requestCode plays no part in the upload itself; it is handed back with the result so the
        // view can tell which image finished.
        OssFileHelper.uploadOssFile((Context) mView, filePath, 1, new StringCallback() {
            @Override
            public void onSuccess(String object) {
                mView.hideLoading();
                mView.upImgSuccess(object,requestCode);
            }

            @Override
            public void onFail() {
                ((Activity) mView).runOnUiThread(() -> {
                    // The failure callback is posted to the UI thread before it touches the view;
                    // code 0 marks this local upload failure.
                    mView.hideLoading();
                    mView.onError(0, "上传图片失败");
                });
            }
        });
    }
}
