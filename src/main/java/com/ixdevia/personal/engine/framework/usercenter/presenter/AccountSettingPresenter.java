/*
 * Registers the device as a guest user with the server and hands the resulting session to the app
 * and the account-settings screen. subRegisterQuest builds a Guest request from Config values,
 * posts it as JSON on the io scheduler and handles the reply on the ui scheduler. A successful
 * reply stores the user and access token in MyApplication and saves the user's ext data through
 * the repository. Only after that does it call guestLoginSuccess on the activity. The request is
 * tracked in the inherited composite, so unsubscribe can cancel it.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.Guest;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MyAccountSettingActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountSettingPresenter extends BasePre implements BasePresenter {
    UserRepositity userRepositity;
    MyAccountSettingActivity appStartActivity;

    /**
     * Unlike the contract presenters in this package, it does not register itself on the screen
     * through setPresenter.
     */
    public AccountSettingPresenter(MyAccountSettingActivity appStartActivity, UserRepositity userRepositity){
        this.appStartActivity=appStartActivity;
        this.userRepositity=userRepositity;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }


    public void subRegisterQuest(){
        // Clearing first disposes any registration still in flight, so only the newest call can
        // reach the activity.
        mCompositeDisposable.clear();
        Guest guest=new Guest();
        guest.setApp_id(Config.app_id);
        guest.setDevice_id(Config.device_id);
        guest.setVersion_number("1.0.0");
        guest.setUser_type_id(1);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(guest));
        // Authenticates with Config.TOKEN rather than the inherited token field.
        Disposable disposable = userRepositity.registerGuest(requestBody, Config.TOKEN).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<User>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<User> allQuestionCommonResponse) {
                        // A non-success code, a null data payload or an error, which is only
                        // printed, ends the flow without any call to the activity.
                        if(allQuestionCommonResponse.getCode()== Constant.Code.SUCCESS){
                            if(allQuestionCommonResponse.getData()!=null){
                                MyApplication.getInstance().setUser(allQuestionCommonResponse.getData());
                                String token=allQuestionCommonResponse.getData().getAccess_token();
                                // The token is stored before guestLoginSuccess runs, so the
                                // activity can read it from MyApplication as well as from the
                                // argument.
                                MyApplication.getInstance().setToken(allQuestionCommonResponse.getData().getAccess_token());
                                userRepositity.saveUsers(allQuestionCommonResponse.getData().getExt());
                                appStartActivity.guestLoginSuccess(token,allQuestionCommonResponse.getData().getUser_id());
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
