/*
 * Drives the first add-activity screen. It loads the join detail for one activity, saves the
 * user's form and reloads, submits a voucher request, and compresses and uploads photos. Network
 * calls run on the io scheduler and report on the ui scheduler, and every subscription is added to
 * the inherited composite disposable, which unsubscribe clears. Photo upload is a chain: compress
 * hands the output file to unPhotoOss, which reuses or fetches an OssKey, and updateOss then puts
 * the image and reports its generated name to the view. The token and user used in requests are
 * inherited from BasePre.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.OssServiceUtil;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.ActionUserInfo;
import com.ixdevia.personal.engine.data.model.request.VoucherRequest;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.view.fragment.AddActionFirstFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ActionAddPresenter extends BasePre implements ActionContract.ActionAddUserInfoPre {


    private AddActionFirstFragment view;
    private ActionRepositity repositity;
    /**
     * Activity id fixed at construction. It builds the detail path and is written into the saved
     * form.
     */
    private int id;
    /**
     * Used only to fetch the OssKey, and built from the fragment's context in the constructor.
     */
    CommRemote commRemote;

    public ActionAddPresenter(AddActionFirstFragment view, ActionRepositity repositity, int id) {
        this.view = view;
        this.repositity = repositity;
        this.id = id;
        this.commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        // Registers this presenter with the fragment, so creating the presenter is enough to wire
        // the pair.
        this.view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every request added so far but keeps the container usable, so the
        // presenter can still issue new requests afterwards.
        mCompositeDisposable.clear();
    }

    /**
     * The type only selects the callback: 0 reports through showResult, and any other value
     * reports through showSuccess with a message. subInfo calls this with 1 after a successful
     * save.
     */
    public void getData(int type) {
        // The path is built from the field id, so id 42 requests "activity/apply/42".
        Disposable disposable = repositity.getActionJoinDetail("activity/apply/" + id, token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<CommonResponse<ActionJoinDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ActionJoinDetail> actionDetailCommonResponse) {
                        if (actionDetailCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            if (type == 0)
                                view.showResult(actionDetailCommonResponse.getData());
                            else
                                view.showSuccess(actionDetailCommonResponse.getData(), "");
                        } else {
                            // On a failure code, type 0 gets null with no message, while other
                            // types get the server message alongside null data.
                            if (type == 0)
                                view.showResult(null);
                            else
                                view.showSuccess(null, actionDetailCommonResponse.getMessage());

                        }
                    }

                    // Network errors are reported to the view in the same way as a server failure.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        if (type == 0)
                            view.showResult(null);
                        else
                            view.showSuccess(null, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void subInfo(ActionUserInfo result) {
        view.showDialog();
        // The activity id and the current user id are written into the caller's object before
        // serialising, overwriting any values it already held.
        result.setActivity_id(id);
        result.setUser_id(user.getUser_id());
        String json = new Gson().toJson(result);
        // Gson turns the object into JSON, which is sent as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.upInfo("activity/save_info", body, token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson actionDetailCommonResponse) {
                        if (actionDetailCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            // A successful save is followed by a fresh load of the join detail,
                            // reported with type 1 through showSuccess.
                            getData(1);
                        } else {
                            view.misDialog(actionDetailCommonResponse.getMessage());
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
     * Set by the first successful key fetch and reused by every later upload from this presenter.
     * Nothing in this class resets it.
     */
    OssKey ossKey;

    public void unPhotoOss(String url, final int type) {
        // An empty path ends the call before any dialog appears. equals is called on url, so url
        // must not be null.
        if (url.equals(""))
            return;
        view.showDialog();
        // With a cached key the upload starts at once and no key request is made.
        if (ossKey != null) {
            updateOss(ossKey, url, type);
            return;
        }
        Disposable disposable = commRemote.getOsskey(token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<OssKey> ossKeyCommonResponse) {
                        if (ossKeyCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            if (ossKeyCommonResponse.getData() != null) {
                                // The key is cached only when the response carries data. A success
                                // code with null data is treated like a failure code: misDialog
                                // gets the server message.
                                ossKey = ossKeyCommonResponse.getData();
                                updateOss(ossKeyCommonResponse.getData(), url, type);
                            } else
                                view.misDialog(ossKeyCommonResponse.getMessage());
                        } else
                            view.misDialog(ossKeyCommonResponse.getMessage());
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
     * The id parameter, not the field, becomes activity_id and is handed to showfinish, so the
     * caller chooses the activity here.
     */
    public void subResult(int id) {
        view.showDialog();
        VoucherRequest voucherRequest = new VoucherRequest();
        // Only the activity id is set; every other field is serialised with VoucherRequest's
        // defaults.
        voucherRequest.setActivity_id(id);
        String json = new Gson().toJson(voucherRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.saveVouchar(body, token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson actionDetailCommonResponse) {
                        if (actionDetailCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showfinish(id);
                        } else {
                            view.misDialog(actionDetailCommonResponse.getMessage());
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
     * Configures the shared OssServiceUtil instance with the key, names the object from a random
     * UUID plus ".jpg", and starts an asynchronous put of the local file at url. The result
     * callback is installed before the put starts. It passes the generated name, the result and
     * the caller's type to showPhoto.
     */
    public void updateOss(OssKey osskey, String url, int type) {
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        ossServiceUtil.init(osskey, "");
        // A fresh UUID on each call means repeated uploads of the same file get different object
        // names.
        String imgUrl = ossServiceUtil.getPackage(UUID.randomUUID() + ".jpg");
        ossServiceUtil.setResultCallBack((request, result) -> {
            view.showPhoto(imgUrl, result, type);
        });
        ossServiceUtil.asyncPutImage(imgUrl, url);
    }


    /**
     * Compresses the image at url with Luban into the directory from getPath, then uploads the
     * output through unPhotoOss with the same type. ignoreBy(100) leaves files under 100 KB
     * uncompressed, and the filter excludes empty paths and .gif files from compression.
     */
    public void compress(String url, final int type) {
        Luban.with(view.getActivity())
                .load(new File(url))
                .putGear(1)
                .ignoreBy(100)
                .setTargetDir(getPath(view.getActivity()))
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The dialog appears only now, inside unPhotoOss, so nothing is shown
                        // while compression runs.
                        unPhotoOss(file.getAbsolutePath(), type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only printed: the view gets no callback and no
                        // upload happens.
                        e.printStackTrace();
                    }
                }).launch();
    }

    /**
     * Nothing is loaded on subscribe, so the view must call getData or the other methods itself.
     */
    @Override
    public void subscribe() {

    }
}
