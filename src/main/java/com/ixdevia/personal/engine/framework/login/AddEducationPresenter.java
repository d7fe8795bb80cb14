/*
 * Presenter for the education-history form. getData loads the saved entries into the fragment.
 * addSkill posts the edited list as JSON. An image follows a chain: compress shrinks it with
 * Luban, unPhotoOss ensures an upload key is present, and updateOss uploads the file and hands its
 * object name and URL to the view. The upload key is fetched once and cached in ossKey for later
 * uploads.
 */
package com.ixdevia.personal.engine.framework.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.OssServiceUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.EducationGson;
import com.ixdevia.personal.engine.data.model.request.UserEducation;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddEducationPresenter extends BasePre implements LoginContract.AddEducationPre {
    AddEducationFragment view;
    UserRepositity repositity;
    CommRemote commRemote;
    /**
     * Cached after the first successful key fetch, so later uploads skip that request.
     */
    OssKey ossKey;

    public AddEducationPresenter(@NonNull AddEducationFragment view, @NonNull UserRepositity repository) {
        this.view = view;
        this.repositity = repository;
        view.setPresenter(this);
        commRemote=RetrofitHelper.getInstance(view.getActivity()).getCommonData();


    }

    public void getData(){
        // The token comes from the base presenter and is not refreshed here.
        Disposable disposable = repositity.getPresonEducations(token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<UserEducation>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<UserEducation>> result) {
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            // The view receives the data whatever the response code; it is up to
                            // the view to handle a null list.
                            view.initSkills(result.getData());
                        }else {
                            view.initSkills(result.getData());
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
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void addSkill(List<UserEducation> items) {
        view.showDialog();
        // The list is wrapped in EducationGson and sent as the whole JSON body, so the server
        // receives the full set of entries on each save, not a single change.
        EducationGson gson=new EducationGson();
        gson.setEducations(items);
        String s = new Gson().toJson(gson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        Disposable disposable = repositity.savePersonInfo("person/save_educations",body,token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson result) {
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            // Success hands control to the view. A login-required code is silently
                            // ignored, and other codes show the server's message.
                            view.regiserSuccess();
                        }else if(result.getCode() == Constant.Code.NEEDLOGIN){

                        }else {
                            view.misDialog(result.getMessage());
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
        mCompositeDisposable.add(disposable);
    }
    /**
     * requestType is passed along to updateOss.
     */
    public void unPhotoOss(String path,int requestType){
        // An empty path returns before the progress dialog is shown.
        if(path.equals("")){
            return;
        }
        view.showDialog();
        // Uses the cached key when present; otherwise the key is fetched first, then the upload
        // runs from the callback.
        if(ossKey!=null){
            updateOss(ossKey,path,requestType);
        }else {
            Disposable disposable = commRemote.getOsskey(token)
                    .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<OssKey> result) {
                            // A success code with no data counts as failure and shows the server
                            // message.
                            if (result.getCode() == Constant.Code.SUCCESS && result.getData()!=null) {
                                ossKey=result.getData();
                                updateOss(result.getData(),path,requestType);
                            }else if(result.getCode() == Constant.Code.NEEDLOGIN){

                            }else {
                                view.misDialog(result.getMessage());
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
            mCompositeDisposable.add(disposable);
        }


    }
    /**
     * Each call re-initialises the shared OssServiceUtil with the key and replaces its result
     * callback, so only the latest upload's callback is active.
     */
    public void updateOss(OssKey key,String path,int requestType){
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        ossServiceUtil.init(key,"");
        // A random UUID name gives each upload a distinct object name, for example "3f2a…-….jpg".
        String phoneName = UUID.randomUUID() + ".jpg";
        String fPackage = ossServiceUtil.getPackage(phoneName);
        ossServiceUtil.setResultCallBack((result,url)->{
            // The view gets the object name as well as the URL the util returns.
            view.showPhoto(fPackage,url);
        });
        ossServiceUtil.asyncPutImage(fPackage, path);
    }
    @Override
    public void compress(String files) {
        // Luban compresses the file off the ui thread and reports through the listener below.
        Luban.with(view.getActivity())
                .load(new File(files))
                .putGear(1)
                .ignoreBy(100)
                .setTargetDir(getPath(view.getActivity()))
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        // The compressed file goes straight to upload, with requestType 1.
                        unPhotoOss(file.getAbsolutePath(),1);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged; the dialog has not been shown yet
                        // at this point.
                        e.printStackTrace();
                    }
                }).launch();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
