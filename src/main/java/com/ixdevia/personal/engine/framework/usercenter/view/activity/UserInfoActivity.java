/*
 * Shows the user's profile in a fragment run by UserCenterInfoPresenter, with an edit button in
 * the header. onCreate reuses or adds the fragment in contentFrame, builds the presenter over the
 * user repository, then wires the header button. A click reads the presenter's loaded info, stores
 * it on the application singleton and opens UpdateUserInfoActivity with request code 207. When
 * that screen returns result code 208, onActivityResult asks the same presenter to reload.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterInfoPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserInfoFragment;
import com.jaeger.library.StatusBarUtil;

public class UserInfoActivity extends BaseActivity {

    /**
     * Set once in onCreate and read later by both the click handler and onActivityResult, so it
     * must be assigned before any click or result can arrive.
     */
    UserCenterInfoPresenter customPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("个人资料");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // LIGHT_STATUS_BAR turns the status bar icons dark so they stay readable on the white
        // color set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        UserInfoFragment userPageFragment = (UserInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager has already restored the fragment in contentFrame,
        // so a new one is added only on first creation; this keeps two copies from stacking.
        if (userPageFragment == null) {
            // Create the fragment
            userPageFragment = UserInfoFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    userPageFragment, R.id.contentFrame);
        }
        customPresent = new UserCenterInfoPresenter(
                UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()),
                userPageFragment, 0);

        holder.headSure.setVisibility(View.VISIBLE);
        holder.headRgithtTv.setText("编辑");
        holder.headSure.setOnClickListener(view->{

            UserCenterInfo userCenterInfo = customPresent.getUserCenter();
            // getUserCenter stays null until the presenter's data has arrived; in that case the
            // edit screen is not opened and a long toast is shown instead.
            if (userCenterInfo == null) {
                Toast.makeText(getApplicationContext(), "数据未加载完成", Toast.LENGTH_LONG).show();
                return;
            }

            // The info is handed over through the application singleton rather than intent extras;
            // this is the only data this class passes to the edit screen.
            MyApplication.getInstance().setCenterInfo(userCenterInfo);
            startActivityForResult(new Intent(UserInfoActivity.this, UpdateUserInfoActivity.class),
                    207);

        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancel or any other result code leaves the shown data as it
        // is.
        if (requestCode == 207 && resultCode == 208) {
            customPresent.getData();
        }

    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling, so the screen closes whatever that handling
        // does.
        super.onBackPressed();
        this.finish();
    }

}
