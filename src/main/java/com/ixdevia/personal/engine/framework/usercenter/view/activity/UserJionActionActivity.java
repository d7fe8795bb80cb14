package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.framework.BaseActivity;

/**
 * Static screen: it sets only its layout and title, with no fragment or presenter.
 */
public class UserJionActionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_join_action);

        setTitle("我报名的活动");
    }
}
