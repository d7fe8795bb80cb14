/*
 * Hosts the registration screen: it sets a white status bar with dark icons, attaches a
 * RegisterFrament to the content frame unless one is already there, passes it the launch "type"
 * extra and wires it to a RegisterPresenter backed by the user repository.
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
 * 注册创建者
 */
public class RegisterActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //初始化fragment
        RegisterFrament registerFrament = (RegisterFrament) getSupportFragmentManager().
                findFragmentById(R.id.contentFrame);
        // A fragment restored by the fragment manager after recreation is reused, so only a first
        // creation adds a new one.
        if (registerFrament == null) {
            registerFrament = RegisterFrament.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    registerFrament, R.id.contentFrame);
        }
        // The launch intent must carry an extras bundle; getInt gives 0 when "type" is absent, and
        // the same value goes to the fragment and the presenter.
        int type = getIntent().getExtras().getInt("type");
        registerFrament.setType(type);

        //注册:创建数据仓库
        new RegisterPresenter(
                registerFrament,
                UserRepositity.getInstance(RetrofitHelper.getInstance(RegisterActivity.this).getUserData())
                , type);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
