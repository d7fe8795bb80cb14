/*
 * Full-screen image viewer. It takes a list of image paths and a start position from the intent
 * extras and shows each image in a zoomable PhotoView inside a ViewPager. A "current / total"
 * counter follows the selected page, and tapping an image closes the screen.
 */
package com.ixdevia.personal.engine.framework.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ImageScanAllIpActivity extends AppCompatActivity {

    @BindView(R.id.pager)
    ViewPager mPager;
    private List<String> imgs;
    private int isflag = 0;
    @BindView(R.id.tv_image)
    TextView tvImage;
    int pos;
    String ip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
        // The "items" extra must be present, since getCount and initNum call size() on it.
        imgs = getIntent().getExtras().getStringArrayList("items");
        pos = getIntent().getExtras().getInt("position");
        // The page listener is added only after setCurrentItem, so this call is what sets the
        // counter for the first page shown.
        initNum(pos);
        init();
    }


    private void init() {
        // Re-fetches the same pager that ButterKnife already bound.
        mPager = (ViewPager) findViewById(R.id.pager);
        // Converts a 15dp gap between pages to pixels; at density 3.0 this is 45 px.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the PhotoView returned by instantiateItem, so an
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ImageScanAllIpActivity.this);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // relative paths are resolved against the picture host
                String url = imgs.get(position).startsWith("http") ? imgs.get(position) : Config.picUrl + imgs.get(position);
                {
                    Glide.with(ImageScanAllIpActivity.this)
                            .load(url)
                            .into(photoView);
                }


                photoView.setOnClickListener((View v) -> {

                    finish();
                });
                container.addView(photoView);

                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Called for pages the pager no longer keeps near the current one; the view is
                // removed from the container.
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(pos);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                initNum(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initNum(int position) {
        int all = imgs.size();
        // Shows a 1-based position, so position 0 of 5 images reads "1 / 5".
        tvImage.setText((position + 1) + " / " + all);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
