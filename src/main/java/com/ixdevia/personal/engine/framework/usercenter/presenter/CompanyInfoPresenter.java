/*
 * Fetches company profile data for the company screen, either for the signed-in user's own company
 * or for another company chosen by user id. getData routes to getDataById when a user id was
 * given. Otherwise it loads the own company, caches it and shows it through showResult.
 * getDataById loads a different model, CompanyIndexMsg, and passes it to showInfo. Both paths
 * reread the token from MyApplication before each request and run on the io scheduler, with
 * results on the ui scheduler.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.CompanyIndexMsg;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.CompanyInfoFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class CompanyInfoPresenter extends BasePre implements UserCenterContract.IndexCenterPre {
    CompanyInfoFragment view;
    UserRepositity repositity;
    /**
     * Set only by a successful own-company load in getData; it stays null before that and on the
     * getDataById path.
     */
    CompanyInfo companyInfo;
    /**
     * Zero selects the own-company request; any other value is sent as the id to
     * getCompanyIndexMsg.
     */
    int userId;

    /**
     * Takes the repository first, unlike the other presenters here, and registers itself on the
     * view.
     */
    public CompanyInfoPresenter(UserRepositity repositity, CompanyInfoFragment view, int userId) {
        this.view = view;
        this.repositity = repositity;
        this.userId=userId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    public void getData() {
        // a non-zero userId means another company's profile is shown
        if(userId!=0){
            getDataById();
            return;
        }
        // The token is reread on every call, so a token stored in MyApplication after construction
        // is picked up.
        token= MyApplication.getInstance().getToken();
        // Only this path shows the dialog; getDataById starts without it.
        view.showDialog();
        Disposable disposable = repositity.getCompanyInfo(token).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<CompanyInfo>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<CompanyInfo> upGson) {
                        if (upGson.getCode() == Constant.Code.SUCCESS) {
                            companyInfo=upGson.getData();
                            view.showResult(upGson.getData());
                        } else {
                                view.misDialog(upGson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Transport errors show the exception text here, whereas getDataById only
                        // prints them.
                        view.misDialog(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);

    }

    public void getDataById(){
        token= MyApplication.getInstance().getToken();
        Disposable disposable = repositity.getCompanyIndexMsg(userId,token).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<CompanyIndexMsg>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<CompanyIndexMsg> upGson) {
                        if (upGson.getCode() == Constant.Code.SUCCESS) {
                            view.showInfo(upGson.getData());
                        } else {
                            view.misDialog(upGson.getMessage());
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

    /**
     * Returns null until getData has succeeded for the own company.
     */
    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
