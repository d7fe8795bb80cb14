/*
 * Downloads the VIP image and saves it to the device's public Pictures folder. getData fetches the
 * image record, then Glide loads Config.picUrl plus oss_path as a bitmap. saveImage writes that
 * bitmap as a JPEG under Pictures/engine, and galleryAddPic builds a media-scanner intent for the
 * saved file. The intent is passed to the view's saveSuccess along with the success text, not
 * broadcast here.
 */
package com.ixdevia.personal.engine.framework.usercenter.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.DownImage;
import com.ixdevia.personal.engine.framework.BasePre;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCenterVipActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class UserCenterVipPresenter extends BasePre {
    UserCenterVipActivity view;
    UserRepositity repositity;

    public UserCenterVipPresenter(UserCenterVipActivity view, UserRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
    }

    public void getData() {
        // Clearing first disposes any earlier request still pending, so only the latest response
        // is handled. A Glide load that has already started is not tracked by the composite and
        // keeps running.
        mCompositeDisposable.clear();
        view.showDialog();
        Disposable disposable = repositity.getVipImage(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<DownImage>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<DownImage> commonResponse) {
                        if (commonResponse.getCode() == Constant.Code.SUCCESS) {
                            // Missing data or an empty oss_path ends the request and dismisses the
                            // dialog with the response message.
                            if (commonResponse.getData() != null && !StringUtil.NullOrKong(commonResponse.getData().getOss_path())) {
                                // Only onResourceReady is overridden, so a failed image load
                                // reaches no view method here.
                                Glide.with(view).asBitmap().load(Config.picUrl + commonResponse.getData().getOss_path()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        saveImage(bitmap);
                                    }
                                });

                            } else {
                                view.misDialog(commonResponse.getMessage());
                            }
                        } else {
                            view.misDialog(commonResponse.getMessage());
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

    private void saveImage(Bitmap bitmap) {
        Random random = new Random();
        // The name joins the millisecond time and a number from 0 to 99 with no separator. For
        // example, time 123456 with random 7 gives "JPEG_down1234567.jpg", and the random part
        // lowers the chance of a clash within one millisecond.
        String fileName = "JPEG_down" + System.currentTimeMillis() + random.nextInt(100) + ".jpg";
// 要保存的文件夹
        File filedir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "engine");
        boolean success = true;
// 判断文件夹是否存在，如果不存在就创建，否则不创建
        if (!filedir.exists()) {
            // If mkdirs returns false, the method returns without telling the view.
            success = filedir.mkdirs();

        }
// 如果文件夹创建不成功则不执行保存操作
        if (!success) {

            return;
        }
// 要保存图片的路径
        File jpgfile = new File(filedir, fileName);
// 得到图片的绝对路径
        String savePath = jpgfile.getAbsolutePath();

        // try-with-resources closes the stream on both paths. JPEG quality 100 is the highest
        // setting. Only an exception stops galleryAddPic from running.
        try (OutputStream fout = new FileOutputStream(jpgfile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
        } catch (Exception e) {
            e.printStackTrace();
            view.misDialog(e.getMessage());
            return;
        }
        galleryAddPic(savePath);

    }

    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        view.saveSuccess("下载成功，请前往相册查看",mediaScanIntent);
    }
}
