/*
 * Hosts the education-history screen. It places an AddEducationFragment in the content frame and
 * wires it to an AddEducationPresenter backed by the user repository. When a picture-picker result
 * comes back, it sends the first picked image's compressed path to the presenter. The presenter
 * then compresses and uploads it.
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

public class AddEducationInfoActivity extends BaseActivity {
    AddEducationPresenter mPresent;

    AddEducationFragment loginFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Binds this activity's own annotated views.
        ButterKnife.bind(AddEducationInfoActivity.this);
        setTitle("教育经历");
        MyApplication.getInstance().addActivity(this);
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so reusing it avoids stacking a second copy.
        loginFragment = (AddEducationFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = AddEducationFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // The presenter registers itself with the fragment in its constructor, so it must be built
        // after the fragment exists.
        mPresent=new AddEducationPresenter(loginFragment,UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));



    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any successful result is read as a picker result.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> images=PictureSelector.obtainMultipleResult(data);
            List<String> phone =new ArrayList<>();
            for (int i=0;i<images.size();i++){
                images.get(i).getPath();
                String compressPath = images.get(i).getCompressPath();
                phone.add(compressPath);
            }
            // Only the first image is used; an empty selection does nothing.
            if(phone.size()>0){
                mPresent.compress(phone.get(0));
            }
        }
    }
}
