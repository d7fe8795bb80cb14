/*
 * Refreshes the logged-in user's details for the user-center fragment. getData re-reads the token
 * from MyApplication before each request, so it uses whatever token is stored at that moment. A
 * successful response with a usable mobile is attached to the inherited user, written back to
 * MyApplication and to the repository, and then the view refreshes.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCenterFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class UserCenterPresenter extends BasePre implements UserCenterContract.IndexCenterPre {
    UserCenterFragment view;
    UserRepositity repositity;
    int id;

    public UserCenterPresenter(UserRepositity r, UserCenterFragment view) {
        this.view = view;
        this.repositity = r;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Nothing reaches the view when the data is null, when StringUtil.NullOrKong returns true for
     * the mobile, when the code is not SUCCESS, or when the request fails.
     */
    public void getData() {
        token = MyApplication.getInstance().getToken();
        Disposable disposable = repositity.getUserDetail(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<UserExt>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<UserExt> userCenterInfoCommonResponse) {
                        if (userCenterInfoCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            if (userCenterInfoCommonResponse.getData() == null || StringUtil.NullOrKong(userCenterInfoCommonResponse.getData().getMobile())) {

                            } else {
                                // refreshUser is called last, so the view reads the user only
                                // after both MyApplication and the repository hold the new ext.
                                user.setExt(userCenterInfoCommonResponse.getData());
                                MyApplication.getInstance().setUser(user);
                                repositity.saveUsers(userCenterInfoCommonResponse.getData());
                                view.refreshUser();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
