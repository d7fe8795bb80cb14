/*
 * Opens the video-series form in either add or edit mode. The fragment is reused from contentFrame
 * or added. A JSON "data" extra, when present, is parsed into AddSerices and handed to the
 * fragment for editing, and the title shows which mode applies. An AddSericesPresenter is then
 * built for the fragment with the shared VideoRepositity.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.request.AddSerices;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.AddSericesPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.AddVideoSericeFragment;

/**
 * Hosts AddVideoSericeFragment to add a video series, or to edit the one passed as JSON in the
 * "data" extra. The fragment answers result 210 after a successful submit.
 */
public class AddSericesActivity extends BaseActivity {
    AddSericesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        MyApplication.getInstance().addActivity(this);
        AddVideoSericeFragment fragment = (AddVideoSericeFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = AddVideoSericeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Edit mode depends only on whether this extra is present. Without it the fragment gets no
        // AddSerices, and the screen is titled 添加系列.
        String json = getIntent().getStringExtra("data");
        if (json != null) {
            setTitle("编辑系列");
            // Runs on every onCreate, including after recreation, so a restored fragment receives
            // a freshly parsed series again.
            fragment.setAddSerices(new Gson().fromJson(json, AddSerices.class));
        } else {
            setTitle("添加系列");
        }
        // Built after setAddSerices, so the fragment already holds any series being edited when
        // its presenter is attached.
        presenter = new AddSericesPresenter(fragment,
                VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()));
    }
}
