/*
 * Loads the society index data for a SocityIndexFragment and hands the outcome back to it. The
 * constructor attaches the presenter to the view. Each getData call runs the request on the io
 * scheduler and delivers the result on the ui scheduler.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.SocietyIndex;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class SocietyPresenter extends BasePre implements SocietyContract.IndexSocietyPre {
    SocityIndexFragment view;
    SocietyRepositity repositity;

    public SocietyPresenter(SocityIndexFragment view, SocietyRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    @Override
    public void getData() {
        // The token is inherited rather than passed in, so each call sends whatever value the base
        // class holds at that moment.
        Disposable disposable = repositity.getSocietyIndex(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<SocietyIndex>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<SocietyIndex> response) {
                        // Only a success code with non-null data reaches showResult; every other
                        // response ends in quiteLogin or misDialog, so each response produces
                        // exactly one call on the view.
                        if (response.getCode() == Constant.Code.SUCCESS && response.getData() != null) {
                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error in the stream shows a fixed message through misDialog, which
                        // is also where the fragment stops its refresh.
                        e.printStackTrace();
                        view.misDialog("网路错误，请重新加载");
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

    }
}
