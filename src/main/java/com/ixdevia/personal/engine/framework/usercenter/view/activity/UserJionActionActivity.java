/*
 * Sets the title, reuses or adds MyAcctionOneFragment in contentFrame, then builds
 * UserActionOnePresenter from that fragment and the user repository.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserActionOnePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.MyAcctionOneFragment;

/**
 * Hosts MyAcctionOneFragment, the list of the activities the user joined, with its presenter.
 */
public class UserJionActionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_join_action);

        setTitle("我报名的活动");
        MyAcctionOneFragment fragment = (MyAcctionOneFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // On recreation the restored fragment is reused instead of adding a second copy, but it
        // still gets a fresh presenter below.
        if (fragment == null) {
            fragment = MyAcctionOneFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // No reference to the presenter is kept by this activity; the constructor call is the only
        // place it meets the fragment and repository.
        new UserActionOnePresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
