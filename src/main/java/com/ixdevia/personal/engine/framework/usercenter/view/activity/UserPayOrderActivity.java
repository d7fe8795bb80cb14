/*
 * Shows a PayOrderFragment whose presenter is built from the user repository and two integers read
 * from the launching intent's extras. onCreate styles the status bar, reuses or adds the fragment
 * in contentFrame, and then creates the presenter with those values.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.PayOrderPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.PayOrderFragment;
import com.jaeger.library.StatusBarUtil;

public class UserPayOrderActivity extends BaseActivity {

    /**
     * Assigned in onCreate; this class does not read it again.
     */
    PayOrderPresenter customPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("我的积分");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The launching intent must carry extras, and Bundle.getInt gives 0 for a missing key. An
        // absent "orderId" or "trapType" therefore reaches the presenter as 0. The value stored
        // under "orderId" is kept in organizerId.
        int organizerId=getIntent().getExtras().getInt("orderId");
        int trapType=getIntent().getExtras().getInt("trapType");


        PayOrderFragment userPageFragment = (PayOrderFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // A fragment restored after recreation is reused, so only the first creation adds one to
        // contentFrame.
        if (userPageFragment == null) {
            // Create the fragment
            userPageFragment = PayOrderFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    userPageFragment, R.id.contentFrame);
        }
        // The two extras go in as the last two constructor arguments, in the order organizerId
        // then trapType.
        customPresent =  new PayOrderPresenter(userPageFragment, UserRepositity.getInstance(RetrofitHelper.getInstance
                (this).getUserData()), organizerId,trapType);
    }





    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so the activity ends either way.
        super.onBackPressed();
        this.finish();
    }

}
