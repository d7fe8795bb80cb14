/*
 * Shows an AgreementFragment in contentFrame under a fixed title and pairs it with an
 * AgreementPresenter built on RetrofitHelper's common data source, not on the user data source the
 * reset screen uses.
 */
package com.ixdevia.personal.engine.framework.login;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.framework.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    AgreementFragment loginFragment;
    AgreementPresenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("用户协议");
        MyApplication.getInstance().addActivity(this);
        // Reuses a fragment already restored into contentFrame after recreation; a new one is
        // added only when none is there.
        loginFragment = (AgreementFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            // Create the fragment
            loginFragment = AgreementFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    loginFragment, R.id.contentFrame);
        }
        // The presenter is kept in the mPresent field for the life of the activity.
        mPresent = new AgreementPresenter(loginFragment, RetrofitHelper.getInstance(this).getCommonData());
    }

    @Override
    public void onBackPressed() {
        // finish() follows the default handling, so back always leaves this screen.
        super.onBackPressed();
        finish();
    }
}
