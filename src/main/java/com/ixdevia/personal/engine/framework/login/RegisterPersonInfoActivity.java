/*
 * Hosts the profile fragment in R.id.contentFrame, connects it to a RegisterInfoPresenter, and
 * turns picture-picker results into uploads or compress-then-upload calls on that presenter.
 * onActivityResult relies on mPresent, which onCreate sets.
 */
package com.ixdevia.personal.engine.framework.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class RegisterPersonInfoActivity extends BaseActivity {

    RegisterPersonInfoFragment loginFragment;
    RegisterInfoPresenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("用户信息");
        MyApplication.getInstance().addActivity(this);

        // A fragment already in contentFrame, such as one the fragment manager restored after the
        // activity was recreated, is reused rather than added a second time. A new fragment is
        // created and added only when none is found.
        loginFragment = (RegisterPersonInfoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            // Create the fragment
            loginFragment =RegisterPersonInfoFragment.newInstance();

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment,
                    R.id.contentFrame);
        }
        // A new presenter is built on every onCreate and attaches itself to whichever fragment is
        // in use.
        mPresent = new RegisterInfoPresenter(loginFragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only RESULT_OK goes on.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            List<String> list = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String path = media.getPath();
                // The compressed path of every picked item is collected, but only the first entry
                // is used below, so a multi-select still sends a single image.
                list.add(selectList.get(i).getCompressPath());
            }
            if (list.size() > 0) {
                // request code 199 uploads the image directly, others are compressed first
                if (requestCode == 199) {
                    mPresent.unPhotoOss(list.get(0), requestCode);
                } else {
                    mPresent.compress(list.get(0), requestCode);
                }
            }
        }
    }
}
