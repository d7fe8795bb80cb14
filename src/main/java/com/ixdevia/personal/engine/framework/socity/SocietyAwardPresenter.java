/*
 * Loads award entries for SocietyAwardFragment. The constructor registers itself with the fragment
 * through setPresenter, so the fragment has its presenter as soon as this object exists. getData
 * fetches on the io scheduler, delivers on the ui scheduler, and routes the answer to showResult,
 * quiteLogin or misDialog by response code. unsubscribe clears every pending request.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.Award;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SocietyAwardPresenter extends BasePre implements SocietyContract.IndexSocietyPre {

    SocietyRepositity repositity;
    SocietyAwardFragment view;

    public SocietyAwardPresenter(SocietyAwardFragment view, SocietyRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    // 获取奖励公示
    @Override
    public void getData() {

        // token, mScheduler and mCompositeDisposable come from BasePre.
        Disposable disposable = repositity.getSocietyAward(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<Award>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<Award>> response) {

                        // A success code with null data is handled like any other failure and ends
                        // in misDialog with the server message.
                        if(response.getCode()== Constant.Code.SUCCESS && response.getData()!=null){
                            view.showResult(response.getData());
                        }else if(response.getCode()== Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        } else {
                            view.misDialog(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Network or parsing errors reach the view as a fixed message so it can
                        // still stop its refresh state.
                        view.misDialog("网路错误，请重新加载");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Tracking the disposable lets unsubscribe cancel a request that is still running.
        mCompositeDisposable.add(disposable);
    }
}
