/*
 * Hosts the company-information step of registration: it shows a RegisterCompanyFragment, hands it
 * the company request and contact user decoded from the "data" and "contact" JSON extras, and
 * connects it to a RegisterCompanyPresenter. Image picks started by the fragment come back here in
 * onActivityResult, which forwards the first compressed path to the presenter, so mPresent must be
 * set in onCreate before any result can arrive.
 */
package com.ixdevia.personal.engine.framework.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.request.CompanyRegisterInfo;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册创建者完善信息
 */
public class RegisterCompanyFinishActivity extends BaseActivity {
    /**
     * Kept as a field because onActivityResult needs it to start uploads after onCreate has
     * returned.
     */
    RegisterCompanyPresenter mPresent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("公司信息");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //初始化fragment
        RegisterCompanyFragment registerFrament = (RegisterCompanyFragment) getSupportFragmentManager().
                findFragmentById(R.id.contentFrame);
        if (registerFrament == null) {
            registerFrament = RegisterCompanyFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    registerFrament, R.id.contentFrame);
        }

        // Both extras are JSON strings; Gson returns null for a null string, so a missing
        // "contact" leaves the fragment's contactUser null.
        String mData = getIntent().getExtras().getString("data");
        String mContact = getIntent().getExtras().getString("contact");
        ContactUser contactUser = new Gson().fromJson(mContact, ContactUser.class);

        registerFrament.setCompanyRegister(new Gson().fromJson(mData, CompanyRegisterInfo.class));
        registerFrament.setContactUser(contactUser);
        //注册:创建数据仓库
        mPresent = new RegisterCompanyPresenter(
                registerFrament,
                UserRepositity.getInstance(RetrofitHelper.getInstance(RegisterCompanyFinishActivity.this).getUserData())
        );
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> list;
        final List<String> compressPic = new ArrayList<>();
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == RESULT_OK) {
            list = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getPath();
                compressPic.add(list.get(i).getCompressPath());
            }
            // Only the first path is used. Request 199 is the avatar pick set up by the fragment
            // and goes straight to unPhotoOss; any other code, such as 200 for the licence, goes
            // through compress. The request code travels with the path, and the fragment's
            // showPhoto switches on the same 199 and 200.
            if (compressPic.size() > 0) {
                if (requestCode == 199) {
                    mPresent.unPhotoOss(compressPic.get(0), requestCode);
                } else {
                    mPresent.compress(compressPic.get(0), requestCode);
                }
            }
        }

    }
}
