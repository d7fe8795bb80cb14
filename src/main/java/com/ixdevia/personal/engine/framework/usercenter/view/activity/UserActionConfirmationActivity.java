/*
 * Shows one image whose relative path arrives in the "img_path" extra, and lets the user save it
 * to the device. A long press opens a bottom popup whose save item downloads the image as a bitmap
 * from Config.picUrl plus that path. The bitmap is written as a JPEG into a folder under the
 * public Pictures directory. The media scanner is then asked to index the file, and a toast
 * confirms the save.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import library.GlideHelper;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class UserActionConfirmationActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_confirmation)
    ImageView ivConfirmation;
    /**
     * Relative path from the intent. saveImg reuses it to build the download URL.
     */
    private String imgPath = "";
    /**
     * Created on the first long press and reused afterwards, so the popup is built only once.
     */
    QuickPopup builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_action_confirmation);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
        imgPath = getIntent().getStringExtra("img_path");
        // Loading is skipped when the extra is an empty string. The 0, 0 size arguments go to
        // GlideHelper as given.
        if (!("").equals(imgPath)){
            GlideHelper.getInstance().LoadContextBitmap(this, imgPath, ivConfirmation, 0, 0, GlideHelper.LOAD_BITMAP);
        }
        ivConfirmation.setOnLongClickListener(v -> {
            if (builder==null) {
                // show() displays the popup and returns it, so the save handler below can dismiss
                // it through this same field.
                builder = QuickPopupBuilder.with(this)
                        .contentView(R.layout.layout_save_photo)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.tv_save, child -> {
                                    saveImg();
                                    builder.dismiss();
                                })).show();
            }else {
                builder.showPopupWindow();
            }

            // Returning false leaves the long press unconsumed, so the framework may still deliver
            // a regular click on the image.
            return false;
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The bitmap is fetched again by Glide from Config.picUrl + imgPath rather than taken from the
     * ImageView.
     */
    private void saveImg() {
        Glide.with(this)
                .asBitmap()
                .load(Config.picUrl + imgPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    private void saveImage(Bitmap bmp) {
        Random rand = new Random();
        // Millisecond time plus a random 0 to 99 suffix. For example, time 1000 and draw 7 give
        // JPEG_down10007.jpg, so two saves in the same millisecond rarely share a name.
        String fileName = "JPEG_down" + System.currentTimeMillis() + rand.nextInt(100) + ".jpg";
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "engine");
        // Stays true when the folder already exists. Only a failed mkdirs turns it false.
        boolean dirReady = true;
        if (!appDir.exists()) {
            dirReady = appDir.mkdirs();
        }
        // Nothing is saved when the directory could not be created
        if (!dirReady) {
            return;
        }
        File file = new File(appDir, fileName);
        String path = file.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here keeps the file out of the media scan and skips the success toast.
            return;
        }
        galleryAddPic(path);

    }

    private void galleryAddPic(String filePath) {
        // The scan broadcast asks the system to index the new file so gallery apps list it. The
        // toast after it tells the user the save finished.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        Toast.makeText(this, "下载成功，请前往相册查看", Toast.LENGTH_SHORT).show();
    }
}
