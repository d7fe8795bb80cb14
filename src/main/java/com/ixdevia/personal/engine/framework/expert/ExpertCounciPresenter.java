/*
 * Loads one expert council's detail by id and passes it to its detail fragment. The constructor
 * registers itself with the fragment through setPresenter, so building it is enough to wire the
 * two together. Nothing loads on subscribe; the fragment must call getData, which shows the data
 * on success or passes the error text to misDialog.
 */
package com.ixdevia.personal.engine.framework.expert;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.ExpertRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ExpertCouncil;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class ExpertCounciPresenter extends BasePre implements ExpertContract.ExpertCounciPre{
    ExpertRepositity repositity;
    ExpertCouncilDetailFragment view;
    /**
     * Council id fixed at construction; every getData call requests this same id.
     */
    int id ;
    public ExpertCounciPresenter(ExpertCouncilDetailFragment view, ExpertRepositity expertRepositity,int id) {
        this.view=view;
        this.id =id;
        this.repositity=expertRepositity;
        view.setPresenter(this);
    }

    @Override
    public void getData() {
        // The path is the id appended to "expert/detail/", for example id 12 gives
        // "expert/detail/12".
        String temp = "expert/detail/"+id;
        // token is the inherited BasePre field and is not set in this class.
        Disposable d = repositity.getExpertCouncil(temp,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<ExpertCouncil>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ExpertCouncil> question) {
                        // A non-success code shows the server message instead of data; network
                        // errors go to misDialog with the exception message.
                        if (question.getCode() == Constant.Code.SUCCESS) {
                            view.showReasult(question.getData());
                        } else {
                            view.misDialog(question.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Added to the inherited container so the request can be disposed together with the
        // presenter's other requests.
        mCompositeDisposable.add(d);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
