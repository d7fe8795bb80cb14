/*
 * Presenter for the user's created-videos list. getData loads the user's videos for a given type,
 * and delVideos deletes one; both go through VideoRepositity with the inherited token. Requests
 * run on the io scheduler and report on the ui scheduler back to UserCreateVideoFragment. Each
 * method clears the composite disposable before starting, so starting one cancels any request of
 * the other still in flight.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.MyVideoItem;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.DelVideo;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCreateVideoFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserVideoCreatePresenter extends BasePre implements UserCenterContract.UserCreateKnowPre {
    private UserCreateVideoFragment view;
    private VideoRepositity repositity;

    public UserVideoCreatePresenter(UserCreateVideoFragment view, VideoRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        // Registers this presenter with the fragment so its list and delete actions reach getData
        // and delVideos.
        this.view.setPresenter(this);
    }

    /**
     * No setup happens on subscribe or teardown on unsubscribe; requests are cancelled only by the
     * clear calls in getData and delVideos.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getData(int type) {
        mCompositeDisposable.clear();
        // type and the constant 10 are passed to the repository together with the inherited token.
        Disposable disposable = repositity.getUserCreateVideos(type, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<MyVideoItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<MyVideoItem> commonListResponse) {
                        // SUCCESS passes the list to the view, NEEDLOGIN triggers quiteLogin, and
                        // any other code shows the server message in a dialog.
                        if (commonListResponse.getCode()== Constant.Code.SUCCESS){
                            view.showResult(commonListResponse.getData());
                        }else if (commonListResponse.getCode()== Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else view.showDialog(commonListResponse.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load is only logged; no view method is called on this path.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    public void delVideos(int id,int cate, int position) {
        mCompositeDisposable.clear();
        // verify_id comes from id and video_id from cate, but a positive cate resets verify_id to
        // 0. So (id=5, cate=12) sends verify_id 0 and video_id 12, while (5, 0) sends verify_id 5
        // and video_id 0.
        DelVideo delVideo = new DelVideo();
        delVideo.setVerify_id(id);
        delVideo.setVideo_id(cate);
        view.showDialog();
        if (cate > 0){
            delVideo.setVerify_id(0);
        }
        String json = new Gson().toJson(delVideo);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, json);
        Disposable disposable = repositity.delVideo(body,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        if (upGson.getCode() == Constant.Code.SUCCESS){
                            // Returns the position given to delVideos, so the view knows which
                            // list entry the delete was for.
                            view.showSuccess(position);
                        }else if (upGson.getCode() == Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else view.showDialog(upGson.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Uses toString when the throwable has no message, so the dialog still
                        // gets text.
                        view.showDialog(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
