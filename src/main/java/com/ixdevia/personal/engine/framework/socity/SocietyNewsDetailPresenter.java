/*
 * Loads one news article for a SocietyNewsDetailFragment and routes the outcome back to it. The
 * constructor registers itself with the fragment, getData runs the repository request on the io
 * scheduler and delivers on the ui scheduler, and unsubscribe cancels whatever requests are still
 * pending.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.NewsDetail;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class SocietyNewsDetailPresenter extends BasePre implements SocietyContract.IndexSocietyPre {

    SocietyNewsDetailFragment view;
    SocietyRepositity repositity;
    int newsId;

    public SocietyNewsDetailPresenter(SocietyNewsDetailFragment view, SocietyRepositity repositity,int newsId) {
        this.view = view;
        this.repositity = repositity;
        this.newsId = newsId;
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
    public void getData() {
        // The subscription is kept in the shared composite so unsubscribe can cancel it if the
        // screen goes away before the reply arrives.
        Disposable disposable = repositity.getNewsDetail(newsId,Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<NewsDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<NewsDetail> result) {
                        // A success code with no data falls through to misDialog with the server
                        // message instead of calling showResult with a null article.
                        if (result.getCode() == Constant.Code.SUCCESS && result.getData()!=null) {
                            view.showResult(result.getData());
                        } else if (result.getCode() == Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        } else {
                            view.misDialog(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Transport or parsing errors end here with a fixed network-error text
                        // instead of a server message.
                        view.misDialog("网路错误，请重新加载");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

}
