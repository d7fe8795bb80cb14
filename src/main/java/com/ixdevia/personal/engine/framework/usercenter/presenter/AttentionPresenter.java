/*
 * Loads pages of the user's attention list from the server and lets the user follow or unfollow a
 * listed person. The list type given at construction is appended to the request path. getData
 * fetches 15 entries per page and cancels the previous page request, so only the latest one
 * reaches the view. changeStatus posts the new follow state through a separate remote service and,
 * on success, tells the view which row to update. All requests run on the io scheduler, report on
 * the ui scheduler and sit in the inherited composite, so unsubscribe cancels them.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.AttentionPerson;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.StatusChange;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserAttentionFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AttentionPresenter extends BasePre implements UserCenterContract.AttentionListPre{

    private UserAttentionFragment view;
    private UserRepositity repositity;
    /**
     * Appended to the list path; for example, type 2 requests user/get_user_friends/2.
     */
    private int type;
    /**
     * Latest page request; getData disposes it before starting a new one.
     */
    private Disposable pageDisposable;
 CommRemote commRemote;

    public AttentionPresenter(UserAttentionFragment view, UserRepositity repositity,int type){
        this.view=view;
        this.repositity=repositity;
        this.type=type;
        // Obtained once at construction from the view's context; changeStatus uses it, while page
        // loads go through the repository.
        commRemote=RetrofitHelper.getInstance(view.getContext()).getCommonData();
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void getData(int page) {
        // Only the previous page load is cancelled here; a pending changeStatus request keeps
        // running.
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        // The page size is fixed at 15 here, separate from the Config.pageSize used by
        // CompanyExhibitionOnePresenter.
        Disposable disposable = repositity.getUserAttention("user/get_user_friends/"+type,page, 15,token).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<AttentionPerson>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<AttentionPerson> upGson) {
                        if (upGson.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(upGson.getData());
                        } else {
                            // Codes other than SUCCESS and NEEDLOGIN are dropped, and errors are
                            // only printed, so the view gets no callback in those cases.
                            if (upGson.getCode() == Constant.Code.NEEDLOGIN) {
                                view.quiteLogin();
                            }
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
        // Kept in the field and also added to the composite: the field lets the next getData
        // cancel just this load, and the composite lets unsubscribe cancel everything.
        pageDisposable = disposable;
        mCompositeDisposable.add(disposable);
    }


    /**
     * position is only echoed back to changeItemsStatus so the view can update that row; id and
     * attention go into the request body.
     */
    public void  changeStatus(int position,int id,boolean attention){
        StatusChange statusChange=new StatusChange();
        statusChange.setUser_id(id);
        statusChange.setIs_attention(attention);
        view.showDialog();
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(statusChange));
        Disposable disposable = commRemote.changeStatus("engine_shared/attention_user",requestBody,token).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        // Any non-success code, including NEEDLOGIN, is shown as a message rather
                        // than forcing a re-login.
                        if (upGson.getCode() == Constant.Code.SUCCESS) {
                            view.changeItemsStatus(position,attention);
                        } else {
                            view.misDialog(upGson.getMessage());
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
