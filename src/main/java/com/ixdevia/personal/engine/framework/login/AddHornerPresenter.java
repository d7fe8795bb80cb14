/*
 * Serves the honours form. getData fetches the saved records for the form to draw, and addSkill
 * sends every row at once and lets the form finish on success. compress shrinks a picked image
 * before unPhotoOss and updateOss push it to OSS and hand the object name back to the form.
 * Network calls run on the io scheduler, report on the ui scheduler, and join mCompositeDisposable
 * so unsubscribe can cancel them. The form's loading dialog is opened before each request and
 * closed by misDialog or by its success callback.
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
import com.ixdevia.personal.engine.data.model.HornorGson;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.UserHonor;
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

/**
 * Loads the user's awards and honours (person/honor), saves the whole list in one request
 * (person/save_honors), and uploads a certificate image through OSS, reusing the OSS key after
 * the first successful fetch.
 */
public class AddHornerPresenter extends BasePre implements LoginContract.AddHornerPre {
    AddHornerFragment view;
    UserRepositity repositity;
    CommRemote commRemote;
    /**
     * Cached OSS credentials. This is null until the first successful getOsskey and is then kept
     * for later uploads by this presenter.
     */
    OssKey ossKey;

    public AddHornerPresenter(@NonNull AddHornerFragment view, @NonNull UserRepositity repository) {
        this.view = view;
        this.repositity = repository;
        // Registering with the view here is what lets the form's buttons and onActivityCreated
        // reach addSkill and getData.
        view.setPresenter(this);
        // Built before the fragment is attached, so the application is the context.
        commRemote = RetrofitHelper.getInstance(MyApplication.getInstance()).getCommonData();
    }

    public void getData() {
        Disposable disposable = repositity.getPresonHonor(token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<UserHonor>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<UserHonor>> result) {
                        // The data goes through as is; initSkills turns null or an empty list into
                        // one blank row.
                        view.initSkills(result.getData());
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
    public void addSkill(List<UserHonor> items) {
        // The dialog stays up until regiserSuccess or misDialog closes it.
        view.showDialog();
        HornorGson gson = new HornorGson();
        gson.setHonors(items);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gson));
        Disposable disposable = repositity.savePersonInfo("person/save_honors", body, token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson result) {
                        // On success the form finishes its activity. Any other code shows the
                        // server's message and leaves the rows in place for another try.
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.regiserSuccess();
                        } else {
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
     * Fetches the OSS key only when none is cached yet, then uploads the file.
     */
    public void unPhotoOss(String path) {
        // An empty path returns before the dialog opens, so nothing is left to dismiss.
        if (path.equals("")) {
            return;
        }
        view.showDialog();
        // With a cached key the fetch is skipped and the upload starts at once.
        if (ossKey != null) {
            updateOss(ossKey, path);
            return;
        }
        Disposable disposable = commRemote.getOsskey(token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<OssKey> result) {
                        // The key is cached only when the code is success and data is present.
                        // Otherwise ossKey stays null and the next upload asks again.
                        if (result.getCode() == Constant.Code.SUCCESS && result.getData() != null) {
                            ossKey = result.getData();
                            updateOss(ossKey, path);
                        } else {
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
     * Uploads under a fresh random .jpg name; the view gets the object name and the result URL.
     */
    public void updateOss(OssKey key, String path) {
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        ossServiceUtil.init(key, "");
        // A random UUID gives each upload its own object name, so no two certificates share one.
        String fPackage = ossServiceUtil.getPackage(UUID.randomUUID() + ".jpg");
        // The callback passes the object name, not its URL, as netPath. showPhoto prefixes it with
        // a slash and Config.picUrl, and stores the slashed name as the image tag that getHonors
        // submits.
        ossServiceUtil.setResultCallBack((result, url) -> view.showPhoto(fPackage, url));
        ossServiceUtil.asyncPutImage(fPackage, path);
    }

    @Override
    public void compress(String files) {
        // Files under 100 KB, GIFs and empty paths are passed on uncompressed. The output is
        // written to getPath's directory and handed to unPhotoOss, while a compression error is
        // only logged, with no dialog opened.
        Luban.with(view.getActivity())
                .load(new File(files))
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
                        unPhotoOss(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }).launch();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes the requests started above but keeps the container usable for later
        // calls.
        mCompositeDisposable.clear();
    }
}
