/*
 * Shows the user's points history. onCreate sets the shared main layout, finds or adds a
 * UserPointRecoderFragment in contentFrame, and builds a UserPointRecoderPresenter over it with
 * the Retrofit-backed user repository.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserPointRecoderPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserPointRecoderFragment;

/**
 * Hosts UserPointRecoderFragment: the paged history of the user's points.
 */
public class UserPointRecoderActivity extends BaseActivity {
    /**
     * Set once in onCreate and held for the activity's lifetime.
     */
    UserPointRecoderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("积分记录");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        UserPointRecoderFragment fragment = (UserPointRecoderFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = UserPointRecoderFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Created after the fragment lookup, so a fragment restored after recreation is the one
        // given the presenter.
        presenter = new UserPointRecoderPresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
