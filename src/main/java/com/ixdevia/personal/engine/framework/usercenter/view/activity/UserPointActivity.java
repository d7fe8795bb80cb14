/*
 * Shows the user's points in UserPointFragment, driven by UserPointPresenter over the user
 * repository. onCreate styles the status bar and reuses or adds the fragment in contentFrame. It
 * then turns the header's right button into a link that opens PonitRulDetailActivity. The
 * presenter is built last, after the fragment and header are in place.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserPointPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserPointFragment;
import com.jaeger.library.StatusBarUtil;

public class UserPointActivity extends BaseActivity {
    /**
     * Assigned at the end of onCreate; this class does not read it afterwards.
     */
    UserPointPresenter customPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("我的积分");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Dark status bar icons keep them visible on the white color set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        UserPointFragment userPageFragment = (UserPointFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager restores the fragment in contentFrame, so it is
        // added only when none is found.
        if (userPageFragment == null) {
            // Create the fragment
            userPageFragment = UserPointFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    userPageFragment, R.id.contentFrame);
        }


        // The header button reuses the shared holder from BaseActivity; it is hidden until
        // setVisibility makes it shown.
        holder.headRgithtTv.setText("积分规则");
        holder.headSure.setVisibility(View.VISIBLE);
        holder.headSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses a plain startActivity, so nothing is expected back and the points list is
                // not reloaded on return.
                startActivity(new Intent(UserPointActivity.this, PonitRulDetailActivity.class));
            }
        });
        customPresent = new UserPointPresenter(userPageFragment, UserRepositity.getInstance(RetrofitHelper.getInstance
                (this).getUserData()));
    }


    @Override
    public void onBackPressed() {
        // finish follows the default back handling so the screen always closes.
        super.onBackPressed();
        this.finish();
    }

}
