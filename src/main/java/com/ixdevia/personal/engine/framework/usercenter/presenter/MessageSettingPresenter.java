/*
 * Loads the user's message notification settings and saves changes to them. getData fetches a
 * MessageSetting and shows it. sub serialises a MessageSetting to JSON and posts it through the
 * repository's generic savePersonInfo call to the user/change_send_message path. Both methods open
 * the loading dialog first and route SUCCESS, NEEDLOGIN and other codes to the view's result,
 * login and message calls. Their Disposables sit in mCompositeDisposable until unsubscribe clears
 * it.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MessageSetting;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.MessageNoticeFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageSettingPresenter extends BasePre implements UserCenterContract.MessageSettingPre {
    MessageNoticeFragment view;
    UserRepositity repositity;

    /**
     * Unlike CompanyTalentPresenter, this constructor takes the view first and the repository
     * second.
     */
    public MessageSettingPresenter(MessageNoticeFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    @Override
    public void getData() {
        view.showDialog();
        Disposable disposable = repositity.getMessageSetting(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<MessageSetting>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<MessageSetting> messageSetting) {
                        // SUCCESS passes the settings object to the view, NEEDLOGIN forces a new
                        // login, and any other code shows the server's message.
                        if (messageSetting.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(messageSetting.getData());
                        } else if (messageSetting.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(messageSetting.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network errors are logged and reported to the view, which closes the dialog.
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
        mCompositeDisposable.clear();
    }

    @Override
    public void sub(MessageSetting sub) {
        // The whole object goes to the server with the fields Gson serialises, not just the
        // setting the user changed.
        Gson gson = new Gson();
        String route = gson.toJson(sub);
        view.showDialog();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), route);
        // savePersonInfo takes the endpoint path as an argument, so this string alone chooses the
        // save-settings endpoint.
        Disposable disposable = repositity.savePersonInfo("user/change_send_message", body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson gson) {
                        // UpGson carries only a code and a message, so success is reported through
                        // showSuccess with no data.
                        if (gson.getCode() == Constant.Code.SUCCESS) {
                            view.showSuccess();
                        } else if (gson.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(gson.getMessage());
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


        mCompositeDisposable.add(disposable);
    }
}
