/*
 * Hosts the detail screen for one cooperation entry. onCreate reads the url extra and styles the
 * status bar. It reuses the detail fragment already in contentFrame or adds a new one. It then
 * builds a SocietyCoorationDetailPresenter with that fragment, the shared repository and the url.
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

public class SocietyCooperationDetailActivity extends BaseActivity {
    SocietyCooperationDetailFragment loginFragment;
    SocietyCoorationDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        // The launching intent must carry extras; SocietyCooperationFragment supplies a path such
        // as society/cooperation_detail/7.
        String url = getIntent().getExtras().getString("url");
        setTitle("国际合作");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        loginFragment = (SocietyCooperationDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager already holds the fragment, so it is looked up
        // first instead of adding a second one.
        if (loginFragment == null) {
            loginFragment = SocietyCooperationDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
         // A presenter is built on every onCreate, including after recreation, with the url read
         // above.
         presenter = new SocietyCoorationDetailPresenter(loginFragment, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()),url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
