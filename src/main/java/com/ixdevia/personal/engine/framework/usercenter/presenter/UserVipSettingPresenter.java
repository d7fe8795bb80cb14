/*
 * Presenter for the membership renewal screen. getData fetches the renewal amount as a Double to
 * show as a price, and sub submits the renewal and passes back the returned Integer. Both calls
 * use the inherited token, run on the io scheduler, deliver on the ui scheduler and are added to
 * the composite disposable. unsubscribe clears that composite to cancel anything outstanding. Each
 * call first shows the view's dialog, then reports either the success data or a message through
 * misDialog.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.MemberItemFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class UserVipSettingPresenter extends BasePre implements UserCenterContract.VipSettingPre {
    MemberItemFragment view;
    UserRepositity repositity;

    public UserVipSettingPresenter(MemberItemFragment view, UserRepositity repositity){
        this.view = view;
        this.repositity = repositity;
        // Registers this presenter with MemberItemFragment so the screen can call getData and sub.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getData() {
        // The dialog goes up before the request; both the success and the failure branches below
        // end in a view callback.
        view.showDialog();
        Disposable disposable = repositity.getRenewAmount(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<Double>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<Double> doubleCommonResponse) {
                        // Only SUCCESS shows the price; every other code, NEEDLOGIN included, goes
                        // to misDialog with the server's message.
                        if (doubleCommonResponse.getCode() == Constant.Code.SUCCESS){
                            view.showPrice(doubleCommonResponse.getData());
                        }else view.misDialog(doubleCommonResponse.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void sub() {
        view.showDialog();
        Disposable disposable = repositity.saveRenewAmount(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<Integer>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<Integer> integerCommonResponse) {
                        // SUCCESS hands the returned Integer to showSuccess, NEEDLOGIN triggers
                        // quiteLogin, and other codes show the server message.
                        if (integerCommonResponse.getCode()== Constant.Code.SUCCESS){
                            view.showSuccess(integerCommonResponse.getData());
                        }else if (integerCommonResponse.getCode() == Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else view.misDialog(integerCommonResponse.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every tracked request, so no callback reaches the view afterwards, while
        // the composite stays usable for later calls.
        mCompositeDisposable.clear();
    }
}
