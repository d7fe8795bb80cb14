/*
 * Drives the company talent screen: it pages through a talent search, loads the category list, and
 * runs a contact lookup that can lead to a points quote and then a paid unlock. Each request runs
 * on the io scheduler and is delivered on the ui scheduler. The contact flow chains by response
 * code: getTalentPerson shows the contact, or on code -1 calls getTalenPoint, which hands the
 * quote and the same id to the view through needPoint; payTalentPoint then sends an id as the
 * contact id. Categories are read from the MyApplication cache when present, and the first
 * successful fetch is stored there.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.PersonMsg;
import com.ixdevia.personal.engine.data.model.Talent;
import com.ixdevia.personal.engine.data.model.request.TalentRequest;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.CompanyTalentFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the company talent screen: talent search, category list, and the contact lookup,
 * points and pay steps. Every request is added to mCompositeDisposable, which this class's own
 * unsubscribe clears.
 */
public class CompanyTalentPresenter extends BasePre implements UserCenterContract.CompanyTalentPre {
    UserRepositity repositity;
    CompanyTalentFragment view;

    CommRemote commRemote;

    public CompanyTalentPresenter(UserRepositity repositity, CompanyTalentFragment view) {
        this.repositity = repositity;
        this.view = view;
        // commRemote comes from the RetrofitHelper instance built with the fragment's activity
        // rather than from the repository, and only getCates uses it.
        this.commRemote = RetrofitHelper.getInstance(view.getActivity()).getCommonData();
        // Registers this presenter with the fragment so the fragment can call back into it.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getSearchData(int page, String keywords, String cate_id) {
        // The page size is fixed at 10, and page, keywords and category id pass through unchanged;
        // token is inherited from BasePre.
        Disposable disposable = repositity.getTalentList(cate_id, keywords, page, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<Talent>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<Talent> response) {
                        // SUCCESS shows the list, NEEDLOGIN sends the user to log in again, and
                        // any other code shows the server message.
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showSearch(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network errors here are only printed, and the view receives no call.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);

    }

    public void getTalentPerson(int id) {
        // The loading dialog opens before the request; the failure branches report through
        // misDialog.
        view.showDialog();
        Disposable disposable = repositity.getTalentContact(id, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<PersonMsg>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<PersonMsg> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showMsg(response.getData());
                        } else if (response.getCode() == -1) {
                            getTalenPoint(id);
                        } else {
                            view.misDialog(response.getMessage());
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

    public void getTalenPoint(int id) {
        // The dialog is reopened because this method is also called directly, not only from the -1
        // branch of getTalentPerson.
        view.showDialog();
        Disposable disposable = repositity.getTalentPoint(id, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<String>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<String> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            // The string data is passed back with the id, so the view holds the id
                            // that the quote belongs to.
                            view.needPoint(response.getData(), id);
                        } else {
                            view.misDialog(response.getMessage());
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

    public void payTalentPoint(int id) {
        view.showDialog();
        // The request body is a TalentRequest with only its contact id set, serialised by Gson and
        // sent as application/json.
        TalentRequest talentRequest = new TalentRequest();
        talentRequest.setContact_id(id);
        Gson gson = new Gson();
        String route = gson.toJson(talentRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), route);
        Disposable disposable = repositity.payTalentMsg(body, token).subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<PersonMsg>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<PersonMsg> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            // A successful payment returns the same PersonMsg type as the contact
                            // lookup, so both paths end in showMsg.
                            view.showMsg(response.getData());
                        } else {
                            view.misDialog(response.getMessage());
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

    @Override
    public void getCates() {
        // A non-null cached list, even an empty one, is used as is and no request is made; only
        // null triggers the fetch.
        List<CategoryItem> dataList = MyApplication.getInstance().getCategoryItemList();
        if (dataList != null) {
            view.initCates(dataList);
            return;
        }
        Disposable disposable = commRemote.getCategory(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> gson) {
                        // Only a SUCCESS response is cached and shown. Other codes and network
                        // errors leave the cache null and the view untouched, so the next call
                        // tries again.
                        if (gson.getCode() == Constant.Code.SUCCESS) {
                            // The list is cached before it reaches the view, so later calls from
                            // any screen take the early return above.
                            MyApplication.getInstance().setCategoryItemList(gson.getData());
                            view.initCates(gson.getData());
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
}
