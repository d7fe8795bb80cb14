/*
 * Drives the points top-up screen: it fetches the available top-up options, creates an order for a
 * chosen amount, and refreshes the stored user details. Each call runs on the io scheduler and
 * reports on the ui scheduler to a single fragment. getData clears the inherited composite
 * disposable before subscribing, while createOrder and getUserMsg only add to it. Those two can
 * therefore run alongside a list load, and the next getData cancels them.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.PonitTopup;
import com.ixdevia.personal.engine.data.model.request.OrderRequest;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserPointFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserPointPresenter extends BasePre {

    UserPointFragment view;
    UserRepositity repositity;

    public UserPointPresenter(UserPointFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    /**
     * 获取充值金额
     */
    public void getData() {
        // Clearing disposes every pending request from this presenter, including an order or user
        // refresh started earlier.
        mCompositeDisposable.clear();
        Disposable subscribe = repositity.getPointTopup(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<PonitTopup>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<PonitTopup>> value) {
                        // A success code passes the list of top-up options to the view, the
                        // need-login code sends the user to log in, and other codes show the
                        // server message.
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(value.getData());
                        } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.showDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged, so the view receives no options and no
                        // message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }


    /**
     * Sends an OrderRequest with only the amount set, serialised by Gson into a JSON body. The
     * progress dialog is shown before sending, and on success the view receives the Integer the
     * server returns as data.
     */
    public void createOrder(double amount) {
        view.showDialog();
        OrderRequest request = new OrderRequest();
        request.setAmount(amount);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        Disposable subscribe = repositity.createOrder(body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<Integer>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<Integer> value) {
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.showOrder(value.getData());
                        } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.showDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Transport failures show the exception message in the dialog.
                        view.showDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * Re-reads the token from the application before the call so the request uses the current
     * value. Because token is inherited, this also changes it for later calls on this presenter.
     */
    public void getUserMsg(){
        token = MyApplication.getInstance().getToken();
        Disposable subscribe = repositity.getUserDetail(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<UserExt>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<UserExt> value) {
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            // The local user is updated only when data is present and its mobile
                            // passes the StringUtil.NullOrKong check. Otherwise, and for any
                            // non-success code, nothing changes and the view is not refreshed.
                            if (value.getData() != null && !StringUtil.NullOrKong(value.getData().getMobile())) {
                                // The steps run in order: the inherited user gets the new ext, the
                                // application holder gets that user, the repository saves the
                                // details, and then the view redraws.
                                user.setExt(value.getData());
                                MyApplication.getInstance().setUser(user);
                                repositity.saveUsers(value.getData());
                                view.refreshUser();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged; the stored user stays as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
