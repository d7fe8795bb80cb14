/*
 * Loads council groups for SocietyCouncilFragment and flattens them into one list of CouncilItem.
 * The constructor registers itself with the fragment through setPresenter. getData runs on first
 * display and on each pull-to-refresh; it requests with the inherited token on the io scheduler
 * and handles the reply on the ui scheduler. A success reply is flattened and passed to showResult
 * even when empty, so the fragment can show its empty panel. NEEDLOGIN goes to quiteLogin, and
 * other codes and errors go to misDialog.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.CouncilData;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.CouncilItem;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SocietyCouncilPresenter extends BasePre implements SocietyContract.IndexSocietyPre {

    SocietyCouncilFragment view;
    SocietyRepositity repositity;

    public SocietyCouncilPresenter(SocietyCouncilFragment view, SocietyRepositity repositity) {
        this.view = view;
        this.repositity= repositity;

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
    public void getData() {
        Disposable disposable= repositity.getSocietyCouncil(token).subscribeOn(mScheduler.io())
          .observeOn(mScheduler.ui())
          .subscribeWith(new DisposableObserver<CommonResponse<List<CouncilData>>>() {
              @Override
              public void onNext(@NonNull CommonResponse<List<CouncilData>> listCommonResponse) {
                  if (listCommonResponse.getCode()== Constant.Code.SUCCESS){
                      // The flattened list keeps group order. For example, groups with 2 councils,
                      // a null list and 3 councils give one list of 5.
                      List<CouncilItem> councilItems= new ArrayList<>();
                      for (CouncilData d: listCommonResponse.getData()){
                          // Groups whose councils list is null are skipped rather than added.
                          if (d.getCouncils()!=null) councilItems.addAll(d.getCouncils());
                      }
                      view.showResult(councilItems);
                  }else  if (listCommonResponse.getCode()==Constant.Code.NEEDLOGIN){
                    view.quiteLogin();
                  } else {
                      view.misDialog(listCommonResponse.getMessage());
                  }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                  e.printStackTrace();
                  view.misDialog("网路错误，请重新加载");
              }

              @Override
              public void onComplete() {

              }
          });
        // Each call adds one entry; unsubscribe, called from onDestroyView, clears them all.
        mCompositeDisposable.add(disposable);
    }
}
