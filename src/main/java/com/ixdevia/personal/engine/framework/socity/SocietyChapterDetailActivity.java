/*
 * Hosts the chapter detail screen. It takes a relative url from the intent extras, reuses or adds
 * a SocietyChapterDetailFragment in the content frame, and passes that url to a new
 * SocietyChapterDetailPresenter. The presenter fetches the detail once the fragment calls getData.
 * The title is fixed, not read from the intent.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class SocietyChapterDetailActivity extends BaseActivity {

    SocietyChapterDetailFragment loginFragment;
    SocietyChapterDetailPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        // The url is a relative path such as society/chapter_detail/12, built when a row is tapped
        // in SocietyChapterFragment. A null extras bundle throws here.
        String url = getIntent().getExtras().getString("url");
        setTitle("分会详情");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Looking the fragment up first means a recreated activity reuses the restored fragment
        // instead of adding a second one.
        loginFragment = (SocietyChapterDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = SocietyChapterDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // The fragment calls presenter.getData in onActivityCreated, so this presenter must be
        // attached to the fragment before that callback runs.
        presenter = new SocietyChapterDetailPresenter(loginFragment, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()), url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
