/*
 * Runs the add-question screen's work and reports each result to the AddQuestionFragment. It
 * compresses picked images, uploads them to object storage and loads an existing question's
 * detail. Upload is a chain: unPhotoOss gets an OSS key once and caches it, updateOss resets the
 * shared uploader and result buffer, and subPhoto sends files one at a time until the list is
 * empty. The joined paths then go to the view. Network calls subscribe on the io scheduler,
 * deliver on the ui scheduler and are tracked in mCompositeDisposable, which, like token and
 * mScheduler, comes from BasePre.
 */
package com.ixdevia.personal.engine.framework.question;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.OssServiceUtil;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddQuestionPresenter extends BasePre {

    AddQuestionFragment view;
    QuestionRepositity repositity;
    CommRemote commRemote;
    OssServiceUtil ossServiceUtil;
    StringBuffer stringBuffer;
    OssKey ossKey;

    /**
     * Registers itself with the view and builds commRemote from the fragment's activity, so the
     * fragment needs its activity when this runs.
     */
    public AddQuestionPresenter(AddQuestionFragment view, QuestionRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        this.view.setPresenter(this);
        commRemote = RetrofitHelper.getInstance(this.view.getActivity()).getCommonData();
    }

    /**
     * Luban writes compressed copies into getPath's directory and calls onSuccess once per file,
     * so each picked image reaches view.addImage separately. Files at or under 100 KB, and those
     * the filter rejects, come back uncompressed.
     */
    public void takePhotosAgain(List<String> fileS) {

        Luban.with(view.getActivity())
                .load(fileS)
                .ignoreBy(100)
                .setTargetDir(getPath(view.getActivity()))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // A path is compressed only if it is non-empty and does not end in .gif in
                        // any letter case; for example "a.GIF" is left as is.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        view.addImage(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.misDialog("图片压缩失败");
                    }
                }).launch();
    }


    public void unPhotoOss(List<String> paths) {
        if (paths.equals("")) {
            return;
        }
        view.showDialog();
        // A cached key lets every later batch skip the key request and go straight to upload.
        if (ossKey != null) {
            updateOss(ossKey, paths);
        } else {
            Disposable disposable = commRemote.getOsskey(token)
                    .subscribeOn(mScheduler.io())
                    .observeOn(mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<OssKey>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<OssKey> response) {
                            // The key is accepted only with a SUCCESS code and non-null data;
                            // otherwise the server message is shown and nothing is uploaded.
                            if (response.getCode() == Constant.Code.SUCCESS && response.getData() != null) {
                                ossKey = response.getData();
                                updateOss(response.getData(), paths);
                            } else {
                                view.misDialog(response.getMessage());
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
     * Each batch gets a fresh stringBuffer, so paths from an earlier batch never leak into this
     * one's result.
     */
    public void updateOss(OssKey ossKey, List<String> paths) {
        ossServiceUtil = OssServiceUtil.getInstance();
        stringBuffer = new StringBuffer();

        ossServiceUtil.init(ossKey, "");
        subPhoto(paths);

    }

    // Uploads the images one after another, collecting the stored paths comma-separated.
    private void subPhoto(List<String> list) {
        // An empty list ends the chain. For two successful uploads the buffer reads "/p1,/p2,"
        // with a trailing comma. A failed upload (null result) is skipped, not retried, so the
        // string can hold fewer paths than there were files.
        if (list.size() == 0) {
            view.subImageSuccess(stringBuffer);
            return;
        }
        String filePath = list.get(0);
        // The object name is a random UUID plus ".jpg" passed through getPackage, so repeated
        // uploads of the same file never collide.
        String packageName = ossServiceUtil.getPackage(UUID.randomUUID() + ".jpg");
        // The shared uploader holds one callback, so it is replaced for each file. The next upload
        // starts only inside this callback, after the previous one finishes.
        ossServiceUtil.setResultCallBack((putObjectResult, savePath) -> {
            if (putObjectResult != null) {
                stringBuffer.append("/").append(savePath).append(",");
            }
            // Removing from the caller's own list means the list passed to unPhotoOss is empty
            // once the chain ends.
            list.remove(0);
            subPhoto(list);
        });
        ossServiceUtil.asyncPutImage(packageName, filePath);
    }

    public void getData(int id) {
        // Clearing disposables first also cancels any OSS key request still in flight from
        // unPhotoOss.
        mCompositeDisposable.clear();
        view.showDialog();
        // The endpoint path is built from the id; for example id 42 gives "question/detail/42".
        Disposable disposable = repositity.getQuestionDetail("question/detail/"+id, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<QuestionDetail>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<QuestionDetail> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            view.showDetail(response.getData());
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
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
