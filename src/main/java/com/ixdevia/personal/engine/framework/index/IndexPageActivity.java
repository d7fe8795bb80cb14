package com.ixdevia.personal.engine.framework.index;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.ExpertRepositity;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.expert.ExpertFragment;
import com.ixdevia.personal.engine.framework.expert.ExpertIndexPresenter;
import com.ixdevia.personal.engine.framework.socity.SocietyPresenter;
import com.ixdevia.personal.engine.framework.socity.SocityIndexFragment;
import com.ixdevia.personal.engine.framework.video.IndexVideoFragment;
import com.ixdevia.personal.engine.framework.video.VideoIndexPresenter;

/**
 * Hosts a page opened from the home tab, chosen by the int extra "type": the video list, the
 * expert page or the society home. The video and expert pages have their own top bar with a back
 * button, so the toolbar is shown for the society home only.
 */
public class IndexPageActivity extends BaseActivity {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_EXPERT = 2;
    public static final int TYPE_SOCIETY = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        MyApplication.getInstance().addActivity(this);
        int type = getIntent().getIntExtra("type", TYPE_VIDEO);
        // After recreation the fragment manager already holds the page, so it is reused.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = type == TYPE_EXPERT ? ExpertFragment.newInstance()
                    : type == TYPE_SOCIETY ? SocityIndexFragment.newInstance() : IndexVideoFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Each page calls its presenter in onActivityCreated, so the presenter is made here.
        if (type == TYPE_SOCIETY) {
            setTitle("关于学会");
            new SocietyPresenter((SocityIndexFragment) fragment,
                    SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()));
        } else {
            toolbar.setVisibility(View.GONE);
            if (type == TYPE_EXPERT) {
                new ExpertIndexPresenter(ExpertRepositity.getInstance(RetrofitHelper.getInstance(this).getExpertData()),
                        (ExpertFragment) fragment);
            } else {
                new VideoIndexPresenter(RetrofitHelper.getInstance(this).getCommonData(), (IndexVideoFragment) fragment);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
