/*
 * Full-screen image preview that loads the path passed as the "image_url" extra and lets the user
 * go back or confirm it. A background task decodes a scaled bitmap and hands the result to a
 * main-thread Handler through a Message holding a small Cache object. The Handler shows the
 * bitmap, or loads the image from the CDN when decoding failed, then releases the task. "Send"
 * returns the same path to the caller with RESULT_OK.
 */
package activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.ixdevia.R;

import configuration.Config;

import library.ImageHelper;

import view.ZoomImageView;
import view.photoview.PhotoViewAttacher;

public class BaseImgViewerActivity extends BaseActivity implements View.OnClickListener {

    //显示完成的按钮
    private TextView complite;

    //返回按钮
    private ImageView btn_back;

    //显示图片
    private ZoomImageView photoView;

    //需要显示的图片的路径
    private String imageUrl;

    /**
     * 加载图片的异步任务
     */
    private PhotoAsyncTask photoAsyncTask;

    /**
     * Created while the activity is constructed on the main thread, so its handleMessage runs
     * there and may touch views.
     */
    private PhotoActivityHandler photoActivityHandler = new PhotoActivityHandler();

    /**
     * Decode bounds used by ImageHelper.decodeScaleImage; they are fixed and do not follow the
     * screen size.
     */
    int width = 640;

    int height = 960;

    PhotoViewAttacher mAttacher;

    private final int PHOTO = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_layout);
        initView();

        //获取手机的分辨率
        DisplayMetrics dm  =new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        imageUrl = getIntent().getStringExtra("image_url");
        //判断传过来的中的值是不是空
        if (imageUrl != null) {
            complite.setText("发送");
            // The send label and its click listener are set only when a path was passed; otherwise
            // only the back button responds.
            loadImage(imageUrl);
            complite.setOnClickListener(BaseImgViewerActivity.this);
        }

        mAttacher = new PhotoViewAttacher(photoView);
        mAttacher.update();

        btn_back.setOnClickListener(this);
    }

    private void initView() {
        complite = (TextView) findViewById(R.id.ixdevia_right_textview);
        btn_back = (ImageView) findViewById(R.id.ixdevia_return);
        btn_back.setVisibility(View.VISIBLE);

        photoView = (ZoomImageView) findViewById(R.id.photo_iv);
    }

    private void loadImage(String imageUrl) {
        // Cancels any earlier load first, so only the latest task posts a result for the handler
        // to show.
        if (photoAsyncTask != null) {
            photoAsyncTask.cancel(true);
            photoAsyncTask = null;
        }
        photoAsyncTask = new PhotoAsyncTask();
        photoAsyncTask.execute(imageUrl);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ixdevia_return)//返回
        {
            finish();
        } else if (v.getId() == R.id.ixdevia_right_textview) {
            // Returns the same path that was shown, under the same "image_url" key it arrived
            // with.
            Intent intent = new Intent();
            intent.putExtra("image_url", imageUrl);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private class PhotoAsyncTask extends AsyncTask<Object, Void, Void> {
        private String image_url;

        @Override
        protected Void doInBackground(Object... params) {
            this.image_url = (String) params[0];
            Cache cache = new Cache();
            // Either a bitmap or only the path reaches the handler. image_path is always filled,
            // and a null bitmap is the signal to fall back to CDN loading.
            Bitmap bitmap = ImageHelper.decodeScaleImage(image_url, width, height);
            if (bitmap != null) {
                cache.bitmap = bitmap;
            } else {
                cache.image_path = image_url;
            }
            android.os.Message msg = new android.os.Message();
            cache.image_path = image_url;
            msg.obj = cache;
            msg.what = PHOTO;
            photoActivityHandler.sendMessage(msg);

            return null;
        }
    }

    private class PhotoActivityHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Messages are matched on what == PHOTO; anything else is ignored.
            if (msg.what == PHOTO) {
                loadProgressHUD.dismiss();
                Cache cache = (Cache) msg.obj;
                if (cache.bitmap != null) {
                    photoView.setImageBitmap(cache.bitmap);
                } else {
                    // The CDN base is prefixed to the same path that failed to decode locally,
                    // with R.drawable.picture as the placeholder.
                    ImageHelper.displayImage(Config.cdnUri + cache.image_path, photoView, R.drawable.picture, false);
                }
                // The task has already finished by this point; clearing the field lets a later
                // loadImage start fresh.
                photoAsyncTask.cancel(true);
                photoAsyncTask = null;
            }
        }
    }

    private class Cache {
        private String image_path;
        private Bitmap bitmap;
    }
}
