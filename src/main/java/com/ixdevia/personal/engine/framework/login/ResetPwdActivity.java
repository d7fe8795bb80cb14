/*
 * Hosts the password-reset screen: it reuses or adds a FindPwdFrament in contentFrame, reads the
 * int extra "type", and hands that value to both the fragment and a new ResetPwdPresenter, which
 * attaches itself to the fragment.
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

public class ResetPwdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons, so they stay visible on
        // the white bar set above.
        int bit = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(bit);
        // After recreation the fragment manager restores the fragment, so it is looked up first;
        // this avoids adding a second copy to contentFrame.
        FindPwdFrament registerFrament = (FindPwdFrament) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (registerFrament == null) {
            // Create the fragment
            registerFrament = FindPwdFrament.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), registerFrament, R.id.contentFrame);
        }
        Bundle bundle = getIntent().getExtras();
        // getExtras() must not be null here; getInt returns 0 when "type" is absent.
        int type = bundle.getInt("type");
        registerFrament.setType(type);
        // The presenter is not stored in a field; setPresenter in its constructor gives the
        // fragment the only reference.
        new ResetPwdPresenter(registerFrament,
                UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()), type);
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default handling, so back leaves the screen whatever super did.
        super.onBackPressed();
        finish();
    }
}
