/*
 * Sets up the login screen. It gives the status bar a white color with dark icons, reuses or adds
 * the LoginFragment in contentFrame, and builds a new LoginPresenter from that fragment, the
 * shared UserRepositity and the account type from the launching intent. Pressing back finishes the
 * activity after the default handling.
 */
package com.ixdevia.personal.engine.framework.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.jaeger.library.StatusBarUtil;

/**
 * Hosts LoginFragment and wires it to a LoginPresenter for the account type chosen on
 * SelectTypeActivity (extra "type": 1 person, 2 company).
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // The light-status-bar flag darkens the status icons so they stay visible on the white
        // bar; it takes effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // on a first start. Either way it is paired with a fresh presenter below.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    loginFragment, R.id.contentFrame);
        }
        // getExtras() is null when the intent has no extras, so this screen must be started with
        // extras; a missing "type" key reads as 0.
        int type = getIntent().getExtras().getInt("type");
        new LoginPresenter(loginFragment,
                UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()), type);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
