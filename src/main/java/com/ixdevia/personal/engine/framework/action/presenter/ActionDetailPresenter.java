/*
 * Loads one activity's detail and checks whether the current user may go on, reporting both
 * results to an ActionDetailFragment. The constructor registers itself with the fragment and
 * builds a remote service from the fragment's context, so the fragment must already have a
 * context. getData requests "activity/detail/{id}" on the io scheduler and delivers the response
 * on the ui scheduler. getPermission first reloads user and token from the application object,
 * then asks the remote service. Both requests are kept in the inherited composite disposable.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.view.fragment.ActionDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/*
 *
 * 活动详情
 *
 * ________________________________
 */
public class ActionDetailPresenter extends BasePre implements ActionContract.ActionDetailPre {
    private ActionDetailFragment view;
    private ActionRepositity repositity;
    /**
     * Activity id fixed at construction and appended to every detail path.
     */
    private int id;
    CommRemote commRemote;

    public ActionDetailPresenter(ActionDetailFragment view, ActionRepositity repositity, int id) {
        this.view = view;
        this.repositity = repositity;
        this.id = id;
        // Built once here and used only by getPermission.
        commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        // Registers this presenter with the fragment before any request is made.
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
        // The path is built by concatenation, e.g. id 42 gives "activity/detail/42". token is the
        // inherited field; this method does not reload it, while getPermission does.
        Disposable disposable = repositity.getActionDetail("activity/detail/" + id, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<ActionDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ActionDetail> actionDetailCommonResponse) {
                        // Only Constant.Code.SUCCESS shows the data; any other code shows the
                        // server's message instead.
                        if (actionDetailCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(actionDetailCommonResponse.getData());
                        } else {
                            view.showDialog(actionDetailCommonResponse.getMessage());
                        }
                    }

                    // Request errors are printed and shown to the view in a dialog.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A null message falls back to toString, so the dialog always gets text.
                        view.showDialog(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    public void getPermission() {
        // Reads user and token afresh on each call, overwriting the inherited fields that getData
        // also sends.
        user = MyApplication.getInstance().getUser_2();
        token = MyApplication.getInstance().getToken();
        // Without a user or its ext no request is made and the view gets no callback.
        if (user != null && user.getExt() != null) {
            // true only when the user type id equals Config.COMPANY_TYPE; it is passed as the
            // first argument of the permission request.
            boolean t = user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
            Disposable disposable = commRemote.getPermission(t, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<Object> s) {
                            int code = s.getCode();
                            // SUCCESS and the three codes listed below all end in showSuccess; any
                            // other code is handed to showPermisson so the view can react to that
                            // code.
                            if (s.getCode() == Constant.Code.SUCCESS) {
                                view.showSuccess();
                            } else if (code == Constant.Code.TYPENEEDFINISSHINFO
                                    || code == Constant.Code.MEMBER_FINISHED
                                    || code == Constant.Code.MEMBER_NOAuthorization) {
                                view.showSuccess();
                            } else {
                                view.showPermisson(s.getCode());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Failures are only printed; the view gets no callback.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(disposable);
        }

    }

}
