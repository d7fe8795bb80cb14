/*
 * Loads a list of chapters for a chapter fragment and routes the outcome to that view. getData
 * picks one of two repository queries by the type given at construction, runs it on the io
 * scheduler, and handles each response on the ui scheduler. A success code with data goes to
 * showResult, the login code goes to quiteLogin, and any other code or a stream error goes to
 * misDialog. Each subscription is held in the shared composite so unsubscribe can drop pending
 * work when the view goes away.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.Chapter;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SocietyChapterPresenter extends BasePre implements SocietyContract.IndexSocietyPre {

    SocietyChapterFragment view;
    SocietyRepositity repositity;
    int type;

    /**
     * Calls setPresenter on the view, so the fragment holds this presenter before it can call
     * getData.
     */
    public SocietyChapterPresenter(SocietyChapterFragment view, SocietyRepositity repositity,int type) {
        this.view = view;
        this.repositity = repositity;
        this.type = type;
         view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every tracked subscription but leaves the container usable, so getData
        // can still be called afterwards.
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getData() {

        // Only type 1 queries getChapter. Any other value, such as 0 or 2, takes the
        // getLocalChapter branch, which handles results the same way.
        if(type == 1){
            Disposable disposable = repositity.getChapter(token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<List<Chapter>>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<List<Chapter>> value) {
                            // A success code with null data falls through to misDialog with the
                            // response message.
                            if (value.getCode() == Constant.Code.SUCCESS && value.getData() != null) {
                                view.showResult(value.getData());
                            } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            } else {
                                view.misDialog(value.getMessage());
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
            // Tracked so unsubscribe can cancel it if the view is destroyed before the response
            // arrives.
            mCompositeDisposable.add(disposable);
        }else{
            Disposable disposable = repositity.getLocalChapter(token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<List<Chapter>>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<List<Chapter>> value) {
                            if (value.getCode() == Constant.Code.SUCCESS && value.getData() != null) {
                                view.showResult(value.getData());
                            } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            } else {
                                view.misDialog(value.getMessage());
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
}
