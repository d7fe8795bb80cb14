/*
 * Hosts a SocietyNewsDetailFragment in the contentFrame container and attaches a
 * SocietyNewsDetailPresenter for the item id from the launching intent. onCreate sets the layout
 * and the title meaning "Details", registers with MyApplication and gives the status bar a white
 * color with dark icons. It then reuses the fragment already in the container or adds a new one,
 * and builds the presenter over the shared repository.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class SocietyDetailActivity extends BaseActivity {
    SocietyNewsDetailFragment loginFragment;

    SocietyNewsDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("详情");
        MyApplication.getInstance().addActivity(this);
        // Needs an extras bundle; getInt returns 0 when the "id" key is absent.
        int id= getIntent().getExtras().getInt("id");

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Looking in the container first avoids adding a second fragment when the fragment manager
        // has restored the old one after recreation.
        loginFragment = (SocietyNewsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment==null){
            loginFragment= SocietyNewsDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment,R.id.contentFrame);
        }

        // A new presenter is built on every onCreate and bound to whichever fragment instance is
        // in the container.
        presenter = new SocietyNewsDetailPresenter(loginFragment, SocietyRepositity.getInstance(
          RetrofitHelper.getInstance(this).getSocietyData()),id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
