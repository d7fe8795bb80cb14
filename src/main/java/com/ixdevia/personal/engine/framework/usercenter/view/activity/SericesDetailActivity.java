/*
 * Shows one video series chosen by the int "id" extra. A VideoSericesDetailFragment is found or
 * added in contentFrame. A SericesDetailPresenter is then built over it with the video repository
 * and that id, and the same presenter is asked to reload when a started screen reports a change.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.SericesDetailPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.VideoSericesDetailFragment;

/**
 * Hosts VideoSericesDetailFragment for the series whose id comes in the "id" extra, and reloads
 * it after the edit screen reports a change (result 210).
 */
public class SericesDetailActivity extends BaseActivity {
    SericesDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("系列详情");
        MyApplication.getInstance().addActivity(this);
        // A missing extra yields 0, which is passed to the presenter unchanged.
        int id = getIntent().getIntExtra("id", 0);
        // Looking the fragment up first reuses one restored after recreation instead of stacking a
        // second in contentFrame.
        VideoSericesDetailFragment fragment = (VideoSericesDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = VideoSericesDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // This uses the video-data API from RetrofitHelper rather than the user-data one used by
        // the user-centre hosts.
        presenter = new SericesDetailPresenter(fragment,
                VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()), id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only the result code decides. presenter is already set,
        // because onCreate runs before any result is delivered.
        if (resultCode == 210) {
            presenter.getData();
        }
    }
}
