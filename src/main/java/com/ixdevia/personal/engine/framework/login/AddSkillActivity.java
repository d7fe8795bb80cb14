package com.ixdevia.personal.engine.framework.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;

/**
 * Register wizard step after the personal info: first the professional skills form, then, once
 * the skills are saved, the work-experience form in the same frame. Saving the work experience
 * leads on to AddEducationInfoActivity.
 */
public class AddSkillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(AddSkillActivity.this);
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused, and gets a new presenter.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment instanceof AddWorkFragment) {
            setTitle("工作经历");
            new AddWorkPresenter((AddWorkFragment) fragment, getRepositity());
            return;
        }
        setTitle("专业技能");
        AddSkillFragment skillFragment = (AddSkillFragment) fragment;
        if (skillFragment == null) {
            skillFragment = AddSkillFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), skillFragment, R.id.contentFrame);
        }
        new AddSkillPresenter(skillFragment, getRepositity());
    }

    /**
     * Replaces the saved skills form with the work-experience form.
     */
    public void showWork() {
        setTitle("工作经历");
        AddWorkFragment workFragment = AddWorkFragment.newInstance();
        new AddWorkPresenter(workFragment, getRepositity());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, workFragment).commit();
    }

    private UserRepositity getRepositity() {
        return UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
