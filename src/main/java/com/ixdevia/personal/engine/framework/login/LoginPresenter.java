/*
 * Logs a user in. toLogin builds a UserLogin from app, device, version and form credentials plus
 * the user type given at construction. It posts this as JSON through UserRepositity on the io
 * scheduler and handles the answer on the UI scheduler. A success with data stores the user and
 * token in the application, saves the ext data, closes SelectTypeActivity and calls showSuccess.
 * Other codes and errors pass the message to misDialog. Subscriptions live in the inherited
 * composite, which toLogin and unsubscribe both clear.
 */
package com.ixdevia.personal.engine.framework.login;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.VersionUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.request.UserLogin;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePre implements LoginContract.LoginPre {
    LoginFragment view;
    SharedPreferences sharedPreferences;
    UserRepositity repositity;
    /**
     * The user type id sent with every login; the constructor fixes it for the presenter's
     * lifetime.
     */
    int type;

    public LoginPresenter(LoginFragment view, UserRepositity repositity,int type) {
        this.view = view;
        this.repositity = repositity;
        this.type=type;
        view.setPresenter(this);
    }


    @Override
    public void toLogin(String username, String pwdd) {
        // Clearing first disposes any in-flight login, so only the latest attempt can reach the
        // view.
        mCompositeDisposable.clear();
        UserLogin userLogin = new UserLogin();
        userLogin.setApp_id(Config.app_id);
        userLogin.setDevice_id(Config.device_id);
        // The body carries the inherited token field, while the request itself is sent with
        // Config.TOKEN.
        userLogin.setDevice_token(token);
        // The version name is read through the view's context, so the fragment must be attached
        // when toLogin runs.
        userLogin.setVersion_number(VersionUtil.getLocalVersionName(view.getContext()));
        userLogin.setMobile(username);
        userLogin.setPassword(pwdd);
        userLogin.setUser_type_id(type);
        view.showDialog();

        // Gson serialises userLogin's fields into a JSON body sent with the application/json media
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(userLogin));
        Disposable disposable = repositity.login(requestBody, Config.TOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<User>>() {

                    @Override
                    public void onNext(@NonNull CommonResponse<User> dataCommonResponse) {

                        // Requires both a success code and non-null data. A success with null data
                        // falls to the else branch and shows the server message.
                        if (dataCommonResponse.getCode() == Constant.Code.SUCCESS && dataCommonResponse.getData() != null) {
                            MyApplication.getInstance().setUser(dataCommonResponse.getData());
                            String token = dataCommonResponse.getData().getAccess_token();
                            MyApplication.getInstance().setToken(token);
                            // The user and token are stored in the application and the ext data is
                            // saved before the view is told, so the next screen can read them.
                            repositity.saveUsers(dataCommonResponse.getData().getExt());
                            //销毁选择用户类型的activity
                            MyApplication.getInstance().closeActivity(SelectTypeActivity.class.getName());
                            view.showSuccess(dataCommonResponse.getData().getAccess_token(), dataCommonResponse.getData().getUser_id());
                        } else {
                            // Any non-success code, or missing data, ends here with the server's
                            // message.
                            view.misDialog(dataCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are printed and the dialog is dismissed with the error message.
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
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes pending logins but leaves the composite usable, so a later toLogin can
        // still add new subscriptions.
        mCompositeDisposable.clear();
    }
}
