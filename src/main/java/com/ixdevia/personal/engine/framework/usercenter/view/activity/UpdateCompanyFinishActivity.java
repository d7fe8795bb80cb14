/*
 * Hosts UpdateCompanyFragment for editing company details. onCreate reuses the fragment in
 * contentFrame or adds a new one, parses the data extra from JSON into a CompanyInfo for it, and
 * creates an UpdateCompanyPresenter bound to that fragment. Picked images return through
 * onActivityResult, which takes the first selection's compressed path and hands it to the
 * presenter: request code 199 goes to unPhotoOss and any other code to compress.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UpdateCompanyPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UpdateCompanyFragment;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UpdateCompanyFinishActivity extends BaseActivity {
    /**
     * Created at the end of onCreate. onActivityResult forwards picked image paths to it.
     */
    UpdateCompanyPresenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        setTitle("编辑信息");
        // A white status bar with the light-status-bar flag keeps the status icons dark enough to
        // read.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        UpdateCompanyFragment fragment;
        fragment = (UpdateCompanyFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager has already restored the fragment in contentFrame.
        // Adding only when absent avoids a second copy.
        if (fragment == null) {
            //Create the fragment
            fragment = UpdateCompanyFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        final Bundle extras = getIntent().getExtras();
        // The caller must pass the company as JSON under data. If the string is null, Gson returns
        // null and the fragment receives a null CompanyInfo.
        String json = extras.getString("data");
        Gson gson = new Gson();
        CompanyInfo data = gson.fromJson(json, CompanyInfo.class);
        fragment.setCompanyInfo(data);
        // The presenter is created after the fragment has its data and is tied to it rather than
        // to this activity.
        mPresent = new UpdateCompanyPresenter(fragment,UserRepositity.getInstance(
                RetrofitHelper.getInstance(this).getUserData()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = "";
            List<String> paths = new ArrayList<>();
            // paths collects each selection's compressed path.
            for (int i = 0; i < selectList.size(); i++) {
                path = selectList.get(i).getPath();
                path = selectList.get(i).getCompressPath();
                paths.add(path);
            }
            // With no selections nothing is sent. With several, only the first is used; for
            // example, three picks send paths.get(0).
            if (paths.size() > 0) {
                // 199 sends the image to unPhotoOss. Every other request code goes through
                // compress.
                if (requestCode == 199) {
                    mPresent.unPhotoOss(paths.get(0), requestCode);
                } else {
                    mPresent.compress(paths.get(0), requestCode);
                }

            }
        }
    }

}
