/*
 * Builds the journal screen. ButterKnife binds the activity's views, the SocietyBookFragment in
 * contentFrame is reused or added, and a SocietyBookPresenter is created for it with the shared
 * SocietyRepositity. Unlike the other hosts, this activity does not override back handling.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;

/**
 * 学会期刊: hosts SocietyBookFragment and wires its presenter.
 */
public class SocietyBookActivity extends BaseActivity {

    /**
     * Holds the SocietyBookFragment shown in contentFrame, whether restored or newly added.
     */
    SocietyBookFragment loginFragment;
    SocietyBookPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("学会期刊");
        MyApplication.getInstance().addActivity(this);
        loginFragment = (SocietyBookFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Null only on a first start; after recreation the fragment manager has already restored
        // the fragment.
        if (loginFragment == null) {
            loginFragment = SocietyBookFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // Created after the fragment is in place, so a restored fragment also gets a new
        // presenter. The activity keeps it in a field and does not call it again.
        presenter = new SocietyBookPresenter(loginFragment, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()));
    }
}
