/*
 * Loads and saves the registering user's profile and uploads profile photos for the fragment
 * passed to the constructor. getData and subInfo each make one repository call with the inherited
 * token. The work runs on the io scheduler, and the results come back to the fragment on the ui
 * scheduler. subInfo also copies the saved fields into the application's cached user. Photos flow
 * from compress to unPhotoOss to updateOss: Luban shrinks the picked file, an OSS key is fetched
 * once and kept in ossKey, and the upload callback hands the object name, URL and the caller's
 * request code to view.showPhoto.
 */
package com.ixdevia.personal.engine.framework.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.OssServiceUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.UserInfo;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RegisterInfoPresenter extends BasePre implements LoginContract.RegisterPersonInfoPre {


    RegisterPersonInfoFragment view;
    UserRepositity repositity;
    CommRemote commRemote;

    /**
     * The wiring runs both ways: the fragment receives this presenter through setPresenter, and
     * the presenter keeps the fragment for every callback. The fragment's activity is also what
     * RetrofitHelper is looked up with here.
     */
    public RegisterInfoPresenter(RegisterPersonInfoFragment fragment , UserRepositity repositity){
        view = fragment;
        this.repositity = repositity;
        view.setPresenter(this);
        commRemote = RetrofitHelper.getInstance(fragment.getActivity()).getCommonData();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getData() {

        // Each Disposable made in this class goes into mCompositeDisposable, so it can be disposed
        // together with the presenter's other requests.
        Disposable disposable = repositity.getPresonInfo(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<UserInfo>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<UserInfo> response) {
                        if(response.getCode() ==  Constant.Code.SUCCESS){
                            view.initInfo(response.getData());
                        }else {
                            // Any non-success code, like a transport error below, ends in
                            // initInfo(null), so the fragment has to accept null as the result.
                            view.initInfo(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.initInfo(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void subInfo(UserInfo userInfo) {
        view.showDialog();
        // The whole UserInfo is serialised with default Gson settings, so null fields are left out
        // of the JSON body.
        Gson gson=new Gson();
        String userGson=gson.toJson(userInfo);
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),userGson);

        // Posted to the relative path person/save_info, and the reply is parsed as UpGson rather
        // than CommonResponse.
        Disposable disposable = repositity.savePersonInfo("person/save_info",body,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        if(upGson.getCode() == Constant.Code.SUCCESS){
                            // The cached user is updated only when it exists and has an ext. The
                            // server save still counts as success, and regiserSuccess runs either
                            // way.
                            if(user != null && user.getExt() != null) {
                                UserExt userExt = user.getExt();
                                userExt.setHead_image_path(userInfo.getHead_image_path());
                                userExt.setEmail(userInfo.getEmail());
                                userExt.setPossie(userInfo.getPossie());
                                userExt.setUser_name(userInfo.getName());
                                // The same user object is set back on the application and its ext
                                // is persisted through the repository, so the in-memory and stored
                                // copies both carry the new head image, email, possie and name.
                                MyApplication.getInstance().setUser(user);
                                repositity.saveUsers(userExt);
                            }
                            view.regiserSuccess();
                        }else if(upGson.getCode() == Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else {
                            view.misDialog(upGson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Transport failures show the throwable's own message, which may be null.
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Holds the OSS key for this presenter. It is filled on the first successful key request,
     * reused for later uploads, and never cleared here.
     */
    OssKey ossKey;
    @Override
    public void unPhotoOss(final String path, final int request) {
        if(path.equals(""))return;
        view.showDialog();
        // With a cached key the upload starts at once. Otherwise the key request below runs first,
        // and the upload starts from its onNext.
        if(ossKey != null){
            updateOss(ossKey,path,request);
        }else {
            Disposable disposable = commRemote.getOsskey(token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {

                        @Override
                        public void onNext(@NonNull CommonResponse<OssKey> responseResponse) {
                            // A key is cached only when the reply has both a success code and a
                            // non-null payload. A bad reply leaves ossKey null, so the next call
                            // asks again.
                            if(responseResponse.getCode() == Constant.Code.SUCCESS && responseResponse.getData() != null) {
                                ossKey = responseResponse.getData();
                                updateOss(responseResponse.getData(), path,request);
                            }else {
                                view.misDialog(responseResponse.getMessage());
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

    /**
     * Starts an upload of one local file and returns at once; the result arrives through the
     * OssServiceUtil callback. request is passed through untouched so the fragment can tell which
     * picker started it.
     */
    public void updateOss(OssKey key, String path, final int request) {
        OssServiceUtil ossService=null;
        ossService = OssServiceUtil.getInstance();
        ossService.init(key,"");
        // A random UUID plus .jpg becomes the file name for each upload. Whatever getPackage makes
        // of it is the object name used both for the upload and for showPhoto.
        final String content = ossService.getPackage(UUID.randomUUID()+".jpg");
        // The callback is registered before asyncPutImage starts, so a listener is in place when
        // the upload finishes.
        ossService.setResultCallBack((putObjectResult, url) -> {
            view.showPhoto(content,url,request);
        });
        ossService.asyncPutImage(content,path);
    }

    /**
     * Compresses the picked image with Luban into the directory from getPath, then uploads the
     * resulting file through unPhotoOss with the same request code.
     */
    @Override
    public void compress(String path,final int request) {
        Luban.with(view.getActivity())
                .load(new File(path)) // 传人要压缩的图片
                .putGear(1) //设定压缩档次
                .ignoreBy(100)  //限制大小 ，也就是小于多少大小不在压缩
                .setTargetDir(getPath(view.getActivity())) // 缓存压缩图片路径
                .filter(path1 -> !(TextUtils.isEmpty(path1)
                        || path1.toLowerCase().endsWith(".gif"))) // 设置压缩规则
                .setCompressListener(new OnCompressListener() {//设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload starts only after compression succeeds. On failure only the
                        // stack trace is printed, and nothing is uploaded.
                        unPhotoOss(file.getAbsolutePath(),request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }).launch();
    }


}
