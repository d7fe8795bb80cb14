/*
 * Fetches exhibition list pages for the fragment and returns them through showResult, or calls
 * quiteLogin when the server asks for login. typeId picks the source: -1 lists the exhibitions of
 * userId, -2 and -3 request two user list paths, and any other value uses the keyword and id
 * filters, with 0 also loading banners before page 1. Every request is added to the shared
 * mCompositeDisposable, and each getData clears it first, which drops results of earlier requests
 * still in flight. The token is read from MyApplication on each getData and reused by the fetch
 * methods that getData calls.
 */
package com.ixdevia.personal.engine.framework.exhibition;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.ExhibitionRepositity;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import timber.log.Timber;

public class IndexExhibitionOnePresenter extends BasePre implements ExhibitionContract.IndexKnowPre {

    ExhibitionRepositity repositity;
    IndexExhibitionOneFragment view;
    /**
     * typeId selects the list source in getData; userId is used only for typeId -1.
     */
    int typeId, userId;
    CommRemote commRemote;

    public IndexExhibitionOnePresenter(ExhibitionRepositity repositity, IndexExhibitionOneFragment view, int userId, int typeId) {
        this.repositity = repositity;
        this.view = view;
        this.typeId = typeId;
        this.userId = userId;
        // Creates the common remote used for banners from the view's context, then registers
        // itself with the view so the fragment can call getData.
        commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        view.setPresenter(this);
    }




    @Override
    public void getData(int page, String strIds, String keywords) {
        // Disposes any request still running, so a slow earlier page cannot overwrite the
        // fragment's list after this one.
        mCompositeDisposable.clear();
        token = MyApplication.getInstance().getToken();
        if (typeId == -1) {
            getPersonData(page);
            return;
        } else if (typeId == -2) {
            getUserData(page, "user/relevant_exhibitions");
            return;
        } else if (typeId == -3) {
            getUserData(page, "user/collection_exhibitions");
            return;
        }
        // For typeId 0 on page 1, banners are fetched first and the list is requested only after
        // they arrive, so addBanner sees them. If the banner call errors, the list is still requested.
        if (typeId == 0 && page == 1) {
            // Requests banners with the fixed arguments 1 and 43 and Config.SOURCETOKEN; the
            // banner list reaches the fragment through initBanner before any list result.
            Disposable disposable = commRemote.getBanners(1, 43, Config.SOURCETOKEN).subscribeOn(mScheduler.io()).observeOn(mScheduler.ui()).subscribeWith(
                    new DisposableObserver<CommonResponse<List<BannerItem>>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<List<BannerItem>> response) {

                            view.initBanner(response.getData());
                            getIndexData(page, strIds, keywords);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            getIndexData(page, strIds, keywords);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            mCompositeDisposable.add(disposable);
        } else {
            getIndexData(page, strIds, keywords);
        }
    }


    /**
     * Loads one page of Config.pageSize rows filtered by keywords, strIds and typeId; response
     * codes other than SUCCESS and NEEDLOGIN reach the view as nothing, and network errors are
     * only printed.
     */
    public void getIndexData(int page, String strIds, String keywords) {
        Disposable disposable = repositity.getKnowledge(keywords, strIds, typeId, page, Config.pageSize, token).subscribeOn(mScheduler.io()).observeOn(mScheduler.ui()).subscribeWith(
                new DisposableObserver<CommonListResponse<ExhibitionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ExhibitionItem> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {

                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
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
     * Lists the exhibitions belonging to userId page by page, with the same response handling as
     * getIndexData.
     */
    public void getPersonData(int page) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.getPersonExhibitionList(userId, page, Config.pageSize, token).subscribeOn(mScheduler.io()).observeOn(mScheduler.ui()).subscribeWith(
                new DisposableObserver<CommonListResponse<ExhibitionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ExhibitionItem> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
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
     * Fetches a user-related exhibition list from the relative path given in url; getData passes
     * one of two paths, for typeId -2 and -3.
     */
    public void getUserData(int page, String url) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.getUserExhibitionList(url, page, Config.pageSize, token).subscribeOn(mScheduler.io()).observeOn(mScheduler.ui()).subscribeWith(
                new DisposableObserver<CommonListResponse<ExhibitionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ExhibitionItem> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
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

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes all pending requests; the fragment calls this from onDestroy.
        mCompositeDisposable.clear();
    }
}
