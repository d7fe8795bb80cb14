/*
 * Hosts the screen for uploading a transfer voucher. onCreate decodes a VoucherRequest from the
 * JSON string in the "data" extra, then attaches the fragment to contentFrame or reuses the one
 * already there, and hands it the request. It then wires an ActionAddVoucharPresenter to that
 * fragment and the action repository. Picked images come back through onActivityResult, which
 * passes the first compressed path and the request code to the presenter's compress. The presenter
 * is created only in onCreate, so results depend on onCreate having run first.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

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
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.request.VoucherRequest;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.action.presenter.ActionAddVoucharPresenter;
import com.ixdevia.personal.engine.framework.action.view.fragment.AddActionVousharFragment;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddVoucharActivity extends BaseActivity {

    ActionAddVoucharPresenter mPresent;
    AddActionVousharFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("上传转账凭证");
        // The intent must carry a JSON string under "data"; Gson maps its keys onto VoucherRequest
        // fields.
        String data = getIntent().getExtras().getString("data");
        VoucherRequest voucherRequest = new Gson().fromJson(data, VoucherRequest.class);
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Looking up an existing fragment first means a recreated activity reuses the one the
        // FragmentManager restored instead of stacking a second copy in contentFrame.
        loginFragment = (AddActionVousharFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = AddActionVousharFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // setData runs for both a new and a reused fragment, so the fragment always receives the
        // request from the current intent.
        loginFragment.setData(voucherRequest);
        // The presenter is built after the fragment exists because it takes the fragment as its
        // view.
        mPresent = new ActionAddVoucharPresenter(loginFragment, ActionRepositity.getInstance(RetrofitHelper.getInstance(this).getActionData()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            for (int n = 0; n < selectList.size(); n++) {
                selectList.get(n).getPath();
                // The compressed file path is collected, not the original path.
                paths.add(selectList.get(n).getCompressPath());
            }
            // Only the first selected image is forwarded, with the requestCode passed through
            // unchanged to compress.
            mPresent.compress(paths.get(0), requestCode);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
