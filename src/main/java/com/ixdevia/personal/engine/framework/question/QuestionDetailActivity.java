/*
 * Opens the question detail screen. The fragment in contentFrame is reused or added. A
 * QuestionDetailPresenter is then built from the question repository, the fragment and the
 * question id, and immediately asked to load the detail and the permission. Back press finishes
 * the activity.
 */
package com.ixdevia.personal.engine.framework.question;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;

/**
 * Hosts QuestionDetailFragment for the question whose id comes in the int extra "id". The fragment
 * keeps no presenter, so this screen asks the presenter for the detail and the permission.
 */
public class QuestionDetailActivity extends BaseActivity {

    QuestionDetailFragment fragment;
    QuestionDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("问答详情");
        MyApplication.getInstance().addActivity(this);
        fragment = (QuestionDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = QuestionDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Built anew on every onCreate, so after recreation a restored fragment is paired with a
        // new presenter.
        presenter = new QuestionDetailPresenter(QuestionRepositity.getInstance(RetrofitHelper.getInstance(this)
                .getQuestionData()), fragment, getIntent().getIntExtra("id", 0));
        // Both requests start from onCreate, so they are issued again each time the activity is
        // recreated.
        presenter.getData();
        presenter.getPermission();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
