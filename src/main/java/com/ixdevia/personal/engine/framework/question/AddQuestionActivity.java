/*
 * Hosts AddQuestionFragment in contentFrame and connects it to an AddQuestionPresenter backed by
 * the question repository from RetrofitHelper. It passes any id, userId and username extras to the
 * fragment, makes the header's right button call the fragment's subContent, and forwards picker
 * results with request code 188 to the presenter as a list of compressed paths.
 */
package com.ixdevia.personal.engine.framework.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddQuestionActivity extends BaseActivity {

    AddQuestionFragment loginFragment;
    AddQuestionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        setTitle("提问");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);



        // After recreation the fragment manager already holds the fragment in contentFrame, so it
        // is reused and a second copy is not added.
        loginFragment = (AddQuestionFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = AddQuestionFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        // A new presenter is built on every onCreate, whether the fragment is new or reused.
        presenter = new AddQuestionPresenter(loginFragment, QuestionRepositity.getInstance(RetrofitHelper.getInstance(this).getQuestionData()));
        Bundle bundle =  getIntent().getExtras();
        // A key missing from the extras makes getInt return 0; an id of 0 leaves the fragment in
        // new-question mode.
        if (bundle != null){
            int id  = bundle.getInt("id");
            int invited = bundle.getInt("userId");
            String username = bundle.getString("username");
            loginFragment.setId(id);
            loginFragment.setInvited(invited , username);
        }

        // The header's right button acts as the submit trigger; validation and navigation happen
        // in the fragment's subContent.
        holder.headSure.setVisibility(View.VISIBLE);
        holder.headRgithtTv.setText("下一步");
        holder.headSure.setOnClickListener(v -> {
            loginFragment.subContent();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {   // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String path = media.getPath();
                // Each picked item contributes its compressed path, not the one from getPath, and
                // the whole list goes to the presenter in one call.
                paths.add(media.getCompressPath());
            }
            presenter.takePhotosAgain(paths);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
