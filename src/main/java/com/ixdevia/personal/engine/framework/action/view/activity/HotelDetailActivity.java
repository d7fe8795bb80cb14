/*
 * Shows one hotel's details. onCreate reads "hotel_id" from the intent and, when it is non-zero,
 * loadDetail requests that record from ActionService. The response is observed on the main thread
 * and tied to this activity's lifecycle. onSuccess fills the title, the header image and the
 * rich-text description, and a failure shows its message as a toast.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.HotelDetail;
import com.jaeger.library.StatusBarUtil;

import library.GlideHelper;

public class HotelDetailActivity extends BaseActivity {

    @BindView(R.id.iv_image_path)
    ImageView ivImagePath;
    @BindView(R.id.news_content)
    RichText newsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_detail);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setTitle("酒店详情");
        // 0 is the default when the extra is missing and also means no hotel, so no request is
        // made.
        int id = getIntent().getIntExtra("hotel_id", 0);
        if (id != 0) {
            loadDetail(id);
        }
    }

    private void loadDetail(int id) {
        // observeOnMainThread brings the callbacks onto the UI thread before they touch views, and
        // bindLifecycle(this) ties the subscription to this activity.
        RetrofitManager.build().create(ActionService.class)
                .get_activity_hotel_detail(id)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<HotelDetail>() {
                    @Override
                    public void onSuccess(HotelDetail bean) {
                        // The hotel name replaces the fixed title set in onCreate.
                        setTitle(bean.getHotel_name());
                        GlideHelper.getInstance().LoadContextBitmap(getBaseContext()
                                , bean.getImage_path(), ivImagePath, 0, 0, GlideHelper.LOAD_BITMAP);
                        // A null or empty description leaves the RichText as it is; otherwise the
                        // text is set along with Config.picUrl.
                        if (!StringUtil.NullOrKong(bean.getDescription())) {
                            newsContent.setRichText(bean.getDescription(), Config.picUrl);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
    }
}
