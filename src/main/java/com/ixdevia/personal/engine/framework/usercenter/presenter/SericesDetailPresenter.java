/*
 * Loads one of the user's video series by id for VideoSericesDetailFragment. The id given to the
 * constructor is appended to the path "user/get_series_detail/", so id 7 gives
 * "user/get_series_detail/7". getData clears earlier requests, shows the loading dialog, and
 * routes SUCCESS to showResult and NEEDLOGIN to quiteLogin. Other codes and network errors pass
 * their message to showDialog(String).
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyVideoSeries;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.VideoSericesDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class SericesDetailPresenter extends BasePre implements UserCenterContract.SericesDetailPre {
    VideoSericesDetailFragment view;
    VideoRepositity repositity;
    /**
     * The series id is fixed for this presenter's lifetime; a different series needs a new
     * presenter.
     */
    int id;

    public SericesDetailPresenter(VideoSericesDetailFragment view, VideoRepositity repositity, int id) {
        this.view = view;
        this.repositity = repositity;
        this.id = id;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    /**
     * unsubscribe does nothing here, so mCompositeDisposable is cleared only at the start of each
     * getData call.
     */
    @Override
    public void unsubscribe() {

    }
    @Override
    public void getData() {
        mCompositeDisposable.clear();
        view.showDialog();
        // The id is joined straight onto the path string rather than sent as a parameter.
        Disposable disposable = repositity.getVideoSericesDetail("user/get_series_detail/"+id, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<MyVideoSeries>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<MyVideoSeries> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.showDialog(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
