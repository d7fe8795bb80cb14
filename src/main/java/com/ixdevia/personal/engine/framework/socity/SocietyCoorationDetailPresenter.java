/*
 * Fetches one Cooperation record, named by the url given at construction, for
 * SocietyCooperationDetailFragment. It follows the same flow as the list presenter. The
 * constructor registers itself with the view, and getData requests the record with the inherited
 * token on the io scheduler, then branches on the reply code on the ui scheduler. Success with
 * data goes to showResult, NEEDLOGIN goes to quiteLogin, and the rest goes to misDialog.
 * unsubscribe clears every request still pending.
 */
package com.ixdevia.personal.engine.framework.socity;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.Cooperation;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class SocietyCoorationDetailPresenter extends BasePre implements SocietyContract.IndexSocietyPre {

    SocietyCooperationDetailFragment view;
    SocietyRepositity repositity;
    /**
     * Passed as is to getCooperationDetail with the token; it is never changed after construction.
     */
    String url;

    public SocietyCoorationDetailPresenter(SocietyCooperationDetailFragment view, SocietyRepositity repositity,String url) {
        this.view = view;
        this.repositity= repositity;
        this.url= url;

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

        Disposable disposable = repositity.getCooperationDetail(url,token).subscribeOn(mScheduler.io())
          .observeOn(mScheduler.ui())
          .subscribeWith(new DisposableObserver<CommonResponse<Cooperation>>() {
              @Override
              public void onNext(@NonNull CommonResponse<Cooperation> listCommonResponse) {
                  // If the code is SUCCESS but the data is null, neither of the first two branches
                  // matches, so the view gets misDialog instead of showResult(null).
                  if (listCommonResponse.getCode()== Constant.Code.SUCCESS&&listCommonResponse.getData()!=null){
                      view.showResult(listCommonResponse.getData());

                  }else if (listCommonResponse.getCode()==Constant.Code.NEEDLOGIN){
                      view.quiteLogin();
                  }
                  else {
                      view.misDialog(listCommonResponse.getMessage());
                  }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                  e.printStackTrace();
                  // Errors show a fixed "network error, please reload" message through the same
                  // misDialog path as failed replies.
                  view.misDialog("网路错误，请重新加载");
              }

              @Override
              public void onComplete() {

              }
          });
        // Tracked so that unsubscribe cancels this request if the view goes away before the reply
        // arrives.
        mCompositeDisposable.add(disposable);
    }
}
