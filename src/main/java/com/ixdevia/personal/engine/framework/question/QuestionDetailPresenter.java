/*
 * Loads one question's detail for the detail fragment and fetches the current user's permission
 * flags. Each request runs on the IO scheduler and delivers its result on the UI scheduler, and
 * its Disposable goes into the base class's shared composite. The constructor registers this
 * presenter with the fragment, so the fragment can call `getData()` or `getPermission()`
 * afterwards. Detail responses are routed to the view by response code, while the permission
 * result is only stored in `myPermisson`.
 */
package com.ixdevia.personal.engine.framework.question;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class QuestionDetailPresenter extends BasePre implements QuestionContract.QuestionDetailPre {
    /**
     * Common-data endpoints used only for the permission request. It comes from the Retrofit
     * helper, built with the fragment's context.
     */
    CommRemote commRemote;

    QuestionRepositity repositity;
    QuestionDetailFragment view;
    int id;

    /**
     * Last permission response received. It stays null until `getPermission()` succeeds, and it
     * keeps its old value if a later request fails.
     */
    CommonResponse<Object> myPermisson;

    public QuestionDetailPresenter(QuestionRepositity repositity,
                                   QuestionDetailFragment view, int id) {
        // Reads `view.getContext()`, so the fragment must already be attached when the presenter
        // is created.
        this.commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        this.repositity = repositity;
        this.view = view;
        this.id = id;
        view.setPresenter(this);
    }

    /**
     * Refreshes `user` and `token` from the application before each call. When there is no user,
     * or the user has no ext data, no request is made and `myPermisson` keeps whatever it held.
     */
    public void getPermission() {
        user = MyApplication.getInstance().getUser_2();
        token = MyApplication.getInstance().getToken();
        if (user != null && user.getExt() != null) {
            // Asks for company permissions only when the user type id equals
            // `Config.COMPANY_TYPE`, and for the other set in every other case.
            boolean iscomp = user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
            Disposable disposable = commRemote.getPermission(iscomp, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<Object> result) {
                            myPermisson = result;
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Failures are only logged. The view is not told, and `myPermisson` is
                            // left unchanged.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void getData() {
        token = MyApplication.getInstance().getToken();
        // The question id is appended to the path, so id 42 requests "question/detail/42".
        String url = "question/detail/" + id;
        Disposable disposable = repositity.getQuestionDetail(url, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<QuestionDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<QuestionDetail> result) {
                        // SUCCESS shows the detail, NEEDLOGIN sends the user to log in, and any
                        // other code shows the server message in a dialog.
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(result.getData());
                        } else if (result.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.showDialog(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parse errors are only logged. No dialog is shown, so the view
                        // stays in whatever state it was in.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        mCompositeDisposable.add(disposable);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
