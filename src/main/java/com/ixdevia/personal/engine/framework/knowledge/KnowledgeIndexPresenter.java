/*
 * Loads the knowledge categories once per getData call. It stores them application-wide in
 * MyApplication and then hands them to IndexKnowFragment so the fragment can build its tabs. The
 * request runs on io, delivers on ui and is held in the inherited composite.
 */
package com.ixdevia.personal.engine.framework.knowledge;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 知识库
 */
public class KnowledgeIndexPresenter extends BasePre {
    KnowledgeRepositity repositity;
    IndexKnowFragment view;

    public KnowledgeIndexPresenter(@NonNull KnowledgeRepositity projRepository,
                                   @NonNull IndexKnowFragment kView) {
        repositity = projRepository;
        view = kView;
        // Registers itself with the fragment at construction, so the fragment can call getData.
        view.setPresentr(this);
    }

    public void getData() {
        // Cancels an earlier category request so only the latest result reaches the view.
        mCompositeDisposable.clear();
        Disposable disposable = repositity.getKnowledgeCate(token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> result) {
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            // Stored before the view is updated, so any code the view starts from
                            // initCates can already read the list from MyApplication.
                            MyApplication.getInstance().setCategoryItemList(result.getData());
                            view.initCates(result.getData());
                        }else if(result.getCode() == Constant.Code.NEEDLOGIN){
                            // A login-required code is passed to the view. Other codes, and
                            // network errors, only end up in the log.
                            view.quiteLogin();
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
