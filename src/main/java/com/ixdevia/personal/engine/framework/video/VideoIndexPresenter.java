/*
 * Loads the category groups for IndexVideoFragment. The constructor registers itself with the
 * fragment. getData requests categories with the stored token, fetches them on the io scheduler
 * and hands the result to the fragment on the ui scheduler.
 */
package com.ixdevia.personal.engine.framework.video;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class VideoIndexPresenter extends BasePre {

    IndexVideoFragment view;

    CommRemote commRemote;

    public VideoIndexPresenter(CommRemote commRemote, IndexVideoFragment view) {
        this.commRemote = commRemote;
        this.view = view;
        view.setPresentr(this);
    }

    public void getData() {
        // Clearing first disposes any request still in flight, so repeated calls leave at most one
        // active.
        mCompositeDisposable.clear();
        Disposable disposable = commRemote.getCategory(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> listCommonResponse) {

                        // A success code passes the list to initCates and a login-required code
                        // calls quiteLogin; any other code is ignored.
                        if (listCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.initCates(listCommonResponse.getData());
                        } else if (listCommonResponse.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only printed, so the fragment keeps an empty tab row.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
