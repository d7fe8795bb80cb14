/*
 * Sends the edited personal profile to the server and reports the outcome to the activity.
 * updateJson serializes the UserInfoQuest with Gson, posts it as JSON to "user/edit_person" with
 * the inherited token, and adds the subscription to the inherited composite disposable. The
 * constructor doesn't call setPresenter, and both subscribe and unsubscribe are empty, so pending
 * requests are never cleared through unsubscribe.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.UserInfoQuest;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UpdateUserInfoActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpdateUserInfoPresenter extends BasePre implements BasePresenter {
    UpdateUserInfoActivity view;
    UserRepositity repositity;

    public UpdateUserInfoPresenter(UpdateUserInfoActivity view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * SUCCESS calls showCurrent. A NEEDLOGIN code calls no view method at all from this observer.
     * Other codes pass the server message to showCurrentErro. A transport error passes the
     * exception message, which can be null.
     */
    public void updateJson(UserInfoQuest userInfoQuest) {
        view.showDialog();
        Gson gson = new Gson();
        String json = gson.toJson(userInfoQuest);
        // 以json为请求数据上传
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.savePersonInfo("user/edit_person", body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showCurrent();
                        } else if (commonResponse.getCode() != Constant.Code.NEEDLOGIN) {
                            view.showCurrentErro(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showCurrentErro(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
