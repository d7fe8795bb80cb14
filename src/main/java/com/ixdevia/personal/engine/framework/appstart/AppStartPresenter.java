/*
 * Registers the device as a guest user for AppStartActivity. subRegisterQuest sends a JSON Guest
 * built from config values and the app version, and receives the reply on the UI scheduler. On a
 * success code with data, it stores the user and token in MyApplication, saves the user's ext
 * through the repository and calls guestLoginSuccess. Subscriptions are held in
 * mCompositeDisposable, which is cleared before each request and by unsubscribe.
 */
package com.ixdevia.personal.engine.framework.appstart;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.VersionUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.Guest;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppStartPresenter extends BasePre implements BasePresenter {
    AppStartActivity appStartActivity;
    UserRepositity userRepositity;

    public AppStartPresenter(AppStartActivity appStartActivity, UserRepositity userRepositity) {
        this.appStartActivity = appStartActivity;
        this.userRepositity = userRepositity;
    }

    public void subRegisterQuest() {
        // Clearing first cancels any earlier request, so repeated calls leave at most one
        // registration running.
        mCompositeDisposable.clear();

        Guest guest = new Guest();
        guest.setApp_id(Config.app_id);
        guest.setDevice_id(Config.device_id);
        guest.setVersion_number(VersionUtil.getLocalVersionName(appStartActivity));
        guest.setUser_type_id(Config.PERSON_TYPE);
        // Gson turns the Guest fields into the request body, which is sent with the
        // application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(guest));
        Disposable disposable = userRepositity.registerGuest(requestBody, Config.TOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<User>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<User> response) {
                        // Any other code, or a success without data, is ignored; the activity is
                        // not called back and stays on the start screen.
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            if (response.getData() != null) {
                                MyApplication.getInstance().setUser(response.getData());
                                String token = response.getData().getAccess_token();
                                MyApplication.getInstance().setToken(response.getData().getAccess_token());
                                // The ext is saved before the callback, so it is already stored
                                // when guestLoginSuccess writes the token and id.
                                userRepositity.saveUsers(response.getData().getExt());
                                appStartActivity.guestLoginSuccess(token,response.getData().getUser_id());
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged; the activity is not told and does not
                        // navigate.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
