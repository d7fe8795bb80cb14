/*
 * Handles the change-phone screen: requesting a verification code for a mobile number, submitting
 * the old number, new number and code, and registering a guest session. Every request runs on the
 * io scheduler and reports on the ui scheduler to one fragment. The three methods treat the
 * inherited composite disposable differently. updatePwd only adds, getCode replaces only its own
 * previous request through codeSubscribe, and subRegisterQuest clears everything, cancelling a
 * pending code request or phone change.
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
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserUpdatePhoneFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserUpdatePhonePresenter extends BasePre implements UserCenterContract.UserUpdatePhonePre {
    UserUpdatePhoneFragment view;
    UserRepositity repositity;
    /**
     * Holds the latest code request so the next getCode can remove it; the reference is kept after
     * the request ends or is cleared.
     */
    private Disposable codeSubscribe;

    public UserUpdatePhonePresenter(UserUpdatePhoneFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * 修改手机号
     *
     * @param mobile      原始手机号
     * @param new_mobile  新手机号
     * @param verify_code 验证码
     */
    @Override
    public void updatePwd(String mobile, String new_mobile, String verify_code) {
        // Calls changePhone with the old number, the new number, the code and the inherited token.
        // Nothing is cleared first, so a running code request keeps going.
        Disposable subscribe = repositity.changePhone(mobile, new_mobile, verify_code, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson value) {
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.showSuccess();
                        } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            // Server errors go through misDialog, the same path as transport
                            // failures below, rather than showDialog.
                            view.misDialog(value.getMessage());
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
        mCompositeDisposable.add(subscribe);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    public void getCode(String mobile) {
        // Removing an earlier code request cancels it, so repeated requests keep only the latest one.
        if (codeSubscribe != null) {
            mCompositeDisposable.remove(codeSubscribe);
        }
        view.showDialog();
        JSONObject jsonObject = new JSONObject();
        // If put throws, the exception is only logged, and the request still goes out with
        // whatever fields were added.
        try {
            jsonObject.put("code_type_id", Constant.CodeType.CHANGE_PHONE);
            jsonObject.put("mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The request is signed with Config.SOURCETOKEN rather than the inherited user token.
        Disposable subscribe = repositity.getCode(body, Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<String>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<String> value) {
                        // There is no need-login branch here: any non-success code is shown as a
                        // message.
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.getCodeSuccess();
                        } else {
                            view.misDialog(value.getMessage());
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
        // Recorded so that the next getCode call removes and disposes this request.
        codeSubscribe = subscribe;
        mCompositeDisposable.add(subscribe);
    }


    public void subRegisterQuest() {
        // Clears all pending requests, then builds the guest from the app id, device id, the
        // version name read through the fragment's activity, and the person user type.
        mCompositeDisposable.clear();
        Guest guest = new Guest();
        guest.setApp_id(Config.app_id);
        guest.setDevice_id(Config.device_id);
        guest.setVersion_number(VersionUtil.getLocalVersionName(view.getActivity()));
        guest.setUser_type_id(Config.PERSON_TYPE);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(guest));
        Disposable subscribe = repositity.registerGuest(body, Config.TOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<User>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<User> value) {
                        // On success with data, the application holder receives the user and its
                        // access token, the repository saves the ext details, and then the view
                        // gets the token and user id. Success with null data and the need-login
                        // code both do nothing.
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            if (value.getData() != null) {
                                MyApplication.getInstance().setUser(value.getData());
                                // This local variable shadows the inherited token field, which
                                // this callback does not update.
                                String token = value.getData().getAccess_token();
                                MyApplication.getInstance().setToken(value.getData().getAccess_token());
                                repositity.saveUsers(value.getData().getExt());
                                view.guestLoginSuccess(token, value.getData().getUser_id());
                            }
                        } else if (value.getCode() == Constant.Code.NEEDLOGIN) {

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged, so the view is never told that guest
                        // registration failed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
