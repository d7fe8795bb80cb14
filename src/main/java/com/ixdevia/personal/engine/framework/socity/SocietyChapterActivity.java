/*
 * Hosts the chapter list screen. It reads a title and an int type from the launching intent's
 * extras and styles the status bar. It then reuses or adds a SocietyChapterFragment in the content
 * frame and builds the SocietyChapterPresenter that serves it. The type goes to the fragment,
 * which uses it to choose detail paths, and also to the presenter.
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

public class SocietyChapterActivity extends BaseActivity {

    SocietyChapterFragment loginFragment;
    SocietyChapterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        // getExtras must not return null, or this line throws. A missing type key gives 0.
        String title = getIntent().getExtras().getString("title");
        int type = getIntent().getExtras().getInt("type");
        setTitle(title);
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // After recreation the fragment manager already holds the fragment, so it is looked up
        // first. Adding without this check would stack a second copy.
        loginFragment = (SocietyChapterFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = SocietyChapterFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // The type is set on every onCreate because the fragment keeps it only in a plain field.
        loginFragment.setType(type);
        // The presenter is rebuilt on every onCreate, including after recreation. Its constructor
        // attaches it to whichever fragment instance was found or added.
        presenter = new SocietyChapterPresenter(loginFragment, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()), type);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
