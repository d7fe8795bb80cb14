/*
 * Presenter for the person-info screen that makes two network calls through CommRemote and reports
 * the results back to PersonInfoActivity. Each call runs on the io scheduler, delivers on the ui
 * scheduler and adds its subscription to the inherited composite disposable. getPermission reads
 * the current user and token from the application before asking the server. changeStatus sends a
 * follow or unfollow request using the inherited token.
 */
package com.ixdevia.personal.engine.framework.expert;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.StatusChange;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonInfoPresenter extends BasePre {
    /**
     * Activity that receives the dialog, success and status callbacks. All of them are invoked on
     * the ui scheduler.
     */
    PersonInfoActivity view;

    public PersonInfoPresenter(PersonInfoActivity view, CommRemote commRemote) {
        this.view = view;
        this.commRemote = commRemote;
    }

    CommRemote commRemote;


    /**
     * Returns without a request or a dialog when there is no logged-in user or the user has no ext
     * data. The request code is never sent to the server; it is handed back unchanged to
     * showSuccess so the view can tell which caller asked.
     */
    public void getPermission(final int request) {
        user = MyApplication.getInstance().getUser_2();
        token = MyApplication.getInstance().getToken();
        if (user == null) {
            return;
        }
        if (user.getExt() == null) {
            return;
        }
        boolean isEng;
        // True only when the user type id equals Config.COMPANY_TYPE. Any other type id asks the
        // server with false.
        isEng = user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
        view.showDialog();

        Disposable disposable = commRemote.getPermission(isEng, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<Object> response) {
                        // Any code other than SUCCESS closes the dialog with an empty message and
                        // passes the code to showPermisson for the view to interpret.
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showSuccess(request);
                        } else {
                            view.misDialog("");
                            view.showPermisson(response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Falls back to an empty string because getMessage can return null.
                        view.misDialog(e.getMessage() != null ? e.getMessage() : "");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    /**
     * 加关注/取消关注请求，和加关注一样，修改关注接口
     */
    public void changeStatus(int user_id, final boolean status) {
        // The request body is this StatusChange, serialised by Gson as JSON. It carries the target
        // user id and an is_attention flag taken from status.
        StatusChange change = new StatusChange();
        change.setUser_id(user_id);
        change.setIs_attention(status);
        Gson gson = new Gson();
        String json = gson.toJson(change);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = commRemote.changeStatus("engine_shared/attention_user", body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        // On success, the view is told the status that was requested, not a value
                        // read back from the response. Other codes show the server's message.
                        if (upGson.getCode() == Constant.Code.SUCCESS)
                            view.changeItemsStatus(status);
                        else
                            view.misDialog(upGson.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog(e.getMessage() != null ? e.getMessage() : "");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


}
