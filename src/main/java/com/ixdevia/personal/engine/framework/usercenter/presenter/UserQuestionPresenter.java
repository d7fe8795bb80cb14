/*
 * Loads the user's questions one page at a time, filtered by the typeId given at construction, and
 * passes each page to a single fragment. Each getData call clears pending requests in the
 * inherited composite disposable, runs on the io scheduler and reports on the ui scheduler. The
 * response code decides whether the list is shown, the user is sent to log in, or the server
 * message is displayed.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.MyQuestionItem;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserQuetionOneFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class UserQuestionPresenter extends BasePre implements UserCenterContract.UserCreateKnowPre {

    private QuestionRepositity repositity;
    private UserQuetionOneFragment view;
    /**
     * Fixed for the presenter's life and sent with every page request, so another question type
     * needs another presenter.
     */
    private int typeId;
    public UserQuestionPresenter(UserQuetionOneFragment view, QuestionRepositity repositity,int typeId) {
        this.view = view;
        this.repositity = repositity;
        this.typeId=typeId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getData(int page) {
        // Clearing disposes an older page request that has not answered yet, so only the latest
        // page reaches the view.
        mCompositeDisposable.clear();
        // The page number is forwarded unchanged, and the page size is fixed at 10.
        Disposable subscribe = repositity.geMyQuestion(typeId,page,10,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<MyQuestionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<MyQuestionItem> value) {
                        if (value.getCode()==Constant.Code.SUCCESS){
                            view.showResult(value.getData());
                        }else if(value.getCode()==Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else {
                            view.showDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged, without any view callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
