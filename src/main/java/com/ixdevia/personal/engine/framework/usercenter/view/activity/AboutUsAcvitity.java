/*
 * Screen showing the app version, with two rows that open other screens. The rel_update_phone row
 * opens UserAgreementActivity, and the rel_update_pwd row opens UserSecertyActivity. ButterKnife
 * binds the views after the layout is set, and clicks on either row arrive through onViewClicked.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.utils.VersionUtil;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.login.UserAgreementActivity;

public class AboutUsAcvitity extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @BindView(R.id.rel_update_pwd)
    RelativeLayout relUpdatePwd;
    @BindView(R.id.rel_update_phone)
    RelativeLayout relUpdatePhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        // bind has to follow setContentView so the annotated fields resolve; tvVersion is used on
        // the next lines.
        ButterKnife.bind(this);
        setTitle("关于我们");
        // The prefix has no separator, so version name 1.2.0 shows as "Version1.2.0".
        tvVersion.setText("Version"+VersionUtil.getLocalVersionName(this));
    }

    @OnClick({R.id.rel_update_pwd, R.id.rel_update_phone})
    public void onViewClicked(View view) {
        // Only the two bound row ids are handled; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.rel_update_phone:
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
            case R.id.rel_update_pwd:
                startActivity(new Intent(this, UserSecertyActivity.class));
                break;
        }
    }
}
