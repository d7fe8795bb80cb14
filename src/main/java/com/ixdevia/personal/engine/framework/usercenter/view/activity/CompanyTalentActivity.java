/*
 * Shows the company's talent pool search. The main layout hosts one CompanyTalentFragment in
 * contentFrame, reused if the system restored it, and a CompanyTalentPresenter is then built over
 * it with the user repository.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyTalentPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.CompanyTalentFragment;

/**
 * Hosts CompanyTalentFragment: the company user's talent pool search.
 */
public class CompanyTalentActivity extends BaseActivity {
    /**
     * Kept for the activity's lifetime; it is set only once, in onCreate, after the fragment is in
     * place.
     */
    CompanyTalentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // main is the shared host layout whose contentFrame container receives the fragment below.
        setContentView(R.layout.main);
        setTitle("人才库");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        CompanyTalentFragment fragment = (CompanyTalentFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = CompanyTalentFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Unlike the other presenters built in these activities, this one takes the repository
        // first and the fragment second.
        presenter = new CompanyTalentPresenter(UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()), fragment);
    }
}
