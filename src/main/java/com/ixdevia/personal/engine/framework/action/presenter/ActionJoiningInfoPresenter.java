/*
 * Presenter behind the activity-joining form. Each public method first checks that a view is
 * attached and then calls one ActionService endpoint built by RetrofitManager, with the shared
 * mToken from BasePresenter. It moves the result to the main thread, ties the subscription to the
 * view through bindAutoDispose, and reports back through one success callback or onError(code,
 * msg). A call that shows the loading indicator hides it again in both onSuccess and onFail. The
 * certificate upload uses OssFileHelper instead, and it needs the view to be an Activity.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import android.app.Activity;
import android.content.Context;

import api.StringCallback;

import com.ixdevia.personal.engine.base.BasePresenter;
import com.ixdevia.personal.engine.framework.action.contract.ActionJoiningInfoContract;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.ActionApplyInfo;
import com.ixdevia.personal.engine.net.bean.HotelDetail;
import com.ixdevia.personal.engine.net.bean.HotelRoom;
import com.ixdevia.personal.engine.net.bean.SubmitInfoResult;
import com.ixdevia.personal.engine.net.bean.body.ActionBaseInfoBody;

import java.util.List;

import library.OssFileHelper;

/**
 * Joining-form presenter: loads the application info, the activity's hotels and a hotel's rooms
 * for the chosen dates, submits the attendee info and uploads the certificate image.
 */
public class ActionJoiningInfoPresenter extends BasePresenter<ActionJoiningInfoContract.View> implements ActionJoiningInfoContract.Presenter {

    @Override
    public void getActionApplyInfo(int id) {
        // Without an attached view the method returns at once: no request is made, no callback
        // fires, and the caller gets no sign of it.
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown before the request and hidden in both onSuccess and onFail, so it does
        // not stay up after either outcome.
        mView.showLoading();
        RetrofitManager.build().create(ActionService.class)
                .get_activity_apply_info(id, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ActionApplyInfo>() {
                    @Override
                    public void onSuccess(ActionApplyInfo info) {
                        mView.hideLoading();
                        mView.getAppInfoSuccess(info);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        mView.onError(code, msg);
                    }
                });
    }

    @Override
    public void getHotelList(int id) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the other loads, the hotel list shows no loading indicator; it runs while the
        // form is already on screen, and an error still reaches onError.
        RetrofitManager.build().create(ActionService.class)
                .get_activity_hotel_list(id, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<HotelDetail>>() {
                    @Override
                    public void onSuccess(List<HotelDetail> data) {
                        mView.getHotelListSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.onError(code, msg);
                    }
                });
    }

    @Override
    public void getHotelRoomList(int id, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The dates are sent exactly as the caller's strings, with no check here of their format
        // or order.
        RetrofitManager.build().create(ActionService.class)
                .get_activity_hotel_room_list(id, startTime, endTime, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<HotelRoom>>() {
                    @Override
                    public void onSuccess(List<HotelRoom> data) {
                        mView.hideLoading();
                        mView.getRoomListSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        mView.onError(code, msg);
                    }
                });
    }

    @Override
    public void submitBaseInfo(ActionBaseInfoBody body) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The body is sent as the view built it; the returned SubmitInfoResult lets the view
        // decide what screen comes next.
        RetrofitManager.build().create(ActionService.class)
                .submit_activity_base_info(body, mToken)
                .compose(RxScheduler.observeOnMainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SubmitInfoResult>() {
                    @Override
                    public void onSuccess(SubmitInfoResult result) {
                        mView.hideLoading();
                        mView.submitSuccess(result);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.hideLoading();
                        mView.onError(code, msg);
                    }
                });
    }

    @Override
    public void upLoadOss(String path, final int typeUpload) {
        if (!isViewAttached()) {
            return;
        }
        // typeUpload is not sent with the upload. It is only handed back together with the
        // resulting path, so the view can tell which image slot the path belongs to.
        mView.showLoading();
        // The view is the joining Activity, so it serves as the Context of the upload.
        OssFileHelper.uploadOssFile((Context) mView, path, 1, new StringCallback() {
            @Override
            public void onSuccess(String object) {
                // The success path calls the view directly from the upload callback; the view is
                // expected to move the image work onto the UI thread itself.
                mView.hideLoading();
                mView.upImgSuccess(object, typeUpload);
            }

            @Override
            public void onFail() {
                ((Activity) mView).runOnUiThread(() -> {
                    mView.hideLoading();
                    mView.onError(0, "上传图片失败");
                });
            }
        });
    }
}
