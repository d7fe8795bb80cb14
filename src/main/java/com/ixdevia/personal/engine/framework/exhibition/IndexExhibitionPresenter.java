/*
 * Loads the knowledge category list for IndexExhibitionFragment and passes it to initCates, or
 * calls quiteLogin when the response asks for login. The constructor registers the presenter with
 * the view through setPresentr. getData clears any pending request before starting a new one and
 * sends the token inherited from BasePre as it stands.
 */
package com.ixdevia.personal.engine.framework.exhibition;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class IndexExhibitionPresenter extends BasePre {

    KnowledgeRepositity repositity;
    IndexExhibitionFragment view;

    public IndexExhibitionPresenter(KnowledgeRepositity repositity, IndexExhibitionFragment view) {
        this.repositity = repositity;
        this.view = view;
        view.setPresentr(this);
    }

    public void getData() {
        mCompositeDisposable.clear();
        Disposable disposable = repositity.getKnowledgeCate(token).subscribeOn(mScheduler.io()).observeOn(mScheduler.ui()).subscribeWith(
                new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> response) {
                        // Any other response code and any network error leave the view untouched;
                        // errors are only printed.
                        if (Constant.Code.SUCCESS==response.getCode()) {
                            view.initCates(response.getData());
                        } else if (Constant.Code.NEEDLOGIN == response.getCode()) {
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
        // Tracked so that the clear at the start of a later getData cancels this request.
        mCompositeDisposable.add(disposable);
    }
}
