/*
 * Fetches one page of activities of a fixed type for an AcctionOneFragment. getData sends the key,
 * the type id given at construction, the page number, Config.pageSize and the inherited token. The
 * request runs on the io scheduler and its result is handled on the ui scheduler. Success lists
 * the items, a NEEDLOGIN code calls quiteLogin, and any other code or an error shows a dialog.
 * unsubscribe clears every request still held in the composite disposable.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.view.fragment.AcctionOneFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/*
 *
 * 活动列表
 *
 * ________________________________
 */
public class ActionOnePresenter extends BasePre implements ActionContract.ActionListPre {

    AcctionOneFragment view;
    ActionRepositity repositity;
    /**
     * Sent with every list request, so one presenter serves one type.
     */
    int typeId;

    public ActionOnePresenter(AcctionOneFragment fragment, ActionRepositity repositity, int typeId) {
        this.view = fragment;
        this.repositity = repositity;
        this.typeId = typeId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes pending requests but leaves the composite usable, so later getData calls
        // can still add to it.
        mCompositeDisposable.clear();
    }

    @Override
    public void getData(int page, String key) {
        // Page size is always Config.pageSize; the caller chooses only the page and the key.
        Disposable disposable = repositity.getActionList(key, typeId, page, Config.pageSize, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<ActivityItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ActivityItem> commonResponseCommonListResponse) {
                        if (commonResponseCommonListResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(commonResponseCommonListResponse.getData());
                        } else if (commonResponseCommonListResponse.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.showDialog(commonResponseCommonListResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Falls back to toString when the exception has no message.
                        view.showDialog(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
