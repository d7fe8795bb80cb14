/*
 * Runs expert searches for `ExpertSearchFragment`. Each query shows the view's dialog, calls the
 * repository on the IO scheduler and delivers the response on the UI scheduler. A success passes
 * the expert list to the view, NEEDLOGIN triggers a login prompt, and every other outcome closes
 * the dialog with a message. A new search cancels all earlier requests held by this presenter.
 */
package com.ixdevia.personal.engine.framework.question;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.SearchExpert;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SearchExpertPresenter extends BasePre implements QuestionContract.SearchExpertPre {
    ExpertSearchFragment view;
    QuestionRepositity repositity;

    public SearchExpertPresenter(ExpertSearchFragment view, QuestionRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    @Override
    public void searchExpert(String content) {
        // Disposing the whole composite before starting keeps a slow earlier query from
        // overwriting newer results. It also cancels any other request this presenter still has
        // pending.
        mCompositeDisposable.clear();
        // The dialog opens before the request. Each failure path calls `misDialog` with a message.
        view.showDialog();
        Disposable disposable = repositity.searchExperts(content, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<SearchExpert>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<SearchExpert>> result) {
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(result.getData());
                        } else if (result.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Transport errors always end with a fixed network-error message instead
                        // of the exception text, so the user is asked to retry.
                        view.misDialog("网路错误，请重新加载");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        mCompositeDisposable.add(disposable);
    }



    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
