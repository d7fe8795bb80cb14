/*
 * Presenter for the password-change screen. updatePwd sends the old and new password as a JSON
 * body to the user repository with the inherited token, then reports the outcome back to the
 * UserUpdatePwdFragment. subRegisterQuest registers a guest account built from Config values and
 * the app version. It stores the returned user and token on the application object and tells the
 * fragment the guest login succeeded. Both requests run on the io scheduler, deliver on the ui
 * scheduler and are added to the inherited composite disposable so a later clear cancels them.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.VersionUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.Guest;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserUpdatePwdFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdatePwdPresenter extends BasePre implements UserCenterContract.UserUpdatePwdPre {
    UserUpdatePwdFragment view;
    UserRepositity repositity;

    public UserUpdatePwdPresenter(UserUpdatePwdFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        // Hands this presenter to the fragment in the constructor, so the fragment can call
        // updatePwd as soon as the presenter exists.
        this.view.setPresenter(this);
    }



    /**
     * Nothing is set up here, and unsubscribe tears nothing down; running requests stay tracked in
     * mCompositeDisposable until something clears it.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void updatePwd(String oldPwd, String newPwd) {
        // The progress dialog is shown before the request; each outcome below then calls back into
        // the view, with misDialog receiving the text on failure paths.
        view.showDialog();
        // The body carries two keys, e.g. {"old_password":"a1","new_password":"b2"}, serialized as
        // application/json.
        JSONObject jo = new JSONObject();
        try {
            jo.put("old_password",oldPwd);
            jo.put("new_password",newPwd);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType,jo.toString());
        Disposable disposable;
        // Authenticates with the token inherited from BasePre, unlike guest registration below,
        // which uses Config.TOKEN.
        disposable = repositity.changePwd(body,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        // The response code picks the outcome: SUCCESS reports success, NEEDLOGIN
                        // sends the user back to log in, and any other code shows the server's
                        // message.
                        if (upGson.getCode()== Constant.Code.SUCCESS){
                            view.showSuccess();
                        }else if (upGson.getCode() == Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else view.misDialog(upGson.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Falls back to toString when the throwable has no message, so misDialog
                        // never gets a null from this path.
                        view.misDialog(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    public void subRegisterQuest() {
        // Clearing first cancels any request still running in this presenter, including a pending
        // password change, before guest registration starts.
        mCompositeDisposable.clear();
        Guest param = new Guest();
        param.setApp_id(Config.app_id);
        param.setDevice_id(Config.device_id);
        // The version name is read through the fragment's activity, so this relies on the fragment
        // being attached when called.
        param.setVersion_number(VersionUtil.getLocalVersionName(view.getActivity()));
        param.setUser_type_id(Config.PERSON_TYPE);
        String json = new Gson().toJson(param);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, json);
        Disposable disposable = repositity.registerGuest(body, Config.TOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<User>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<User> userCommonResponse) {
                        // State changes only when the code is SUCCESS and data is present; every
                        // other code leaves the application state untouched.
                        if (userCommonResponse.getCode() == Constant.Code.SUCCESS && userCommonResponse.getData()!=null) {
                            // The user, the access token and the ext data are all stored before
                            // guestLoginSuccess runs, so the view is notified only after the new
                            // token is in place.
                            MyApplication.getInstance().setUser(userCommonResponse.getData());
                            String token = userCommonResponse.getData().getAccess_token();
                            MyApplication.getInstance().setToken(userCommonResponse.getData().getAccess_token());
                            repositity.saveUsers(userCommonResponse.getData().getExt());
                            view.guestLoginSuccess(token,userCommonResponse.getData().getUser_id());
                        } else if (userCommonResponse.getCode() == Constant.Code.NEEDLOGIN) {
                        } else {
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
