/*
 * Second step of asking a question, where experts are chosen. The activity hosts an
 * `ExpertSearchFragment`, wires it to a `SearchExpertPresenter`, and reads the draft question as
 * JSON from the intent. The header confirm button copies the fragment's chosen experts into that
 * draft and passes it on as JSON to `SearchTagActivity` for tagging and submission.
 */
package com.ixdevia.personal.engine.framework.question;

import android.content.Intent;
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

public class SearchExpertActivity extends BaseActivity {

    ExpertSearchFragment loginFragment;
    SearchExpertPresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        ButterKnife.bind(this);

//            set title
        final String title = "邀请专家";
        setTitle(title);

        MyApplication.getInstance().addActivity(this);
//            set status bar
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // After a configuration change the fragment manager already holds the fragment, so it is
        // reused. A new one is added only on first creation.
        loginFragment =
                (ExpertSearchFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            // Create the fragment
            loginFragment = ExpertSearchFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }

        // The launching intent must carry "jsondata", "username" and "userId" extras. A missing
        // "userId" reads as 0.
        String data = getIntent().getExtras().getString("jsondata");

       String username = getIntent().getExtras().getString("username");
       int userId = getIntent().getExtras().getInt("userId");

        AddQuestion addQuestion = new Gson().fromJson(data, AddQuestion.class);
        // The presenter is built after the fragment is resolved because its constructor calls
        // `setPresenter` on that fragment.
        presenter = new SearchExpertPresenter(loginFragment, QuestionRepositity.getInstance(RetrofitHelper
                .getInstance(SearchExpertActivity.this).getQuestionData()));

        // Preselects the expert passed in by the caller, so the search screen opens with that user
        // already chosen.
        loginFragment.setExpertId(userId,username);


        holder.headSure.setVisibility(View.VISIBLE);
        holder.headRgithtTv.setText("下一步");
        // Each tap overwrites `expert_ids` on the same draft and sends a new JSON copy. If the
        // user comes back and changes the choice, the next tap forwards the latest selection.
        holder.headSure.setOnClickListener(view -> {
            addQuestion.setExpert_ids(loginFragment.getString());

            Bundle extras = new Bundle();
            extras.putString("jsondata", new Gson().toJson(addQuestion));

            startActivity(new Intent(SearchExpertActivity.this, SearchTagActivity.class)
                    .putExtras(extras));
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
