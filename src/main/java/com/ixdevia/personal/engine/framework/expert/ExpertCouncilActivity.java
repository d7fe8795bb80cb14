/*
 * Shows one council expert's detail screen, picking the expert by the integer extra "id" that
 * ExpertFragment puts in the launching intent. In onCreate it sets up the layout and status bar,
 * then finds or adds the detail fragment in R.id.contentFrame. It then builds an
 * ExpertCounciPresenter from that fragment, the expert repository and the id. The fragment calls
 * mPresenter.getData() in onActivityCreated, so its presenter must already be set through
 * setPresenter by then.
 */
package com.ixdevia.personal.engine.framework.expert;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.ExpertRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class ExpertCouncilActivity extends BaseActivity {

    ExpertCouncilDetailFragment loginFragment;
    ExpertCounciPresenter mPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("理事详情");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The fragment reads nothing from the intent itself, so this id reaches the screen only
        // through the presenter built below.
        int id=getIntent().getExtras().getInt("id");
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment, so reusing it avoids stacking a second copy in the same container.
        loginFragment = (ExpertCouncilDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = ExpertCouncilDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        mPresent=new ExpertCounciPresenter(loginFragment, ExpertRepositity.getInstance(RetrofitHelper.getInstance(ExpertCouncilActivity.this).getExpertData()),id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
