/*
 * Presenter behind RegisterFrament that sends three kinds of request through UserRepositity: a
 * verification code for a phone number, a personal registration and a company registration. Each
 * request body is JSON, runs on the io scheduler, is observed on the ui scheduler and is added to
 * the mCompositeDisposable inherited from BasePre. A reply whose code is not
 * Constant.Code.SUCCESS, and any stream error, is reported through view.misDialog. A successful
 * personal registration stores the token and user in MyApplication, closes SelectTypeActivity and
 * LoginActivity, and then tells the view, passing the type given at construction.
 */
package com.ixdevia.personal.engine.framework.login;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.UserHelp;
import com.ixdevia.personal.engine.common.utils.VersionUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.RegisterPerson;
import com.ixdevia.personal.engine.data.model.request.CompanyRegister;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RegisterPresenter extends BasePre implements LoginContract.RegisterPre {
    RegisterFrament view;
    UserRepositity userRepositity;
    /**
     * The type given at construction, passed back to the view on each registration success;
     * nothing in this class changes it.
     */
    int type;
    /**
     * Holds the latest code request so the next getCode can dispose it; registration requests are
     * not kept here.
     */
    private DisposableObserver<CommonResponse<String>> codeObserver;

    /**
     * Wires the pair both ways: the fragment gets this presenter through setPresenter, so a caller
     * may drop the new object.
     */
    public RegisterPresenter(RegisterFrament view, UserRepositity userRepositity, int type) {
        this.view = view;
        this.userRepositity = userRepositity;
        this.type = type;
        view.setPresenter(this);
    }

    /**
     * Both lifecycle hooks are empty: requests start only from the view's calls, and nothing in
     * mCompositeDisposable is cleared here.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getCode(String phone) {
        // Only an earlier code request is disposed; a registration still in flight is kept.
        if (codeObserver != null) {
            codeObserver.dispose();
        }
        view.showDialog();
        // Builds {"code_type_id":1,"mobile":phone}; with phone "13800000000" the body is
        // {"code_type_id":1,"mobile":"13800000000"}. The catch only logs, so a failed put still
        // sends whatever fields were already added.
        JSONObject obj = new JSONObject();
        try {
            obj.put("code_type_id", 1);
            obj.put("mobile", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        // The network call runs on the io scheduler and the callbacks arrive on the ui scheduler,
        // because they call straight into the view.
        DisposableObserver<CommonResponse<String>> disposableObserver = userRepositity.getCode(body, Config.SOURCETOKEN)                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<String>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<String> s) {
                        // Success depends only on the response code; the String payload is
                        // ignored.
                        if (s.getCode() == Constant.Code.SUCCESS) {
                            view.getCodeSuccess();
                        } else {
                            view.misDialog(s.getMessage());
                        }
                    }

                    // Network and parse errors are logged and passed to the view, which dismisses
                    // the dialog from showDialog.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Kept so the next getCode can dispose it, and also added to the shared composite with the
        // presenter's other requests.
        codeObserver = disposableObserver;
        mCompositeDisposable.add(disposableObserver);
    }

    @Override
    public void subRegister(String phone, String code, String password) {
        // Fields come from Config (app and device ids), the token stored in MyApplication, the
        // user's input and the installed version name, which is read through the view's context;
        // Gson then serializes the object as it is.
        RegisterPerson register = new RegisterPerson();
        register.setApp_id(Config.app_id);
        register.setDevice_id(Config.device_id);
        register.setDevice_token(MyApplication.getInstance().getToken());
        register.setMobile(phone);
        register.setMobile_code(code);
        register.setPassword(password);
        register.setVersion_number(VersionUtil.getLocalVersionName(view.getContext()));
        Gson gson = new Gson();
        String json = gson.toJson(register);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Unlike getCode, this does not cancel an earlier request first, so repeated taps can run
        // registrations side by side.
        DisposableObserver<CommonResponse<User>> disposableObserver = userRepositity.registerPerson(body, Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<User>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<User> s) {
                        // On success the session is saved before any screen closes: first the
                        // access token, then the whole user object.
                        if (s.getCode() == Constant.Code.SUCCESS) {
                            // A success code that comes with no data makes no state change and no
                            // view call.
                            if (s.getData() != null) {
                                MyApplication.getInstance().setToken(s.getData().getAccess_token());
                                MyApplication.getInstance().setUser(s.getData());
                                // The extra user records are initialised and saved only when ext
                                // is present; the token and user are stored either way.
                                if (s.getData() != null && s.getData().getExt() != null) {
                                    UserHelp.initUsers(s.getData(), view.getActivity());
                                    userRepositity.saveUsers(s.getData().getExt());
                                }
                                // Closes the earlier screens of the sign-up flow by class name
                                // through MyApplication, where those activities added themselves.
                                MyApplication.getInstance().closeActivity(SelectTypeActivity.class.getName());
                                MyApplication.getInstance().closeActivity(LoginActivity.class.getName());
                                // The view receives the type from construction and the new user's
                                // id.
                                view.regiserSuccess(type, s.getData().getUser_id());
                            }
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

        mCompositeDisposable.add(disposableObserver);
    }

    public void subCompanyRegister(String phone, String code, String password) {
        CompanyRegister register =new CompanyRegister();
        register.setMobile(phone);
        register.setMobile_code(code);
        register.setContact_user(password);
        Gson gson = new Gson();
        String json = gson.toJson(register);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        DisposableObserver<CommonResponse<ContactUser>> disposableObserver = userRepositity.registerCompany(body, Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<ContactUser>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ContactUser> s) {
                        if (s.getCode() == Constant.Code.SUCCESS) {
                            // The login screens close only when data is present, but the view
                            // hears of success on any success code and may receive null data.
                            if (s.getData() != null) {
                                MyApplication.getInstance().closeActivity(SelectTypeActivity.class.getName());
                                MyApplication.getInstance().closeActivity(LoginActivity.class.getName());
                            }
                            view.regiserCompanySuccess(type, s.getData());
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

        mCompositeDisposable.add(disposableObserver);
    }


}
