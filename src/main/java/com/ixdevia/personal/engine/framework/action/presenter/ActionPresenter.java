/*
 * Loads the list of activity types for ActionIndexActivity, which builds its fragments from that
 * list. getData shows a dialog, fetches the types with the inherited token on the io scheduler and
 * handles the response on the ui scheduler. The presenter implements no contract and does not
 * register itself with the view.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActionType;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionIndexActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/*
 *
 * 活动首页
 *
 * ________________________________
 */
public class ActionPresenter extends BasePre {

    private ActionRepositity repositity;
    private ActionIndexActivity view;

    /**
     * Only stores the references; no request starts until getData is called.
     */
    public ActionPresenter(ActionIndexActivity view, ActionRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
    }

    public void getData() {
        view.showDialog();
        Disposable disposable = repositity.getActionType(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<ActionType>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<ActionType>> listCommonResponse) {
                        // On SUCCESS the type list goes to initFragment; any other code shows the
                        // server's message and no fragments are created.
                        if (listCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.initFragment(listCommonResponse.getData());
                        } else {
                            view.showDialog(listCommonResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are printed and their message is shown. initFragment is not called.
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Kept in the inherited composite disposable so it can be disposed together with the
        // others.
        mCompositeDisposable.add(disposable);
    }
}
