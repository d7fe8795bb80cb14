/*
 * Loads one page of news items of a fixed type for a SocietyNewsOneFragment and routes the outcome
 * back to it. The constructor registers the presenter with the view, so creating the presenter is
 * enough to wire the two together. Each getData call runs the request on the io scheduler,
 * delivers on the ui scheduler, and sorts the response into a result, a logout or a message.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.NewsItem;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class SocietyNewsPresenter extends BasePre implements SocietyContract.SocietyNewPresenter {
    SocietyNewsOneFragment view;
    SocietyRepositity repositity;
    int type;

    public SocietyNewsPresenter(SocietyNewsOneFragment view, SocietyRepositity repositity, int type) {
        this.view = view;
        this.repositity = repositity;
        this.type = type;
        view.setPresenter(this);
    }

    @Override
    public void getData(int page) {
        // The type comes from the constructor, and page size and source token come from Config, so
        // only the page differs between calls.
        Disposable disposable = repositity.getNewsList(type, page, Config.pageSize, Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<NewsItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<NewsItem> response) {
                        // A success code with null data falls through to the message branch
                        // instead of showing an empty result.
                        if (response.getCode() == Constant.Code.SUCCESS && response.getData() != null) {
                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(response.getMessage());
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
        // The subscription is tracked in the inherited composite so it can be disposed with the
        // presenter's other requests.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
