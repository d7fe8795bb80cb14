/*
 * Displays the points rule text. onCreate sets the main layout, reuses or adds a
 * PointRuleDetailFragment in contentFrame, and binds it to a PointDetailPresenter over the
 * Retrofit-backed user repository.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.PointDetailPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.PointRuleDetailFragment;

/**
 * Hosts PointRuleDetailFragment: the text of the points rule.
 */
public class PonitRulDetailActivity extends BaseActivity {
    /**
     * The presenter paired with PointRuleDetailFragment on this screen is PointDetailPresenter,
     * held for the activity's lifetime.
     */
    PointDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("积分规则");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        PointRuleDetailFragment fragment = (PointRuleDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = PointRuleDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Built after the fragment lookup, so a restored fragment, not a fresh one, receives the
        // presenter.
        presenter = new PointDetailPresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
