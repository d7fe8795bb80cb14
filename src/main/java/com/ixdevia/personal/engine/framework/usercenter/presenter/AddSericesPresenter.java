/*
 * Submits a video series to the server, either as a new series or as an edit of an existing one,
 * and reports the outcome to AddVideoSericeFragment. subData serialises the AddSerices model to
 * JSON, picks the endpoint path from the isEdit flag and posts it with the inherited token.
 * Replies arrive on the ui scheduler and are routed to success, a forced re-login or an error
 * message in the dialog.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.AddSerices;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.AddVideoSericeFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddSericesPresenter extends BasePre implements UserCenterContract.AddSericesPre{
   private VideoRepositity repositity;
    private AddVideoSericeFragment view;
    /**
     * Registers itself on the view, so the fragment holds this presenter once the constructor
     * returns.
     */
    public AddSericesPresenter(AddVideoSericeFragment view, VideoRepositity repositity){
        this.view=view;
        this.repositity=repositity;
        view.setPresenter(this);
    }


    @Override
    public void subData(AddSerices addSerices, boolean isEdit) {
        // Shown before the request; the failure paths below pass their message to misDialog.
        view.showDialog();
        String json=new Gson().toJson(addSerices);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // Example: isEdit false posts to user/add_series, and isEdit true posts to
        // user/edit_series.
        String url="user/add_series";
        if(isEdit){
            url="user/edit_series";
        }
        Disposable disposable= repositity.addOrUpdateSeries(url,requestBody,token).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        if (upGson.getCode() == Constant.Code.SUCCESS) {
                            view.showSuccess(isEdit);
                        } else {
                            // NEEDLOGIN sends the user to log in again instead of showing the
                            // server message.
                            if (upGson.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            }else {
                                view.misDialog(upGson.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Transport failures show the exception message in the same dialog used
                        // for server errors.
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
}
