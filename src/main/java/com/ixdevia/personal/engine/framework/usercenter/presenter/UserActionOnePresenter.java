/*
 * Loads pages of the user's activity list for a fragment. getData sends the search name, the
 * typeId field, the page number and Config.pageSize with the inherited token. SUCCESS shows the
 * list, NEEDLOGIN calls quiteLogin, and other codes or errors show a message dialog. unsubscribe
 * clears the composite disposable, which drops every page request still pending.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.MyAcctionOneFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class UserActionOnePresenter extends BasePre implements UserCenterContract.UserActionListPre {
    UserRepositity repositity;
    MyAcctionOneFragment view;
    /**
     * Never changed in this class, so every request sent from here uses 0.
     */
    int typeId = 0;

    public UserActionOnePresenter(MyAcctionOneFragment view, UserRepositity user) {
        this.view = view;
        this.repositity = user;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * No loading dialog is shown. Each call adds an independent subscription, so two quick calls
     * run both requests, and both results reach showResult in whatever order they arrive.
     */
    @Override
    public void getData(int page, String name) {
        Disposable disposable = repositity.getMyActionList(name, typeId, page, Config.pageSize, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<ActivityItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ActivityItem> commonListResponse) {
                        if (commonListResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(commonListResponse.getData());
                        } else {
                            if (commonListResponse.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            }else {
                                view.showDialog(commonListResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // The exception message can be null, so the dialog may get a null text.
                        view.showDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
