/*
 * Shows the company user's exhibitions on a single-fragment screen. onCreate sets the shared main
 * layout and finds or adds CompanyExhibitionOneFragment in contentFrame. It then builds a
 * CompanyExhibitionOnePresenter over that fragment and a UserRepositity built from the Retrofit
 * user-data service.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyExhibitionOnePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.CompanyExhibitionOneFragment;

/**
 * Hosts CompanyExhibitionOneFragment: the company user's own exhibitions.
 */
public class CompanyExhibitionActivity extends BaseActivity {
    /**
     * Created once, at the end of onCreate, after the fragment exists, so the presenter always
     * gets the fragment that is actually shown.
     */
    CompanyExhibitionOnePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("我的展会");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        CompanyExhibitionOneFragment fragment = (CompanyExhibitionOneFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = CompanyExhibitionOneFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // The repository comes from UserRepositity.getInstance with the user-data API taken from
        // RetrofitHelper, the same wiring the other user-centre hosts here use.
        presenter = new CompanyExhibitionOnePresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
