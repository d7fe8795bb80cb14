/*
 * Loads the book list for SocietyBookFragment and sends each reply to one of three view callbacks.
 * The constructor registers this presenter with the view. getData then requests books from the
 * repository using the inherited token, runs the request on the io scheduler and delivers the
 * result on the ui scheduler. It keeps the subscription in the inherited disposable container so
 * unsubscribe can cancel it. subscribe does nothing, so loading starts only when getData is
 * called.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.Book;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SocietyBookPresenter extends BasePre implements SocietyContract.IndexSocietyPre {

    SocietyBookFragment view;
    SocietyRepositity repositity;


    public SocietyBookPresenter(SocietyBookFragment view, SocietyRepositity homeRepositity) {
        this.view = view;
        this.repositity = homeRepositity;
        // Gives the view its presenter during construction, so the view can call getData as soon
        // as this object exists.
        view.setPresenter(this);
    }


    @Override
    public void unsubscribe() {
        // clear disposes any pending request but leaves the container usable, so getData still
        // works after this call.
        mCompositeDisposable.clear();
    }

    @Override
    public void getData() {
        DisposableObserver disposableObserver =
                repositity.getBooks(token)
                        .subscribeOn(mScheduler.io())
                        .observeOn(mScheduler.ui())
                        .subscribeWith(new DisposableObserver<CommonResponse<List<Book>>>() {
                            @Override
                            public void onNext(@NonNull CommonResponse<List<Book>> listCommonResponse) {
                                // A success code with null data is not shown. It falls through to
                                // the NEEDLOGIN check and, if that does not match, to misDialog
                                // with the server's message.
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
                                // Any transport or parsing failure ends the stream here. The view
                                // gets a fixed network-error message instead of the exception
                                // text.
                                view.misDialog("网路错误，请重新加载");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

        // Tracking the observer lets unsubscribe cancel a request still in flight, so its
        // callbacks do not reach a torn-down view.
        mCompositeDisposable.add(disposableObserver);
    }


    @Override
    public void subscribe() {

    }
}
