/*
 * Drives the company-edit screen: it posts edited company data as JSON, switches the contact
 * member by a code, requests an SMS code for a mobile number, and turns a picked image into an
 * uploaded picture. The image path runs compress, then unPhotoOss, which fetches and caches an
 * upload key only when none is held, then updateOss, which uploads under a random name and gives
 * the result to the view with the caller's requestType. Every request runs on the inherited io
 * scheduler, reports on the ui scheduler, and is added to the inherited composite disposable.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.OssServiceUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.UpdateCompany;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UpdateCompanyFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpdateCompanyPresenter extends BasePre implements BasePresenter {
    UpdateCompanyFragment view;
    UserRepositity repositity;
    CommRemote commRemote;

    /**
     * Besides wiring itself into the view through setPresenter, the constructor builds commRemote
     * once from the view's activity, and every upload-key request reuses it.
     */
    public UpdateCompanyPresenter(UpdateCompanyFragment view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        this.view.setPresenter(this);
        commRemote = RetrofitHelper.getInstance(view.getActivity()).getCommonData();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * The whole UpdateCompany is serialized with Gson and posted to "user/edit_company". A SUCCESS
     * code calls showSuccess. Any other code passes the server message to misDialog, and a
     * transport error passes a fixed network-error text instead of the exception message.
     */
    public void subInfo(UpdateCompany userInfoQuest) {
        view.showDialog();
        Gson gson = new Gson();
        String json = gson.toJson(userInfoQuest);
        // 以json为请求数据上传
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable = repositity.savePersonInfo("user/edit_company", body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showSuccess();
                        } else {
                            view.misDialog(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * On SUCCESS the returned ContactUser goes to showContact. There is no NEEDLOGIN branch here,
     * so that code is treated like any other failure and its message reaches misDialog.
     */
    public void changeMember(String code){
        view.showDialog();
        Disposable disposable = repositity.changeMember(code,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<ContactUser>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ContactUser> commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showContact(commonResponse.getData());
                        } else {
                            view.misDialog(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * photo must not be null, since equals is called on it. An empty path returns before the
     * dialog is shown. Once ossKey is cached, later calls skip the key request and upload at once.
     * The cache lasts for this presenter's lifetime, because nothing here resets it.
     */
    public void unPhotoOss(String photo,int requestType) {
        if (photo.equals("")) return;
        view.showDialog();
        if (null != ossKey) {
            updateOss(ossKey, photo,requestType);
            return;
        }
        Disposable disposable = commRemote.getOsskey(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<OssKey> commonResponse) {
                        // The key is cached only when the code is SUCCESS and the data is present.
                        // Any other response triggers no upload and passes the server message to misDialog.
                        if (commonResponse.getCode() == Constant.Code.SUCCESS && commonResponse.getData() != null) {
                            ossKey = commonResponse.getData();
                            updateOss(commonResponse.getData(), photo,requestType);
                        } else {
                            view.misDialog(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Null until the first key response that has SUCCESS and non-null data.
     */
    OssKey ossKey;

    /**
     * The shared OssServiceUtil instance is re-initialised with the key on every call. The remote
     * object name is built from a random UUID plus ".jpg", so two uploads of the same file get
     * different names. The callback ignores its result argument and always calls showPhoto with
     * the object name, the visit URL and the requestType given here.
     */
    public void updateOss(OssKey ossKey, String localUrl,int requestType) {
        OssServiceUtil util = OssServiceUtil.getInstance();
        util.init(ossKey, "");
        String url = util.getPackage(UUID.randomUUID() + ".jpg");
        util.setResultCallBack((result, visitUrl) -> {
            view.showPhoto(url, visitUrl,requestType);
        });
        util.asyncPutImage(url, localUrl);
    }

    /**
     * Luban writes the compressed copy into the directory returned by the inherited getPath, with
     * putGear(1) and ignoreBy(100). onSuccess passes the output file's absolute path on to
     * unPhotoOss. onError only logs, so the view gets no message on that path.
     */
    public void compress(String path,int requestType) {
        Luban.with(view.getActivity())
                .load(new File(path))
                .putGear(1)
                .ignoreBy(100)
                .setTargetDir(getPath(view.getActivity()))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and ".gif" files are rejected by the filter. The check
                        // lowercases first, so "A.GIF" is rejected too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        unPhotoOss(file.getAbsolutePath(),requestType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }).launch();

    }

    /**
     * Holds the last code request so that the next getCode can remove it.
     */
    Disposable codeDisposable;

    /**
     * A previous pending code request is dropped first; other pending requests keep running.
     * The call uses Config.SOURCETOKEN rather than the user token.
     */
    public void getCode(String mobile) {
        // CompositeDisposable.remove also disposes the old request, so its observer gets no
        // further callbacks.
        if (codeDisposable != null) mCompositeDisposable.remove(codeDisposable);
        view.showDialog();
        JSONObject object = new JSONObject();
        // If a put fails, the failure is only logged and the body is still sent with whatever
        // fields were added.
        try {
            object.put("code_type_id", 10);
            object.put("mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Disposable disposable = repositity.getCode(body, Config.SOURCETOKEN)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<String>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<String> commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            view.getCodeSuccess();
                        } else {
                            view.misDialog(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Stored here so that a later getCode call can find and drop this request before starting
        // its own.
        codeDisposable = disposable;
        mCompositeDisposable.add(disposable);
    }
}
