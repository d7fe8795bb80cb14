/*
 * Loads the user's point records one page at a time and hands each page to the records fragment.
 * getData clears the inherited composite disposable, runs the request on the io scheduler and
 * reports on the ui scheduler. Depending on the response code it shows the data, sends the user to
 * log in, or shows the server message.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.PointRecoder;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserPointRecoderFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class UserPointRecoderPresenter extends BasePre implements UserCenterContract.UserCreateKnowPre {
    private UserPointRecoderFragment view;
    private UserRepositity repositity;

    public UserPointRecoderPresenter(UserPointRecoderFragment view, UserRepositity repositity) {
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
        // Page size here is 15, unlike the 10 used by the other list presenters. Clearing drops a
        // previous page request still in flight, so rapid paging delivers only the last requested
        // page.
        mCompositeDisposable.clear();
        Disposable subscribe = repositity.getPonitRecoder(page, 15, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<PointRecoder>>() {

                    @Override
                    public void onNext(@NonNull CommonListResponse<PointRecoder> value) {
                        // A success code shows the records, the need-login code ends the session
                        // in the view, and anything else shows the server message.
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(value.getData());
                        } else if (value.getCode()==Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else {
                            view.showDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged; the fragment receives no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
