/*
 * Loads the question categories and checks whether the current user may post, handing results to
 * IndexQuestionFragment. Both requests run on the scheduler's IO thread and deliver on the UI
 * thread, and their subscriptions go into the composite disposable inherited from BasePre.
 * getPermission reads the user and token from the application and stores them in inherited fields
 * that getData then reuses, so getData sends whatever token was last stored.
 */
package com.ixdevia.personal.engine.framework.question;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class QueationIndexPresenter extends BasePre {

    IndexQuestionFragment view;
    KnowledgeRepositity repositity;
    CommRemote commRemote;
    public QueationIndexPresenter(KnowledgeRepositity repositity,
                               IndexQuestionFragment view) {
        this.repositity = repositity;
        this.view = view;
        // The remote service is taken from the view's context, and the presenter then registers
        // itself with the view, so the view can call back as soon as construction ends.
        this.commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        view.setPresentr(this);
    }

    /**
     * 获取栏目数据
     */
    public void getData() {
        // Clearing disposes every subscription in the composite, including a permission check
        // still in flight, before the category request starts.
        mCompositeDisposable.clear();
        Disposable disposable = repositity.getKnowledgeCate(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> pageListCommonResponse) {
                        // Success hands the category list to the view and a need-login code sends
                        // the user out through quiteLogin; any other code is ignored and errors
                        // are only printed.
                        if (pageListCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.initCates(pageListCommonResponse.getData());
                        }else if(pageListCommonResponse.getCode() == Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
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
        mCompositeDisposable.add(disposable);
    }


    /**
     * 获取权限
     */
    public void getPermission(){
        user = MyApplication.getInstance().getUser_2();
        token = MyApplication.getInstance().getToken();
        // Without a user or its extension data nothing is requested and no dialog opens.
        if(user !=null && user.getExt() != null){
            // The company flag is true only when the user's type ID equals Config.COMPANY_TYPE,
            // and it is sent to the remote together with the token.
            boolean isCompny = user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
            view.showDialog();
            Disposable disposable  = commRemote.getPermission(isCompny,token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<Object> objectCommonResponse) {
                            // Non-success codes go to the view unchanged, and it decides the
                            // message. onError below closes the dialog and shows the error.
                            if(objectCommonResponse.getCode() == Constant.Code.SUCCESS){
                                view.showSuccess();
                            }else{
                                view.showPermisson(objectCommonResponse.getCode());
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
            mCompositeDisposable.add(disposable);
        }
    }

}
