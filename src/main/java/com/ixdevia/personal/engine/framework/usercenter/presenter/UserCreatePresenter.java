/*
 * Loads one page of the user's created articles or article applications and deletes an article or
 * application, pushing each server result to one of two fragment types. The constructor used
 * decides which fragment is held, and the type flag chooses both the endpoint and the fragment
 * that gets callbacks. Type 1 uses the list fragment and the creation endpoint; any other value
 * uses the apply fragment and the applications endpoint. Every request runs on the io scheduler
 * and reports on the ui scheduler. Each request is tracked in the composite disposable inherited
 * from BasePre, which both methods clear first so only the newest request reports back.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.MyArticItem;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCreateKnowApplyFragment;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCreateKnowFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class UserCreatePresenter extends BasePre implements UserCenterContract.UserCreateKnowPre {
    /**
     * Only one of view and applyview is non-null, matching the constructor that ran, so type must
     * agree with that choice or the callbacks dereference a null field.
     */
    int type;
    private UserCreateKnowFragment view;
    private UserCreateKnowApplyFragment applyview;
    private KnowledgeRepositity repositity;

    /**
     * Binds the created-articles fragment and registers this presenter with it; applyview stays
     * null here, so this pairing needs type 1.
     */
    public UserCreatePresenter(UserCreateKnowFragment view, KnowledgeRepositity repositity, int type) {
        this.view = view;
        this.repositity = repositity;
        this.type = type;
        view.setPresenter(this);
    }

    /**
     * Binds the applications fragment; view stays null here, so type must differ from 1, and
     * delItem then performs no request.
     */
    public UserCreatePresenter(UserCreateKnowApplyFragment applyview, KnowledgeRepositity repositity, int type) {
        this.applyview = applyview;
        this.repositity = repositity;
        this.type = type;
        applyview.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getData(int page) {

        if (type == 1) {
            mCompositeDisposable.clear();
            Disposable subscribe = repositity.getUserCreateKnowledge("user/get_creation_articles", page, 10, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonListResponse<MyArticItem>>() {
                        @Override
                        public void onNext(@NonNull CommonListResponse<MyArticItem> value) {
                            // A success code shows the list data, the need-login code makes the
                            // view leave for login, and any other code shows the server message in
                            // a dialog.
                            if (value.getCode() == Constant.Code.SUCCESS) {
                                view.showResult(value.getData());
                            } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            } else {
                                view.showDialog(value.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Network or parsing failures are only logged; the view gets no
                            // callback for this list.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(subscribe);
        } else {
            // Same flow as the branch above, but against the applications endpoint and reporting
            // to applyview.
            mCompositeDisposable.clear();
            Disposable subscribe = repositity.getUserCreateKnowledge("user/get_creation_article_applies", page, 10, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonListResponse<MyArticItem>>() {
                        @Override
                        public void onNext(@NonNull CommonListResponse<MyArticItem> value) {
                            if (value.getCode() == Constant.Code.SUCCESS) {
                                applyview.showResult(value.getData());
                            } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                                applyview.quiteLogin();
                            } else {
                                applyview.showDialog(value.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(subscribe);
        }
    }

    /**
     * Exactly one id survives, chosen by whether the apply id is non-negative. For example,
     * delItem(12, -1) sends article 12 with apply 0, and delItem(12, 7) sends article 0 with apply
     * 7. An apply id of 0 counts as present, so delItem(12, 0) sends both as 0.
     */
    public void delItem(int article_id, int article_apply_id) {
        if (article_apply_id >= 0) {
            article_id = 0;
        } else {
            article_apply_id = 0;
        }
        // Only the created-articles mode sends a delete; with any other type the ids are adjusted
        // and nothing else happens.
        if (type == 1) {
            // Clearing here also cancels a page load still pending. The progress dialog is shown
            // before the call, so it is up until a result or error arrives.
            mCompositeDisposable.clear();
            view.showDialog();
            Disposable subscribe = repositity.delKnowledge(article_id, article_apply_id, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<UpGson>() {
                        @Override
                        public void onNext(@NonNull UpGson value) {
                            if (value.getCode() == Constant.Code.SUCCESS) {
                                view.delSuccess();
                            } else if (value.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            } else {
                                view.showDialog(value.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Unlike getData, a transport failure is also shown to the user, using
                            // the exception message.
                            e.printStackTrace();
                            view.showDialog(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(subscribe);
        }
    }
}
