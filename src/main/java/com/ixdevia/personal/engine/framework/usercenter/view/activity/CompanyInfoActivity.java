/*
 * Hosts CompanyInfoFragment to show company details and adds an edit action to the header.
 * onCreate reuses the fragment already in contentFrame or adds a new one, then builds a
 * CompanyInfoPresenter over the user repository for it. The header button sends the presenter's
 * CompanyInfo as JSON to UpdateCompanyFinishActivity. When that screen returns result 211 for
 * request 207, the presenter reloads the data.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyInfoPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.CompanyInfoFragment;
import com.jaeger.library.StatusBarUtil;

public class CompanyInfoActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    CompanyInfoPresenter customPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("企业资料");
        // Registers this activity with the application object, which keeps its own list of open
        // activities.
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(CompanyInfoActivity.this, getResources().getColor(R.color.white), 0);
        // Dark status-bar icons are requested so they stay visible against the white bar color set
        // just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Looking up the fragment first avoids adding a second copy when the activity is recreated
        // and the fragment manager has restored the old one.
        CompanyInfoFragment customFragment = (CompanyInfoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (customFragment == null) {
            customFragment = CompanyInfoFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), customFragment, R.id.contentFrame);
        }
        customPresent = new CompanyInfoPresenter(UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()), customFragment, 0);
        // holder comes from BaseActivity; its right header button is shown and relabeled to act as
        // the edit action.
        holder.headSure.setVisibility(View.VISIBLE);
        holder.headRgithtTv.setText("编辑");
        holder.headSure.setOnClickListener(v -> {
            CompanyInfo companyInfo = customPresent.getCompanyInfo();
            // Without a loaded CompanyInfo, a toast says the data has not finished loading and the
            // editor is not opened.
            if (companyInfo==null){
                Toast.makeText(getApplicationContext(),"数据未加载完成",Toast.LENGTH_LONG).show();
                return;
            }
            Bundle bundle = new Bundle();
            // The editor receives the company info under the key "data" as a JSON string, not as a
            // Parcelable.
            bundle.putString("data",new Gson().toJson(companyInfo));
            startActivityForResult( new Intent(this, UpdateCompanyFinishActivity.class).putExtras(bundle),207);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 207/211 triggers a reload; any other result, such as leaving the editor
        // with back, keeps the displayed data.
        if (requestCode==207 && resultCode==211){
            customPresent.getData();
        }
    }
}
