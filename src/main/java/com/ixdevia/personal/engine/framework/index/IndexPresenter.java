/*
 * Drives IndexActivity's requests: a permission check, loading the category list into
 * MyApplication, and a sign request. Each runs on the io scheduler and delivers its result on the
 * ui scheduler. All three share mCompositeDisposable, and getCategory clears it before
 * subscribing, so calling getCategory cancels any permission or sign request still in flight. A
 * caller that needs both should therefore start getCategory first. subscribe does nothing, so no
 * request runs until the activity calls these methods.
 */
package com.ixdevia.personal.engine.framework.index;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class IndexPresenter extends BasePre implements BasePresenter {
    IndexActivity view;
    CommRemote commRemote;

    public IndexPresenter(IndexActivity view, CommRemote commRemote) {
        this.view = view;
        this.commRemote = commRemote;
    }

    /**
     * Reloads user and token from MyApplication and requests permission only when ext data exists;
     * isCompany is true when the user type equals Config.COMPANY_TYPE. SUCCESS calls shownomal and
     * TYPENEEDFINISSHINFO calls showDialog; any other code, or an error, leaves the activity
     * unchanged.
     */
    public void getPermission() {
        user = MyApplication.getInstance().getUser_2();
        token = MyApplication.getInstance().getToken();
        if (user != null && user.getExt() != null) {
            boolean isCompany = user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
            Disposable d = commRemote.getPermission(isCompany, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<Object> objectCommonResponse) {
                            if (objectCommonResponse.getCode() == Constant.Code.SUCCESS) {
                                view.shownomal();
                            }else if (objectCommonResponse.getCode() == Constant.Code.TYPENEEDFINISSHINFO){
                                view.showDialog();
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
            mCompositeDisposable.add(d);
        }
    }

    public void getCategory(){
        // Clearing here disposes every pending request from this presenter, not just an earlier
        // getCategory.
        mCompositeDisposable.clear();
        // Uses the token field as it stands, without reloading it from MyApplication as
        // getPermission and subSign do.
        Disposable d = commRemote.getCategory(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> listCommonResponse) {
                        if (listCommonResponse.getCode() == Constant.Code.SUCCESS){
                                // The list is stored in MyApplication rather than passed to the
                                // activity. On a non-SUCCESS code or an error, the previously
                                // stored list stays.
                                MyApplication.getInstance().setCategoryItemList(listCommonResponse.getData());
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
        mCompositeDisposable.add(d);
    }

    /**
     * Reloads the token and posts the sign request. The result is not passed to the activity, and
     * errors are only logged.
     */
    public void subSign(){
        token = MyApplication.getInstance().getToken();
        Disposable d = commRemote.subSign(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        if (upGson.getCode() == Constant.Code.SUCCESS){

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
        mCompositeDisposable.add(d);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes all pending requests. clear keeps the composite usable, so these methods may be
        // called again afterwards.
        mCompositeDisposable.clear();
    }
}
