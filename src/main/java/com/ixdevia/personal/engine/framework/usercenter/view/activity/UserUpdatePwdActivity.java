/*
 * Hosts the password change screen. onCreate sets the shared main layout, reuses or adds a
 * UserUpdatePwdFragment in contentFrame, and then builds a UserUpdatePwdPresenter over it with the
 * user repository from RetrofitHelper.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserUpdatePwdPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserUpdatePwdFragment;

/**
 * Hosts UserUpdatePwdFragment, opened from the account settings to change the password.
 */
public class UserUpdatePwdActivity extends BaseActivity {
    /**
     * Set only in onCreate, after the fragment exists, and held for the activity's lifetime.
     */
    UserUpdatePwdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("修改密码");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        UserUpdatePwdFragment fragment = (UserUpdatePwdFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = UserUpdatePwdFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Runs after the find-or-add step so the presenter pairs with the fragment really shown in
        // contentFrame.
        presenter = new UserUpdatePwdPresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
