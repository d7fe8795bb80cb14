/*
 * Screen that shows one activity's registration details. It reads the int "id" from the intent
 * extras and reuses the ActionJoinDetailFragment already in R.id.contentFrame, or adds a new one.
 * It then wires a new ActionJoinDetailPresenter to that fragment, with the action repository and
 * the id.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.action.presenter.ActionJoinDetailPresenter;
import com.ixdevia.personal.engine.framework.action.view.fragment.ActionJoinDetailFragment;

/**
 * Hosts the registration-record fragment of the activity whose "id" the extras carry.
 */
public class ActionJoinDetailActivity extends BaseActivity {
    ActionJoinDetailFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("报名详情");
        // getExtras() must be non-null here; an intent started without any extras fails on this
        // line.
        int id = getIntent().getExtras().getInt("id");
        MyApplication.getInstance().addActivity(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // After a recreate, the fragment manager already holds the fragment, so reusing it avoids
        // a second copy. The presenter is still created anew each time.
        loginFragment = (ActionJoinDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = ActionJoinDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        new ActionJoinDetailPresenter(loginFragment, ActionRepositity.getInstance(RetrofitHelper.getInstance(this).getActionData()), id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
