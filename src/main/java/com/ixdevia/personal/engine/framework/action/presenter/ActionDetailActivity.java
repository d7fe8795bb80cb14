/*
 * Hosts the activity detail screen. It reads the activity id from the intent, places an
 * ActionDetailFragment in the content frame and creates an ActionDetailPresenter for it with that
 * id and the shared repository.
 */
package com.ixdevia.personal.engine.framework.action.presenter;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.action.view.fragment.ActionDetailFragment;

public class ActionDetailActivity extends BaseActivity {
    ActionDetailFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("活动详情");
        // Reads the "id" extra. The intent must carry extras, because the result of getExtras() is
        // dereferenced directly.
        int id = getIntent().getExtras().getInt("id");
        MyApplication.getInstance().addActivity(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        loginFragment = (ActionDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // On recreation the fragment manager already holds the fragment, so it is reused instead
        // of being added a second time.
        if (loginFragment == null) {
            loginFragment = ActionDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // A new presenter is built on every onCreate with the id from this intent, whether the
        // fragment was new or reused.
        new ActionDetailPresenter(loginFragment, ActionRepositity.getInstance(RetrofitHelper.getInstance(this).getActionData()), id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling has run.
        finish();
    }

}
