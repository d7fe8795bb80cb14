/*
 * Presenter behind FindPwdFrament for resetting a password: getCode asks UserRepositity for a
 * verification code of type Constant.CodeType.FIND_PWD, and subInfo sends the filled ResetPwd
 * stamped with this presenter's type. Both run on the io scheduler, deliver on the ui scheduler
 * and are added to mCompositeDisposable from BasePre. A non-success code or stream error goes to
 * view.misDialog; on success the view gets getCodeSuccess or regiserSuccess(type).
 */
package com.ixdevia.personal.engine.framework.login;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.ResetPwd;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ResetPwdPresenter extends BasePre implements LoginContract.ResetPwdPre {
    FindPwdFrament view;
    UserRepositity userRepositity;
    /**
     * User type from the activity's extras; subInfo writes it into every ResetPwd it sends.
     */
    int type;
    /**
     * Latest code request, kept so that a new getCode can dispose it first.
     */
    private DisposableObserver<CommonResponse<String>> codeObserver;

    /**
     * Setting itself on the view is what keeps this presenter reachable, because ResetPwdActivity
     * does not store it.
     */
    public ResetPwdPresenter(FindPwdFrament view, UserRepositity userRepositity, int type) {
        this.view = view;
        this.userRepositity = userRepositity;
        this.type = type;
        view.setPresenter(this);
    }

    /**
     * Empty; these lifecycle calls neither start nor dispose anything.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getCode(String phone) {
        // Only an earlier code request is disposed; a reset still in flight is kept.
        if (codeObserver != null) {
            codeObserver.dispose();
        }
        view.showDialog();
        // Same body shape as the registration code request, but the code type comes from
        // Constant.CodeType.FIND_PWD; the catch only logs and the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("code_type_id", Constant.CodeType.FIND_PWD);
            obj.put("mobile", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        DisposableObserver<CommonResponse<String>> disposableObserver = userRepositity.getCode(body, Config.SOURCETOKEN)                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<String>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<String> s) {
                        // Only the response code is checked; the payload string is ignored.
                        if (s.getCode() == Constant.Code.SUCCESS) {
                            view.getCodeSuccess();
                        } else {
                            view.misDialog(s.getMessage());
                        }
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

        codeObserver = disposableObserver;
        mCompositeDisposable.add(disposableObserver);
    }

    @Override
    public void subInfo(ResetPwd pwd) {
        // Changes the caller's ResetPwd: user_type_id is overwritten with this presenter's type
        // before Gson serializes it, replacing any value the view set.
        pwd.setUser_type_id(type);
        Gson gson = new Gson();
        String json = gson.toJson(pwd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Unlike getCode, the reply is an UpGson, and no earlier reset request is cancelled first.
        DisposableObserver<UpGson> disposableObserver = userRepositity.resetPwd(body, Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson s) {
                        if (s.getCode() == Constant.Code.SUCCESS) {
                            // The view receives only the type; a reset stores no token or user.
                            view.regiserSuccess(type);
                        } else {
                            view.misDialog(s.getMessage());
                        }
                    }

                    // Errors are logged and passed to the view.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposableObserver);
    }
}
