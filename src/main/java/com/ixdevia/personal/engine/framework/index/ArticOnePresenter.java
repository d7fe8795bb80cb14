/*
 * Loads the articles of one type for ArticOneFragment and hands successful results to it. The
 * constructor registers the presenter with the fragment, so the fragment can call getData and
 * unsubscribe without further wiring.
 */
package com.ixdevia.personal.engine.framework.index;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.IndexRepositity;
import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class ArticOnePresenter extends BasePre implements IndexContract.ArticPre {
    ArticOneFragment view;
    IndexRepositity repositity;
    int userId;
    int typeId;


    public ArticOnePresenter(IndexRepositity repositity, ArticOneFragment view,int userId,int typeId) {
        this.repositity = repositity;
        this.view=view;
        this.typeId=typeId;
        this.userId=userId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getData(final int position) {
        // Disposes any request still in flight first, so when getData is called twice only the
        // later response reaches the view.
        mCompositeDisposable.clear();
        // Uses the typeId given at construction and the inherited token.
        Disposable disposable = repositity.getArticBytype(typeId, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<ArticItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<ArticItem>> response) {
                        // SUCCESS shows the data, and NEEDLOGIN sends the view through quiteLogin.
                        // Any other code produces no view call.
                        if (response.getCode()== Constant.Code.SUCCESS){
                            view.showResult(response.getData());
                        }else if(response.getCode()== Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only printed, so the list keeps its current content.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    @Override
    public void unsubscribe() {
        // clear disposes the held subscriptions but leaves the composite usable, so getData can
        // run again afterwards.
        mCompositeDisposable.clear();
    }
}
