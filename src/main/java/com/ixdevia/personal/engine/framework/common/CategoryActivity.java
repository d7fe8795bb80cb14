/*
 * Hosts the category picker screen. It sets up the header's cancel and confirm buttons, reuses or
 * adds a CategoryFragment in the content frame, and then builds a CategoryPresenter that attaches
 * itself to that fragment along with the incoming "tag" string. Confirm hands off to the fragment,
 * which checks the selection and returns it as the activity result.
 */
package com.ixdevia.personal.engine.framework.common;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.framework.BaseActivity;

public class CategoryActivity extends BaseActivity {

    CategoryFragment loginFragment;


    CategoryPresenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("分类");
        backoff();

        holder.headSure.setVisibility(View.VISIBLE);
        holder.headLeftCancel.setVisibility(View.VISIBLE);
        holder.headLeftCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This listener is attached before loginFragment is assigned below, but it reads the field
        // only when clicked, and by then onCreate has set it.
        holder.headSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFragment.subIds();
            }
        });
        MyApplication.getInstance().addActivity(this);
        // getExtras() must not be null, so the caller has to supply extras. A missing "tag" yields
        // null, which the presenter treats as no preselection.
        String tag = getIntent().getExtras().getString("tag");
        // After a recreation the fragment manager restores the fragment, so it is looked up first
        // to avoid adding a second copy.
        loginFragment = (CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            // Create the fragment
            loginFragment = CategoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // The fragment's onActivityCreated calls mPresenter.getData(), so this constructor, which
        // injects the presenter into the fragment, must run before that.
        mPresent = new CategoryPresenter(loginFragment, RetrofitHelper.getInstance(this).getCommonData(), tag);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
