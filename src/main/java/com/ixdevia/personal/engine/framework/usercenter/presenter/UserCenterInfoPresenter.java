/*
 * Fetches a user-center profile for a fragment and toggles the visibility of profile sections.
 * With id 0, getData loads the current user's own info and caches it for getUserCenter. With any
 * other id, it loads that person's detail, which is shown but not cached. subVisible posts a
 * ChangeShow, and on failure tells the view the opposite flag so the toggle can be restored. All
 * requests use the inherited token, and unsubscribe clears them together.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ExpertDetail;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.ChangeShow;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserInfoFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserCenterInfoPresenter extends BasePre implements UserCenterContract.UserCenterInfoPre {
    UserRepositity repositity;
    UserInfoFragment view;
    UserCenterInfo userCenterInfo;
    /**
     * 0 selects the own profile. Any other value is the person whose detail getData loads.
     */
    int id;

    public UserCenterInfoPresenter(UserRepositity repositity, UserInfoFragment view,int id) {
        this.view = view;
        this.repositity = repositity;
        this.id = id;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * For example, id 5 goes straight to getDataById with no dialog, while id 0 shows the dialog
     * and then requests the own user-center info.
     */
    @Override
    public void getData() {
        if (id!=0){
            getDataById();
            return ;
        }
        view.showDialog();
        Disposable disposable = repositity.getUserCenterInfo(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<UserCenterInfo>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<UserCenterInfo> commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            // The cache is set before showInfo runs, so a call to getUserCenter
                            // made from inside showInfo already sees the new data.
                            userCenterInfo = commonResponse.getData();
                            view.showInfo(commonResponse.getData());
                        } else {
                            if (commonResponse.getCode() == Constant.Code.NEEDLOGIN){
                                view.quiteLogin();
                            }else
                            view.misDialog(commonResponse.getMessage());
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

    /**
     * No dialog is shown here. A transport error is only logged, so the view gets nothing in that
     * case. The method is public and sends the id field whatever its value, 0 included.
     */
    public void getDataById(){
        Disposable disposable = repositity.getPersonDetailInfo(id,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<ExpertDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ExpertDetail> commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showPersonInfo(commonResponse.getData());
                        } else {
                            if (commonResponse.getCode() == Constant.Code.NEEDLOGIN){
                                view.quiteLogin();
                            }else
                            view.misDialog(commonResponse.getMessage());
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
     * Returns null until an id-0 load succeeds, and stays null when only the id path has been
     * used.
     */
    public UserCenterInfo getUserCenter() {
        return userCenterInfo;
    }

    /**
     * A SUCCESS response calls nothing on the view. Every failure calls changeFail with the
     * negated flag; for example, a failed request with show=true and type 3 gives
     * changeFail(message, false, 3). For NEEDLOGIN, changeFail runs before quiteLogin.
     */
    @Override
    public void subVisible(boolean show, int showtypeId) {
        ChangeShow changeShow = new ChangeShow();
        changeShow.setShow(show);
        changeShow.setShow_type_id(showtypeId);
        Gson gson = new Gson();
        String json = gson.toJson(changeShow);

        // 以json为请求数据上传
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.changeShow(body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                        } else {
                            if (commonResponse.getCode() == Constant.Code.NEEDLOGIN){
                                view.changeFail(commonResponse.getMessage(), !show,showtypeId);
                                view.quiteLogin();
                            }else
                            view.changeFail(commonResponse.getMessage(), !show,showtypeId);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.changeFail(e.getMessage(), !show,showtypeId);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
