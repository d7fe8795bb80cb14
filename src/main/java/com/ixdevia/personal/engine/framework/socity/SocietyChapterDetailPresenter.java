/*
 * Loads one chapter's detail for SocietyChapterDetailFragment from the relative url given at
 * construction. The constructor registers this presenter with the view. getData requests the
 * detail with that url and the inherited token, runs the request on the io scheduler and delivers
 * on the ui scheduler. It then routes the reply to showResult, quiteLogin or misDialog. The
 * subscription is kept in the inherited disposable container so unsubscribe can cancel it.
 * subscribe does nothing.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.Chapter;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.observers.DisposableObserver;

public class SocietyChapterDetailPresenter extends BasePre implements SocietyContract.IndexSocietyPre {


    SocietyChapterDetailFragment view;
    SocietyRepositity repositity;
    /**
     * The relative path of the chapter detail, such as society/local_chapter_detail/5. It is
     * passed unchanged to the repository on every getData call.
     */
    String url;


    public SocietyChapterDetailPresenter(SocietyChapterDetailFragment view, SocietyRepositity repositity, String url) {
        this.view = view;
        this.repositity = repositity;
        this.url = url;
        // Registering in the constructor means the fragment has its presenter before its
        // onActivityCreated calls getData.
        view.setPresenter(this);
    }



    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getData() {
        DisposableObserver disposableObserver =
               repositity.getChapterDetail(url, token)
                        .subscribeOn(mScheduler.io())
                        .observeOn(mScheduler.ui())
                        .subscribeWith(new DisposableObserver<CommonResponse<Chapter>>() {
                            @Override
                            public void onNext(@NonNull CommonResponse<Chapter> listCommonResponse) {
                                // Success with null data is not shown. It drops to the NEEDLOGIN
                                // check and otherwise to misDialog with the server's message,
                                // which also closes the fragment's loading dialog.
                                if (listCommonResponse.getCode() == Constant.Code.SUCCESS && listCommonResponse.getData()!= null) {
                                    view.showResult(listCommonResponse.getData());

                                } else if(listCommonResponse.getCode() == Constant.Code.NEEDLOGIN) {
                                    view.quiteLogin();
                                } else {
                                    view.misDialog(listCommonResponse.getMessage());
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                // Network or parsing failures end the stream here. A fixed
                                // network-error message is shown instead of the exception text.
                                view.misDialog("网路错误，请重新加载");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

        // Kept so unsubscribe can dispose the request if the screen is torn down before the reply
        // arrives.
        mCompositeDisposable.add(disposableObserver);
    }


    @Override
    public void subscribe() {

    }
}
