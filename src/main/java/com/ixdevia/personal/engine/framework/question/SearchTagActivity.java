/*
 * Final step of asking a question, where tags are chosen and the question is submitted. The
 * activity hosts a `TagSearchFragment`, restores the draft question from the "jsondata" extra and
 * hands it to the fragment. The header button turns into a submit action that copies the
 * fragment's chosen tags into the draft and asks `SearchTagPresenter` to send it.
 */
package com.ixdevia.personal.engine.framework.question;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.request.AddQuestion;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class SearchTagActivity extends BaseActivity {
    TagSearchFragment loginFragment;
    SearchTagPresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        ButterKnife.bind(this);

//            set title
        final String title = "添加标签";
        setTitle(title);

        MyApplication.getInstance().addActivity(this);
//            set status bar
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        loginFragment =
                (TagSearchFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            // Create the fragment
            loginFragment = TagSearchFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // The draft arrives as JSON from the expert step and already holds its expert ids. A
        // missing extras bundle is not handled here.
        String data = getIntent().getExtras().getString("jsondata");
        AddQuestion addQuestion = new Gson().fromJson(data, AddQuestion.class);
        presenter = new SearchTagPresenter(loginFragment, QuestionRepositity.getInstance(RetrofitHelper
                .getInstance(SearchTagActivity.this).getQuestionData()));

        // The fragment gets the same draft object that the submit handler later fills with tags.
        loginFragment.setAddQuestion(addQuestion);
        holder.headSure.setVisibility(View.VISIBLE);
        holder.headRgithtTv.setText("提交");
        holder.headSure.setOnClickListener(view -> {

            // Tags are read at tap time, so whatever is selected when the user presses submit is
            // what gets sent.
            addQuestion.setTags(loginFragment.getString());

            presenter.subQuestion(addQuestion);
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
