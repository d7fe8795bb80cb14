/*
 * Runs the company page's two network actions, a permission check before an action and a follow or
 * unfollow request, and reports the results to the activity. Both requests run on the io scheduler
 * and call back on the ui one, using the user, token, scheduler and disposable container inherited
 * from BasePre. getPermission hands its type code back through showSuccess, which for code 3 calls
 * changeStatus, so changeStatus normally runs after getPermission has loaded the token.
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

public class CompanyInfoIndexPresenter extends BasePre {
    CommRemote commRemote;
    CompanyIndexMsgActivity view;

    public CompanyInfoIndexPresenter(CompanyIndexMsgActivity view, CommRemote remote) {
        this.view = view;
        this.commRemote = remote;
    }

    /**
     * User and token are reloaded on every call; with no signed-in user or no extended info the
     * method does nothing, so no dialog and no callback.
     */
    public void getPermission(int type) {
        user = MyApplication.getInstance().getUser_2();
        token = MyApplication.getInstance().getToken();
        if (user != null && user.getExt() != null) {
            // The permission endpoint is queried with whether the viewer is a company account,
            // compared against Config.COMPANY_TYPE.
            boolean isCompany = user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
            view.showDialog();
            Disposable d = commRemote.getPermission(isCompany, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<Object> permission) {
                            // On success the same type code goes back to showSuccess; any other
                            // code closes the dialog quietly and is passed to showPermisson.
                            if (permission.getCode() == Constant.Code.SUCCESS) {
                                view.showSuccess(type);
                            } else {
                                view.misDialog("");
                                view.showPermisson(permission.getCode());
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
            mCompositeDisposable.add(d);
        }
    }

    /**
     * token is not reloaded here, unlike in getPermission, so it holds the value last stored in
     * the inherited field.
     */
    public void changeStatus(int user_id, boolean is_attention) {
        StatusChange statusChange = new StatusChange();
        statusChange.setUser_id(user_id);
        statusChange.setIs_attention(is_attention);
        // The body is StatusChange serialized by Gson and sent as application/json to the
        // attention path.
        String temping = new Gson().toJson(statusChange);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), temping);
        Disposable d = commRemote.changeStatus("engine_shared/attention_user", body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson result) {
                        // On success the view gets the requested value, not a value read from the
                        // response; on failure the server message is shown.
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.changeItemsStatus(is_attention);
                        } else {
                            view.misDialog(result.getMessage());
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
        mCompositeDisposable.add(d);
    }
}
