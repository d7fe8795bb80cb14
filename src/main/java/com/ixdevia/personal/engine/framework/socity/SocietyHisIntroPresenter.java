/*
 * Loads one SocietyHisIntro record from the path given at construction and shows it in
 * SocietyHistoryIntroFra. Unlike the list presenters, loading starts from subscribe, which the
 * fragment calls from onActivityCreated, and getData is private. The request uses the inherited
 * token on the io scheduler, and the reply is handled on the ui scheduler. SUCCESS goes to
 * showDetail even with null data, NEEDLOGIN goes to quiteLogin, and other codes and errors go to
 * misDialog.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.SocietyHisIntro;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class SocietyHisIntroPresenter extends BasePre implements BasePresenter {

    SocietyHistoryIntroFra view;
    SocietyRepositity repositity;
    /**
     * A path such as "society/history" or "society/rule", passed unchanged to getSocietyHis.
     */
    String url;

    public SocietyHisIntroPresenter(SocietyHistoryIntroFra view, SocietyRepositity repositity, String url) {
        this.view = view;
        this.repositity= repositity;
        this.url= url;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        getData();
    }

    @Override
    public void unsubscribe() {
    }

    private void getData() {
        Disposable disposable= repositity.getSocietyHis(url,token).subscribeOn(mScheduler.io())
          .observeOn(mScheduler.ui())
          .subscribeWith(new DisposableObserver<CommonResponse<SocietyHisIntro>>() {
              @Override
              public void onNext(@NonNull CommonResponse<SocietyHisIntro> listCommonResponse) {
                  // There is no null-data check here; showDetail copes with null by only hiding
                  // the progress overlay.
                  if (listCommonResponse.getCode()== Constant.Code.SUCCESS){
                      view.showDetail(listCommonResponse.getData());
                  }else  if (listCommonResponse.getCode()==Constant.Code.NEEDLOGIN){
                      view.quiteLogin();
                  } else {
                      view.misDialog(listCommonResponse.getMessage());
                  }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                  e.printStackTrace();
                  // A request error shows a fixed "network error, please reload" message and hides
                  // the overlay through misDialog.
                  view.misDialog("网路错误，请重新加载");
              }

              @Override
              public void onComplete() {

              }
          });
        mCompositeDisposable.add(disposable);
    }
}
