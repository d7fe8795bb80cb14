/*
 * Loads the registration detail of one activity for an ActionJoinDetailFragment, through the same
 * ActionDetailPre contract as the activity detail presenter. getData shows a loading dialog and
 * requests "activity/apply/{id}" with the inherited token on the io scheduler. The result reaches
 * the view on the ui scheduler: data on success, the server's message otherwise. The subscription
 * is kept in the inherited composite disposable.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.view.fragment.ActionJoinDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/*
 *
 * 活动报名详情
 *
 * ________________________________
 */
public class ActionJoinDetailPresenter extends BasePre implements ActionContract.ActionDetailPre {
    private ActionJoinDetailFragment view;
    private ActionRepositity repositity;
    /**
     * Id appended to the request path; fixed for the presenter's lifetime.
     */
    private int id;

    public ActionJoinDetailPresenter(ActionJoinDetailFragment view, ActionRepositity repositity, int id) {
        this.view = view;
        this.repositity = repositity;
        this.id = id;
        // Registers this presenter with the fragment.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getData() {
        view.showDialog();
        // For id 7 the path is "activity/apply/7". token is the inherited field and is not
        // reloaded here.
        Disposable disposable = repositity.getActionJoinDetail("activity/apply/" + id, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<ActionJoinDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ActionJoinDetail> actionDetailCommonResponse) {
                        // Any code other than SUCCESS shows the server's message rather than data.
                        if (actionDetailCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(actionDetailCommonResponse.getData());
                        } else {
                            view.showDialog(actionDetailCommonResponse.getMessage());
                        }
                    }

                    // Errors are printed and their message is shown in a dialog.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
