/*
 * Shows how points are earned. onCreate sets the shared main layout, reuses or adds a
 * PointRuleFragment in contentFrame, and then builds a PointRulePresenter over it with the user
 * repository from RetrofitHelper's user-data API.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.PointRulePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.PointRuleFragment;

/**
 * Hosts PointRuleFragment: how many points each action earns.
 */
public class UserPointRuleActivity extends BaseActivity {
    /**
     * Assigned once in onCreate, after the fragment is in place, and kept for the activity's
     * lifetime.
     */
    PointRulePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("赚取积分");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        PointRuleFragment fragment = (PointRuleFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = PointRuleFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Must follow the find-or-add step so the presenter is bound to the fragment actually on
        // screen.
        presenter = new PointRulePresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
