/*
 * Lists the user's video series page by page and deletes a series, reporting both to one fragment.
 * Both methods clear the inherited composite disposable before subscribing, so a delete cancels a
 * pending list load and a list load cancels a pending delete. Requests run on the io scheduler and
 * report on the ui scheduler. A delete sends the series id as a JSON body and passes the list
 * position back to the view on success.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.MyVideoSeries;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.DelSerices;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserMyVideoSericesFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserSericesVideoCreatePresenter extends BasePre implements UserCenterContract.UserCreateKnowPre {

    private VideoRepositity repositity;
    private UserMyVideoSericesFragment view;

    public UserSericesVideoCreatePresenter(UserMyVideoSericesFragment view, VideoRepositity repositity) {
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

    @Override
    public void getData(int page) {
        mCompositeDisposable.clear();
        // Page size is fixed at 10; the page number is passed through unchanged.
        Disposable subscribe = repositity.getUserCreateSeries(page, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<MyVideoSeries>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<MyVideoSeries> value) {
                        // A success code shows the series list, the need-login code sends the user
                        // to log in, and other codes show the server message.
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(value.getData());
                        }else if (value.getCode()==Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        } else {
                            view.showDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged; the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * 删除系列
     *
     * @param series_id
     */
    public void delSerices(int series_id,int position) {
        // The position is not sent to the server; the callback captures it and hands it to
        // showSuccess only when the server reports success. For example, delSerices(42, 3) sends
        // series id 42 and then calls showSuccess(3).
        mCompositeDisposable.clear();
        // The progress dialog is shown before the request is built, so it is already up while the
        // body is prepared.
        view.showDialog();
        DelSerices serices = new DelSerices();
        serices.setSeries_id(series_id);
        // Gson serialises the DelSerices object, on which only the series id has been set.
        String json = new Gson().toJson(serices);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable subscribe = repositity.delVideoSeries(body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {

                    @Override
                    public void onNext(@NonNull UpGson value) {
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.showSuccess(position);
                        }else if (value.getCode()==Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }  else {
                            view.showDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A transport failure shows a fixed message instead of the exception text.
                        view.showDialog("删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
