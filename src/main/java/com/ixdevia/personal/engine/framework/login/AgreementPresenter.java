/*
 * Fetches an agreement detail from the remote service off the main thread and hands the result to
 * the fragment on the UI thread. The constructor registers this presenter with the fragment.
 * getData then subscribes to getAgreementDetail, using the token and schedulers inherited from
 * BasePre. A success code shows the detail, while any other code or an error shows a dialog with
 * the message.
 */
package com.ixdevia.personal.engine.framework.login;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.model.Agreement;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class AgreementPresenter extends BasePre {

    AgreementFragment view;
    CommRemote commRemote;

    public AgreementPresenter(AgreementFragment view, CommRemote commRemote) {
        this.view = view;
        this.commRemote = commRemote;
        view.setPresenter(this);
    }

    public void getData() {
        Disposable disposable = commRemote.getAgreementDetail(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<Agreement>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<Agreement> dataCommonResponse) {
                        // Only Constant.Code.SUCCESS shows data. Any other code shows whatever
                        // getMessage returns, even if the response carries data.
                        if (dataCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showDetail(dataCommonResponse.getData());
                        } else {
                            view.showDialog(dataCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are printed and their message is shown to the user.
                        e.printStackTrace();
                        view.showDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Adding to mCompositeDisposable ties this request to the composite held by BasePre, so
        // clearing that composite drops a pending result before it reaches the view.
        mCompositeDisposable.add(disposable);
    }
}
