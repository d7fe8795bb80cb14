/*
 * Hosts the mobile number change screen. onCreate sets the shared main layout, puts a
 * UserUpdatePhoneFragment into contentFrame unless one was restored, and binds it to a
 * UserUpdatePhonePresenter over the Retrofit-backed user repository.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserUpdatePhonePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserUpdatePhoneFragment;

/**
 * Hosts UserUpdatePhoneFragment, opened from the account settings to change the mobile number.
 */
public class UserUpdatePhoneActivity extends BaseActivity {
    /**
     * Created once in onCreate; the field keeps the presenter for as long as the activity lives.
     */
    UserUpdatePhonePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("更换手机号");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        UserUpdatePhoneFragment fragment = (UserUpdatePhoneFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = UserUpdatePhoneFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Built after the fragment lookup, so a restored fragment rather than a new one receives
        // this presenter.
        presenter = new UserUpdatePhonePresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
