/*
 * Saves invoice information for one activity and picks the next step from the price given at
 * construction. subInfo stamps the activity id and posts the invoice. On success it either reports
 * the id and price to the view or, for a price of zero, chains subResult to submit a voucher
 * request and finish. Requests run on the io scheduler, report on the ui scheduler and are tracked
 * in the inherited composite disposable.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActionBill;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.VoucherRequest;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.view.fragment.AddBillInfoFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActionBillAddPresenter extends BasePre implements ActionContract.ActionAddBillInfoPre {


    private AddBillInfoFragment view;
    private ActionRepositity repositity;
    private int id;
    /**
     * subInfo compares this with exact equality against 0. A price of 0.0 or -0.0 takes the
     * voucher path, and any other value, even 0.01, goes to showSuccess.
     */
    double price;

    public ActionBillAddPresenter(AddBillInfoFragment view, ActionRepositity repositity, int id,double price) {
        this.view = view;
        this.repositity = repositity;
        this.id = id;
        this.price=price;
        this.view.setPresenter(this);
    }

    /**
     * Clears the pending requests of this presenter.
     */
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void subInfo(ActionBill result) {
        view.showDialog();
        // Overwrites any activity id already in the caller's object with the presenter's id.
        result.setActivity_id(id);
        String json = new Gson().toJson(result);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.upInfo("activity/save_invoice", body, token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson gson) {
                        if (gson.getCode() == Constant.Code.SUCCESS) {
                            // Example: a price of 0 sends a second request through subResult,
                            // while a price of 150.0 calls showSuccess(id, 150.0) with no further
                            // request.
                            if(price==0){
                                subResult();
                            }else{
                                view.showSuccess( id, price);
                            }
                        } else {
                            // Server failures are shown with the server message. Network errors
                            // are shown with the error message.
                            view.showDialog(gson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * subInfo calls this after a successful save with a zero price. It opens no dialog of its own
     * and relies on the one shown by subInfo.
     */
    public void subResult() {
        VoucherRequest voucherRequest = new VoucherRequest();
        // Only the activity id is set in the voucher request.
        voucherRequest.setActivity_id(id);
        String json = new Gson().toJson(voucherRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.saveVouchar(body, token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson actionDetailCommonResponse) {
                        if (actionDetailCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            // A successful voucher save ends the flow with showfinish for this
                            // activity; a failure shows the server message through showDialog.
                            view.showfinish(id);
                        } else {
                            view.showDialog(actionDetailCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showDialog(e.getMessage());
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
}
