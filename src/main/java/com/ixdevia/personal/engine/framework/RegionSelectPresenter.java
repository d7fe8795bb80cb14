/*
 * Presenter for the region picker: reads region lists and child counts from the RegionLocalData
 * singleton on the io scheduler and delivers them on the ui scheduler to RegionSelectActivity.
 * getRegion loads a parent's children into initMeRegion, getProvince chooses between drilling down
 * and finishing, and getCity fetches cities remotely into initCity. Only getCity's subscription is
 * stored in mCompositeDisposable; the two local queries keep no Disposable.
 */
package com.ixdevia.personal.engine.framework;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.localdata.RegionLocalData;
import com.ixdevia.personal.engine.data.model.City;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyRegion;
import com.ixdevia.personal.engine.data.remote.CommRemote;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class RegionSelectPresenter extends  BasePre{
    RegionSelectActivity view;
    CommRemote commRemote;
    RegionLocalData localData;
    /**
     * The implicit super() runs BasePre.init first, so mScheduler and mCompositeDisposable exist
     * before any method here uses them.
     */
    public RegionSelectPresenter(RegionSelectActivity view, CommRemote commRemote){
        this.view = view;
        this.commRemote = commRemote;
        localData = RegionLocalData.getInstance();
    }

    @SuppressLint("CheckResult")
    public void getProvince(MyRegion region){
        localData.getChildCount(region.getRegion_id())
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribe(integer -> {
                    if(integer==0){
                        view.finishSelect(region);
                    }else {
                        view.viewChild(region);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getRegion(int region_id) {
        localData.getRegions(region_id)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribe( regions -> {
                    view.initMeRegion(regions);
                });

    }


    /**
     * Clears earlier city requests first, so an older response cannot arrive after a newer one.
     * The path is built from the id, e.g. 12 gives "entity/cities_by_province/12", and the request
     * uses Config.SOURCETOKEN rather than the session token. Responses whose code is not SUCCESS
     * are dropped and errors are only printed, so the view gets no callback in either case.
     */
    public void getCity(int provinceId){
        mCompositeDisposable.clear();
        Disposable disposable = commRemote.getCitys("entity/cities_by_province/"+provinceId,Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<City>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<City>> listCommonResponse) {
                        if(listCommonResponse.getCode()== Constant.Code.SUCCESS){
                            view.initCity(listCommonResponse.getData());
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
