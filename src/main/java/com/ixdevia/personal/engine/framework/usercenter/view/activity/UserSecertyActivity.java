/*
 * Shows the privacy policy page by placing UserSecerityFragment in contentFrame. No presenter or
 * repository is involved.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserSecerityFragment;

public class UserSecertyActivity extends BaseActivity {
    /**
     * Holds either the fragment restored by the fragment manager or a newly created one.
     */
    UserSecerityFragment loginFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("隐私政策");

        MyApplication.getInstance().addActivity(this);
        loginFragment = (UserSecerityFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // After recreation the restored fragment is kept, so a new one is added only on first
        // creation.
        if (loginFragment == null) {
            // Create the fragment
            loginFragment = UserSecerityFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    loginFragment, R.id.contentFrame);
        }

    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so the page closes either way.
        super.onBackPressed();
        this.finish();
    }
}
