/*
 * Fetches the points rules and shows them on PointRuleDetailFragment, even though the class
 * implements the SericesDetailPre contract. Each getData call sends one request and adds its
 * Disposable to mCompositeDisposable, which unsubscribe clears. A response counts as success only
 * when the code is SUCCESS and the data is non-null. Every other response, NEEDLOGIN included,
 * goes to misDialog with the server message. Network errors show a fixed "network error, please
 * reload" text.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.PointRule;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.PointRuleDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class PointDetailPresenter extends BasePre implements UserCenterContract.SericesDetailPre {
    PointRuleDetailFragment view;
    UserRepositity repositity;

    public PointDetailPresenter(PointRuleDetailFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getData() {
        // No loading dialog is opened and earlier requests are not cleared, so each call keeps its
        // own subscription until unsubscribe.
        Disposable disposable = repositity.getPointRule(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<PointRule>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<PointRule> sericesDetail) {
                        // A SUCCESS response with null data also takes the misDialog branch, so
                        // showResult never receives null.
                        if (sericesDetail.getCode() == Constant.Code.SUCCESS && sericesDetail.getData() != null) {
                            view.showResult(sericesDetail.getData());
                        } else {
                            view.misDialog(sericesDetail.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog("网路错误，请重新加载");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
