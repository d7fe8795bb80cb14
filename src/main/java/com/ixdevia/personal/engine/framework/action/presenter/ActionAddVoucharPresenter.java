/*
 * Backs the voucher screen. It submits a voucher request exactly as the caller built it and
 * uploads photos through the same compress, key and put chain as the first add screen. Requests
 * run on the io scheduler, report on the ui scheduler and are added to the inherited composite
 * disposable that unsubscribe clears. The OssKey is fetched on the first upload and kept on the
 * presenter for later ones. A key response carrying the need-login code sends the view to
 * quiteLogin instead of showing a message.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.OssServiceUtil;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.VoucherRequest;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.view.fragment.AddActionVousharFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ActionAddVoucharPresenter extends BasePre implements ActionContract.ActionAddVoucharPre {


    private AddActionVousharFragment view;
    private ActionRepositity repositity;
    /**
     * Used only to request the OssKey, and built from the fragment's context in the constructor.
     */
    CommRemote commRemote;

    public ActionAddVoucharPresenter(AddActionVousharFragment view, ActionRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        this.commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        // Registers this presenter with the fragment, so constructing it completes the wiring.
        this.view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }


    @Override
    public void subInfo(VoucherRequest result) {
        // No id or user is written into the request, so the caller must fill every field before
        // calling.
        view.showDialog();
        String json = new Gson().toJson(result);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.saveVouchar(body, token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson actionDetailCommonResponse) {
                        if (actionDetailCommonResponse.getCode() == Constant.Code.SUCCESS) {
                            // Success is reported through showsuccess with no data. Server
                            // failures and network errors both go to misDialog with a message.
                            view.showsuccess();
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
     * Set on the first key response that has a success code and data, then reused by every later
     * upload from this presenter.
     */
    OssKey ossKey;

    public void unPhotoOss(String url, final int type) {
        // An empty path returns before the dialog is shown.
        if (url.equals(""))
            return;
        view.showDialog();
        if (ossKey != null) {
            updateOss(ossKey, url, type);
            return;
        }
        Disposable disposable = commRemote.getOsskey(token).subscribeOn(mScheduler.io()).
                observeOn(mScheduler.ui()).
                subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<OssKey> ossKeyCommonResponse) {
                        // Both conditions must hold to cache and upload. A success code with null
                        // data falls to the else branch, where the code is checked against the
                        // need-login code.
                        if (ossKeyCommonResponse.getCode() == Constant.Code.SUCCESS && ossKeyCommonResponse.getData() != null) {
                            ossKey = ossKeyCommonResponse.getData();
                            updateOss(ossKeyCommonResponse.getData(), url, type);
                        } else {
                            // On failure nothing is cached, so the next upload fetches the key again.
                            int code = ossKeyCommonResponse.getCode();
                            int needLoginCode = Constant.Code.NEEDLOGIN;
                            // The need-login code triggers quiteLogin with no message; any other
                            // code shows the server message through misDialog.
                            if (code == needLoginCode) {
                                view.quiteLogin();
                            } else {
                                view.misDialog(ossKeyCommonResponse.getMessage());
                            }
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
     * The shared OssServiceUtil is configured with the key and a UUID-based ".jpg" name is
     * generated. Next, the callback that forwards the name, the result and the type to showPhoto
     * is set, and only then does the asynchronous put of url start.
     */
    public void updateOss(OssKey osskey, String url, int type) {
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        ossServiceUtil.init(osskey, "");
        String imgUrl = ossServiceUtil.getPackage(UUID.randomUUID() + ".jpg");
        ossServiceUtil.setResultCallBack((request, result) -> {
            view.showPhoto(imgUrl, result, type);
        });
        ossServiceUtil.asyncPutImage(imgUrl, url);
    }


    /**
     * Luban leaves files under 100 KB uncompressed, and the filter excludes empty paths and .gif
     * files. The output file goes to unPhotoOss with the caller's type.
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
                        unPhotoOss(file.getAbsolutePath(), type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression errors are only printed, so no dialog opens and the view is
                        // not told.
                        e.printStackTrace();
                    }
                }).launch();
    }

    @Override
    public void subscribe() {

    }
}
