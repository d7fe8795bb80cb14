/*
 * Loads pages of the user's own exhibitions and passes each page to CompanyExhibitionOneFragment.
 * getData requests the page given as its first argument with Config.pageSize entries and the
 * inherited token. The request runs on the io scheduler and reports on the ui scheduler. Every
 * request is held in the inherited composite, which unsubscribe clears.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.MyExhitibitidon;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.CompanyExhibitionOneFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class CompanyExhibitionOnePresenter extends BasePre implements UserCenterContract.UserActionListPre{
    CompanyExhibitionOneFragment view;
    UserRepositity repositity;
    int typeId = 0;
    /**
     * Registers itself on the fragment through setPresenter.
     */
    public CompanyExhibitionOnePresenter(CompanyExhibitionOneFragment view, UserRepositity repositity){
        this.view=view;
        this.repositity=repositity;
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
    public void getData(int page, String keyword) {
        Disposable disposable = repositity.getMyExhibitionList(page, Config.pageSize,token).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<MyExhitibitidon>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<MyExhitibitidon> upGson) {
                        if (upGson.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(upGson.getData());
                        } else {
                            if (upGson.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            }else {
                                // Server errors go to showDialog with their message, while
                                // transport errors below are only printed.
                                view.showDialog(upGson.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);


    }
}
