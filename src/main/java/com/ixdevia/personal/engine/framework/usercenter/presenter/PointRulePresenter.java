/*
 * Loads the list of ways to earn points for PointRuleFragment. getData clears any earlier request,
 * shows the loading dialog and fetches the list. Success goes to showResult and NEEDLOGIN to
 * quiteLogin; other codes and network errors pass their message text to the view's
 * showDialog(String). The class implements no contract interface, and the fragment receives it
 * directly through setPresenter.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.PointEarn;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.PointRuleFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class PointRulePresenter extends BasePre {
    PointRuleFragment view;
    UserRepositity repositity;

    public PointRulePresenter(PointRuleFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    public void getData() {
        // Clearing first cancels a previous load still in flight, so a fast second call cannot
        // deliver two results.
        mCompositeDisposable.clear();
        view.showDialog();
        Disposable disposable = repositity.getPointEarn(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<PointEarn>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<PointEarn>> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            // Non-success text goes through the showDialog(String) overload rather
                            // than misDialog, unlike the other presenters here.
                            view.showDialog(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network errors are logged and their message is passed to the view, as for non-success codes.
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
