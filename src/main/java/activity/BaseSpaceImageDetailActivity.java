/*
 * Shows a picture full screen and zoomable, with enter and exit animations tied to the thumbnail's
 * place on screen. onCreate loads the image with Glide, places the view at the thumbnail's scale
 * and position, then animates it to full size. onBackPressed, which a tap on the image also
 * reaches, plays the reverse and then finishes with no window transition.
 */
package activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import cn.net.ixdevia.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import java.io.File;

import view.ZoomImageView;
import view.photoview.PhotoViewAttacher;

/**
 * Shows a chat picture full screen, zoomable. It grows out of the tapped thumbnail (extras
 * locationX, locationY, width, height) and shrinks back into it when tapped or closed. The picture
 * is the "server_url" path under Config.fileUri, or that local file while it exists.
 */
public class BaseSpaceImageDetailActivity extends BaseActivity {

    private ZoomImageView imageView;

    private boolean closing;

    /** The thumbnail's size as a part of the screen. */
    private float scaleX;

    private float scaleY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixdevia_space_image_layout);
        imageView = findViewById(R.id.photo_iv);
        new PhotoViewAttacher(imageView);
        String serverUrl = getIntent().getStringExtra("server_url");
        // A null server_url skips the local check and is loaded as a URL.
        File local = serverUrl == null ? null : new File(serverUrl);
        if (local != null && local.exists()) {
            Glide.with(this).load(local).into(imageView);
        } else {
            Glide.with(this).load(Config.fileUri + serverUrl).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, width 270 on a 1080-pixel-wide screen gives 0.25. The 0.01 floor keeps a
        // missing extra (0) from scaling the view to nothing.
        scaleX = Math.max(0.01f, getIntent().getIntExtra("width", 0) / (float) metrics.widthPixels);
        scaleY = Math.max(0.01f, getIntent().getIntExtra("height", 0) / (float) metrics.heightPixels);
        // A top-left pivot puts the scaled view's corner at locationX/locationY, so it covers the
        // thumbnail exactly.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);
        imageView.setTranslationX(getIntent().getIntExtra("locationX", 0));
        imageView.setTranslationY(getIntent().getIntExtra("locationY", 0));
        imageView.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
    }

    @Override
    public void onBackPressed() {
        // Guards against a second tap or back press restarting the shrink and calling finish
        // twice.
        if (closing) {
            return;
        }
        closing = true;
        imageView.animate().scaleX(scaleX).scaleY(scaleY)
                .translationX(getIntent().getIntExtra("locationX", 0))
                .translationY(getIntent().getIntExtra("locationY", 0))
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // Turns off the window's exit animation, because the shrink has already
                        // played.
                        overridePendingTransition(0, 0);
                    }
                }).start();
    }
}
