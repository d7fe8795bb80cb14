/*
 * Loads video and video-series lists for two list fragments, then pushes the results to whichever
 * fragment the constructor received. getData is the single entry point the fragments call. A
 * typeId from -1 to -5 routes it to one of the personal or user list loaders, and any other typeId
 * runs the general search. Every loader first clears the shared composite disposable, then
 * requests one page of 10 items with the inherited token on the io scheduler and handles the
 * response on the ui scheduler. Response codes map to showResult, quiteLogin or a dialog on the
 * fragment, and unsubscribe cancels whatever request is still pending.
 */
package com.ixdevia.personal.engine.framework.video;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.VideoData;
import com.ixdevia.personal.engine.data.model.VideoItem;
import com.ixdevia.personal.engine.data.model.VideoSeries;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

public class VideoOnePresenter extends BasePre implements VideoContract.VideoListPre {
    VideoRepositity repositity;
    /**
     * Each constructor sets only one of view and sericeview and leaves the other null, so the
     * typeId given must route responses to the fragment that was passed in.
     */
    VideoOneFragment view;
    VideoSericesFragment sericeview;
    /**
     * In getData, -1 to -5 select the list loaders, and any other value is sent to the general
     * search as the type filter.
     */
    int typeId;
    /**
     * Only the personal list loaders for typeId -1 and -2 read this value.
     */
    int userId;
    public VideoOnePresenter(VideoRepositity repositity, VideoOneFragment fragment,int userId, int typeId){
        this.repositity=repositity;
        this.view=fragment;
        this.typeId=typeId;
        this.userId=userId;
        // Registering here gives the fragment its presenter before it can call getData from
        // onResume or the refresh listeners.
        fragment.setPresenter(this);
    }
    public VideoOnePresenter(VideoRepositity repositity, VideoSericesFragment fragment, int userId, int typeId){
        this.repositity=repositity;
        this.sericeview=fragment;
        this.typeId=typeId;
        this.userId=userId;
        fragment.setPresenter(this);
    }

    @Override
    public void getData(int page,String strIds,String keywords,int sortTypeId) {
        // Negative type ids select personal or user lists instead of the general video search
        if (typeId==-1){
            getPersonVideoList(page);
            return;
        }else if (typeId==-2){
            getPersonSericeList(page);
            return;
        }else if (typeId==-3){
            getUserVideoList(page,"user/relevant_videos");
            return;
        }else if (typeId==-4){
            getUserVideoList(page,"user/collection_videos");
            return;
        }else if (typeId==-5){
            getUserVideoSericesList(page,"user/collection_series");
            return;
        }
        // Clearing first disposes any request still in flight, so after a quick refresh followed
        // by a load-more, only the second response reaches the view.
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++"+typeId);
                // The leading 0 and the page size of 10 are fixed, while keywords, strIds and
                // sortTypeId come straight from the fragment's filter state.
                Disposable disposable = repositity.getVideoItems(0,keywords,strIds,typeId,sortTypeId,page,10,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<VideoData>>() {
            @Override
            public void onNext(@NonNull CommonResponse<VideoData> values) {
                if (values.getCode() == Constant.Code.SUCCESS) {
                    VideoData data=values.getData();
                    // A success code with no body still shows the fixed error dialog, and which
                    // fragment shows it depends on typeId being 1, not on the search type.
                    if (data==null){
                        if (typeId==1)
                        view.showDialog("加载错误");
                        else
                            sericeview.showDialog("加载错误");
                        return;
                    }
                    // The response's search type, not typeId, decides the list: 1 sends the videos
                    // to the video fragment, and any other value sends the series to the series
                    // fragment.
                    if (data.getSearch_type_id()==1)
                    view.showResult(data.getVideos());
                    else
                        sericeview.showResult(data.getSeries());
                }  else if (values.getCode()==Constant.Code.NEEDLOGIN){
                    // NEEDLOGIN hands control to the fragment's quiteLogin, and every other
                    // non-success code shows the server message in a dialog.
                    if (typeId==1)
                        view.quiteLogin();
                    else
                        sericeview.quiteLogin();
                }else {
                    if (typeId==1)
                        view.showDialog(values.getMessage());
                    else
                        sericeview.showDialog(values.getMessage());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures are printed and reported to the view through showDialog.
                e.printStackTrace();
                if (typeId==1)
                    view.showDialog("加载错误");
                else
                    sericeview.showDialog("加载错误");
            }

            @Override
            public void onComplete() {

            }
        });
        // Adding the subscription lets the next clear or unsubscribe dispose it.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Loads one page of userId's videos (typeId -1) into the video fragment; codes other than
     * success and NEEDLOGIN are ignored and errors are only printed, so in those cases the view
     * gets no callback.
     */
    public void getPersonVideoList(int page) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.personVideoList(userId, page, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<VideoItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<VideoItem> values) {
                        if (values.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(values.getData());
                        } else if (values.getCode()==Constant.Code.NEEDLOGIN){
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
     * Shared by typeId -3 and -4, where uri names the endpoint; it handles responses the same way
     * as the personal video list and sends no userId.
     */
    public void getUserVideoList(int page,String uri) {
        mCompositeDisposable.clear();
        Disposable disposable = repositity.userVideoList(uri,page, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<VideoItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<VideoItem> values) {
                        if (values.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(values.getData());
                        } else if (values.getCode()==Constant.Code.NEEDLOGIN){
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
     * Series counterpart of getUserVideoList for typeId -5, reporting to sericeview; unknown codes
     * and errors produce no view callback.
     */
    public void getUserVideoSericesList(int page, String uri) {
        mCompositeDisposable.clear();
        Disposable disposable = repositity.userVideoSericeList(uri,page, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<VideoSeries>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<VideoSeries> values) {
                        if (values.getCode() == Constant.Code.SUCCESS) {
                            sericeview.showResult(values.getData());
                        } else if (values.getCode()==Constant.Code.NEEDLOGIN){
                            sericeview.quiteLogin();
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
     * Loads one page of userId's series (typeId -2), and unlike the video loaders it passes any
     * code besides success and NEEDLOGIN to misDialog with the server message.
     */
    public void getPersonSericeList(int page) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.personVideoSeries(userId, page, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<VideoSeries>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<VideoSeries> values) {
                        if (values.getCode() == Constant.Code.SUCCESS) {
                            sericeview.showResult(values.getData());
                        } else if (values.getCode()==Constant.Code.NEEDLOGIN){
                            sericeview.quiteLogin();
                        } else
                            sericeview.misDialog(values.getMessage());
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
     * Fetches series through userVideoSERIES with no uri or userId, using the same code handling
     * as getPersonSericeList; getData does not route to it.
     */
    public void getUserSericeList(int page) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.userVideoSERIES(page, 10, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<VideoSeries>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<VideoSeries> values) {
                        if (values.getCode() == Constant.Code.SUCCESS) {
                            sericeview.showResult(values.getData());
                        } else if (values.getCode()==Constant.Code.NEEDLOGIN){
                            sericeview.quiteLogin();
                        } else
                            sericeview.misDialog(values.getMessage());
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
        // Disposes the pending request so its callbacks cannot reach a fragment that is being
        // destroyed.
        mCompositeDisposable.clear();
    }
}
