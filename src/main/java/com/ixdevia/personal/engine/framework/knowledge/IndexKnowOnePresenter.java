/*
 * Loads one tab of knowledge articles into an IndexKnowOneFragment and picks the source from
 * typeId: the user's own posts, related or collected articles, or a category list. For typeId 0 on
 * page 1 it first fetches banners and starts the category list only once that request answers or
 * fails. Every request runs on the io scheduler, delivers on the ui scheduler and is added to
 * mCompositeDisposable. unsubscribe clears that composite.
 */
package com.ixdevia.personal.engine.framework.knowledge;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class IndexKnowOnePresenter extends BasePre implements KnowledgeContract.IndexKnowPre {
    KnowledgeRepositity repositity;
    IndexKnowOneFragment view;
    /**
     * Source selector: -1 gives the user's own posts, -2 related and -3 collected; any other value
     * is passed to the repository as a category id, and 0 also adds a banner on page 1.
     */
    int typeId;
    CommRemote commRemote;
    /**
     * Read only by the typeId -1 path, where it picks whose posts to load.
     */
    int userId;

    public IndexKnowOnePresenter(@NonNull KnowledgeRepositity homeRepository,
                                 @NonNull IndexKnowOneFragment kView,int u,int t) {
        repositity = homeRepository;
        view = kView;
        typeId=t;
        userId=u;
        // Used only for the banner request.
        commRemote=RetrofitHelper.getInstance(view.getContext()).getCommonData();
        // Registers this presenter with the fragment, so the view exists before any data call.
        view.setPresenter(this);
    }


    @Override
    public void getData(int page,String h,String l){
        // Re-read on every call so the loaders below use the current login token rather than the
        // one held since construction.
        token=MyApplication.getInstance().getToken();
        if(typeId==-1){//用户发布的
            getData(page);
        }else if(typeId==-2){//相关的
            getUserData(page,"user/relevant_articles");
        }else if(typeId==-3){//收藏的
            getUserData(page,"user/collection_articles");
        }else if(typeId==0&&page==1){
            Disposable disposable = commRemote.getBanners(1,42,Config.SOURCETOKEN).subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui()).subscribeWith(new DisposableObserver<CommonResponse<List<BannerItem>>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<List<BannerItem>> result) {
                            view.initBanner(result.getData());
                            // The list request starts inside the banner callback, so the banner is
                            // set up before the first page of articles arrives.
                            getIndexData(page,h,l);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            // A failed banner request still loads the list.
                            getIndexData(page,h,l);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Kept in the composite so unsubscribe can cancel a pending banner request.
            mCompositeDisposable.add(disposable);
        }else {
            getIndexData(page,h,l);
        }



    }
    /**
     * 分类文章列表
     */
    public void getIndexData(int page,String h,String l) {
        // The composite is not cleared here, because on the banner path this runs from inside the
        // banner observer, whose disposable is still held in the composite.
        Disposable disposable = repositity.getKnowledge(l,h,typeId,page, Config.pageSize, token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<ArticItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ArticItem> reslut) {

                        // Other response codes are dropped without notice, and onError only prints
                        // the stack trace, so the view gets no failure callback.
                        if (reslut.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(reslut.getData());
                        }else if(reslut.getCode() == Constant.Code.NEEDLOGIN){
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
     * 用户发布数据
     */
    public void getData(int page) {
        // Clearing first cancels any earlier pending load, so a late response for an older page
        // cannot reach the view after this one.
        mCompositeDisposable.clear();
        Disposable disposable = repositity.getPresonKnowledge(userId,page, Config.pageSize, token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<ArticItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ArticItem> result) {

                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(result.getData());
                        }else if(result.getCode() == Constant.Code.NEEDLOGIN){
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
    /**相关或收藏**/
    public void getUserData(int page,String url){
        mCompositeDisposable.clear();
        // url is the relative path picked in getData, either the related or the collection
        // endpoint, so both lists share this observer.
        Disposable disposable = repositity.getUserKnowledge(url,page,Config.pageSize, token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<ArticItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ArticItem> result) {
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(result.getData());
                        }else if(result.getCode() == Constant.Code.NEEDLOGIN){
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
    public void unsubscribe() {
        // Disposes all pending requests so no callback reaches the fragment after it is torn down.
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }


}
