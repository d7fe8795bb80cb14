/*
 * Hosts the registration form for one activity by placing AddActionFirstFragment in the content
 * frame. It hands the fragment the start time, end time, title, description and images from the
 * intent, and connects it to an ActionAddPresenter built with the activity id. Image picks come
 * back through onActivityResult, which collects the compressed paths of the selection. It then
 * passes the first path, together with the request code, to the presenter.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.action.presenter.ActionAddPresenter;
import com.ixdevia.personal.engine.framework.action.view.fragment.AddActionFirstFragment;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddActionActivity extends BaseActivity {
    /**
     * The form fragment, reused from the fragment manager when one is already in the content
     * frame.
     */
    AddActionFirstFragment loginFragment;

    /**
     * Created in onCreate; onActivityResult depends on it already being set.
     */
    ActionAddPresenter mPresent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("活动报名");
        // Extras must be present; only "id" goes to the presenter, and the other values go to the
        // fragment.
        int id = getIntent().getExtras().getInt("id");
        String startTime = getIntent().getExtras().getString("startTime");
        String endTime = getIntent().getExtras().getString("endTime");
        String title = getIntent().getExtras().getString("title");
        String des = getIntent().getExtras().getString("des");
        String images = getIntent().getExtras().getString("images");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // After recreation the fragment manager restores the fragment, so looking it up first
        // avoids adding a second copy.
        loginFragment = (AddActionFirstFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = AddActionFirstFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // The intent values are pushed on every creation, including when the fragment was
        // restored.
        loginFragment.setEndTime(endTime);
        loginFragment.setStartTime(startTime);
        loginFragment.setHotel(title, des, images);
        // The presenter receives the fragment as its view, together with the repository and the
        // activity id.
        mPresent = new ActionAddPresenter(loginFragment, ActionRepositity.getInstance(RetrofitHelper.getInstance(this).getActionData()), id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode only; requestCode is not checked here but is passed on to the
        // presenter, so the presenter can tell which picker produced the result.
        switch (resultCode) {
            case Activity.RESULT_OK:
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                List<String> strings = new ArrayList<>();
                for (int i=0;i<images.size();i++){
                    images.get(i).getPath();
                    // The compressed path is collected rather than the original, so three picked
                    // images give three compressed paths in strings.
                    String url=images.get(i).getCompressPath();
                    strings.add(url);
                }
                // Only the first path is sent, so a multi-image pick still results in a single
                // compress call.
                mPresent.compress(strings.get(0),requestCode);

                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
