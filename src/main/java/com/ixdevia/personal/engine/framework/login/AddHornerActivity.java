/*
 * Hosts the awards-and-honours screen. It places an AddHornerFragment in the content frame and
 * connects it to an AddHornerPresenter built on the user repository. When a picture-picker result
 * comes back, it sends the first image's compressed path to the presenter's compress.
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

public class AddHornerActivity extends BaseActivity {
    AddHornerPresenter mPresent;

    AddHornerFragment loginFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(AddHornerActivity.this);
        setTitle("奖项荣誉");
        MyApplication.getInstance().addActivity(this);
        // After recreation the restored fragment is reused, so a second one is not added to the
        // frame.
        loginFragment = (AddHornerFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = AddHornerFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // Built after the fragment so that the presenter has a view to attach to.
        mPresent=new AddHornerPresenter(loginFragment,UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));



    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is treated as a picker result, because requestCode is not checked.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> images=PictureSelector.obtainMultipleResult(data);
            List<String> phone =new ArrayList<>();
            for (int i=0;i<images.size();i++){
                // Only the compressed path is collected; the original path is read and discarded.
                images.get(i).getPath();
                String compressPath = images.get(i).getCompressPath();
                phone.add(compressPath);
            }
            // Only the first picked image is used, and an empty selection does nothing.
            if(phone.size()>0){
                mPresent.compress(phone.get(0));
            }
        }
    }
}
