/*
 * Drives the company-registration screen's network work: it sends the finished company
 * registration, requests a verification code for a mobile number, and compresses and uploads
 * photos to OSS. Each request runs on the io scheduler, reports on the ui scheduler and is added
 * to the inherited mCompositeDisposable. The view gets showDialog before a request and misDialog
 * with the server or exception message on failure. Photo upload is a chain: compress hands the
 * compressed file to unPhotoOss, which fetches an OssKey only when none is cached, and updateOss
 * uploads the file under a random name and reports back through view.showPhoto. A successful
 * registration replaces the app-wide user and token and closes the earlier login-flow activities.
 */
package com.ixdevia.personal.engine.framework.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.OssServiceUtil;
import com.ixdevia.personal.engine.common.utils.UserHelp;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.request.CompanyRegisterInfo;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RegisterCompanyPresenter extends BasePre implements BasePresenter {

    /**
     * The fragment this presenter reports to; the constructor registers this presenter with it
     * through setPresenter.
     */
    RegisterCompanyFragment view;
    UserRepositity repositity;
    /**
     * Built in the constructor from the view's activity and used only for the OSS key request.
     */
    CommRemote commRemote;

    /**
     * Cached after the first successful key request so later uploads skip the fetch; it is never
     * cleared here, so one key serves the presenter's whole lifetime.
     */
    OssKey ossKey;
    /**
     * Subscription of the latest code request, kept on its own so getCode can cancel it; it is
     * also held in mCompositeDisposable.
     */
    private Disposable codeDisposable;

    /**
     * The view is expected to be attached to its activity, because the remote is obtained from
     * view.getActivity().
     */
    public RegisterCompanyPresenter(RegisterCompanyFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
        commRemote = RetrofitHelper.getInstance(view.getActivity()).getCommonData();
    }

    public void subInfo(CompanyRegisterInfo info) {
        view.showDialog();
        // The info is sent as its Gson JSON form, in a body typed application/json.
        String data = new Gson().toJson(info);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data);

        Disposable disposable = repositity.registerCompanyFinish(requestBody,Config.TOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<User>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<User> userCommonResponse) {
                        // Success needs both the success code and a non-null user; a success code
                        // with no data falls to the else branch and shows the server message.
                        if (userCommonResponse.getCode() == Constant.Code.SUCCESS && userCommonResponse.getData() != null) {
                            // The user and its access token become the app-wide session before any
                            // screen is closed or the view is told.
                            MyApplication.getInstance().setUser(userCommonResponse.getData());
                            String token = userCommonResponse.getData().getAccess_token();
                            MyApplication.getInstance().setToken(token);
                            // ext is optional; without it the stored user list is left as it was.
                            if (userCommonResponse.getData().getExt() != null) {
                                UserHelp.initUsers(userCommonResponse.getData(), view.getActivity());
                                repositity.saveUsers(userCommonResponse.getData().getExt());
                            }
                            // The three earlier screens of the login flow are closed so back
                            // navigation does not return to them after registration.
                            MyApplication.getInstance().closeActivity(SelectTypeActivity.class.getName());
                            MyApplication.getInstance().closeActivity(RegisterActivity.class.getName());
                            MyApplication.getInstance().closeActivity(LoginActivity.class.getName());
                            view.showSuccess(userCommonResponse.getData().getAccess_token(),userCommonResponse.getData().getUser_id());
                        } else {
                            view.misDialog(userCommonResponse.getMessage());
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


    /***
     * 获取OSS key
     */
    public void unPhotoOss(String data, int code) {
        // data must be non-null; an empty path returns before the dialog opens, so nothing is
        // uploaded.
        if (data.equals("")) {
            return;
        }
        view.showDialog();
        // With a cached key the upload starts at once; otherwise the key is fetched first, cached,
        // then used.
        if (ossKey != null) {
            updateOss(ossKey, data, code);
        } else {
            Disposable disposable = commRemote.getOsskey(token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<OssKey> infoCommonResponse) {
                            // Only a successful response with data starts the upload; any other
                            // response is dropped here.
                            if (infoCommonResponse.getCode() == Constant.Code.SUCCESS && infoCommonResponse.getData() != null) {
                                ossKey = infoCommonResponse.getData();
                                updateOss(infoCommonResponse.getData(), data, code);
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
    }

    /***
     * 上传图片
     * */
    public void updateOss(OssKey ossKey, String unPath, int position) {
        // The shared OssServiceUtil instance is re-initialised with the key on every upload.
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        ossServiceUtil.init(ossKey, "");
        // Each upload gets a fresh UUID name such as "<uuid>.jpg", turned into the object path by
        // getPackage, so two uploads do not share a name; the callback is set before the upload
        // starts so its result is not missed.
        String path = ossServiceUtil.getPackage(UUID.randomUUID() + ".jpg");
        ossServiceUtil.setResultCallBack((request, result) -> {
            // position carries the request code given to compress, handed back unchanged with the
            // object path and the result.
            view.showPhoto(path, result, position);
        });
        ossServiceUtil.asyncPutImage(path, unPath);
    }

    public void compress(String path, int request) {
        // Compression reports through callbacks; only onSuccess continues the chain, passing the
        // compressed file's path and the request code to unPhotoOss.
        Luban.with(view.getActivity())
                .load(new File(path))                     //传人要压缩的图片
                .putGear(1)        //设定压缩档次
                .ignoreBy(100)                     //不压缩的阈值，单位为K
                .setTargetDir(getPath(view.getActivity()))                    //缓存压缩图片路径
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))                 //设置压缩过滤器
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        unPhotoOss(file.getAbsolutePath(), request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    /**
     * Disposes an earlier code request first; a registration or key fetch still in flight is kept.
     */
    public void getCode(String mobile) {
        if (codeDisposable != null) {
            codeDisposable.dispose();
        }
        view.showDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("code_type_id", 10);
            object.put("mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the JSON fails, the exception is printed and the body carries whatever
        // fields were set before it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        // Sent with Config.SOURCETOKEN rather than the user token.
        Disposable disposable = repositity.getCode(requestBody,Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<String>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<String> value) {
                        if (value.getCode() == Constant.Code.SUCCESS) {
                            view.getCodeSuccess();
                        } else {
                            view.misDialog(value.getMessage());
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
        // Stored so the next getCode call can dispose this request.
        codeDisposable = disposable;
        mCompositeDisposable.add(disposable);
    }

    /**
     * Both BasePresenter hooks do nothing in this presenter.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }
}
