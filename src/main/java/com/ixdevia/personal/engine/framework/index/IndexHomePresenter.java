/*
 * Loads home screen data and handles follow and permission requests for IndexHomeFragment, running
 * each network call on the io scheduler and delivering results on the ui scheduler. The
 * constructor takes a CommRemote from RetrofitHelper and registers itself with the fragment via
 * setPresenter. subscribe starts getData, and every request adds its Disposable to the shared
 * mCompositeDisposable, so unsubscribe cancels whatever is still in flight. Response codes choose
 * the fragment callback.
 */
package com.ixdevia.personal.engine.framework.index;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.IndexRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.StatusChange;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.data.response.IndexGson;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IndexHomePresenter extends BasePre implements IndexContract.HomePre {
    IndexRepositity repositity;
    IndexHomeFragment view;
    CommRemote commRemote;
    /**
     * The last getData subscription. It is kept so a repeated getData can cancel the earlier one,
     * and an older response cannot then overwrite a newer result.
     */
    private Disposable dataDisposable;

    /**
     * view.getContext() is called here, so the fragment must be attached to a context when the
     * presenter is built.
     */
    public IndexHomePresenter(IndexRepositity repositity, IndexHomeFragment view) {
        this.repositity = repositity;
        this.view = view;
        commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        view.setPresenter(this);
    }

    @Override
    public void getData() {
        // Only an earlier getData request is disposed here. A running changeStatus or
        // getPermission keeps going.
        if (dataDisposable != null) {
            mCompositeDisposable.remove(dataDisposable);
        }
        // token is the inherited field. getData does not reload it from MyApplication, so it uses
        // whatever value was set before, for example by getPermission.
        Disposable d = repositity.getIndex(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<IndexGson>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<IndexGson> commonResponse) {
                        // Codes other than SUCCESS and NEEDLOGIN are ignored, leaving the screen
                        // unchanged.
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(commonResponse.getData());
                        }else if (commonResponse.getCode() == Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged; the fragment is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(d);
        // Stored after add so the next getData call can remove it; remove on a CompositeDisposable
        // also disposes it.
        dataDisposable = d;
    }

    /**
     * Sends a follow or unfollow for user_id and, on SUCCESS, asks the fragment to set the item at
     * position to status. position is passed back unchanged, so the row at that index is the one
     * updated. showDialog is called first; on a failure code or an error, misDialog receives the
     * server message or the exception message.
     */
    public void changeStatus(int position, int user_id, boolean status) {
        StatusChange change = new StatusChange();
        change.setUser_id(user_id);
        change.setIs_attention(status);
        view.showDialog();
        Gson gson = new Gson();
        String s = gson.toJson(change);
        // Gson serialises StatusChange into the JSON text, and the request body carries it with an
        // application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        Disposable d = commRemote.changeStatus("engine_shared/attention_user", body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson s) {
                        if (s.getCode() == Constant.Code.SUCCESS) {
                            view.changeItemsStatus(position, status);
                        } else {
                            view.misDialog(s.getMessage());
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
        // Not stored separately, so overlapping changeStatus calls all run; only unsubscribe
        // cancels them.
        mCompositeDisposable.add(d);
    }

    /**
     * Refreshes user and token from MyApplication, then asks the server for permission, passing
     * whether the user type equals Config.COMPANY_TYPE. With no user or no ext data it does
     * nothing, not even showDialog.
     */
    public void getPermission(){
        user = MyApplication.getInstance().getUser_2();
        token = MyApplication.getInstance().getToken();
        if (user != null && user.getExt() != null) {
            boolean is_company = user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
            view.showDialog();
            Disposable d = commRemote.getPermission(is_company, token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<Object> objectCommonResponse) {
                            // Any code other than TYPEISGUEST, including failures, ends in
                            // showSuccess. Only TYPEISGUEST passes the code to showPermisson.
                            if (objectCommonResponse.getCode() == Constant.Code.SUCCESS){
                                view.showSuccess();
                            }else if (objectCommonResponse.getCode() == Constant.Code.TYPEISGUEST){
                                view.misDialog("");
                                view.showPermisson(objectCommonResponse.getCode());
                            }else {
                                view.showSuccess();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            view.misDialog("");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(d);
        }
    }

    @Override
    public void subscribe() {
        getData();
    }

    @Override
    public void unsubscribe() {
        // clear disposes every pending request, including getData, changeStatus and getPermission,
        // and leaves the composite usable for later calls.
        mCompositeDisposable.clear();
    }
}
