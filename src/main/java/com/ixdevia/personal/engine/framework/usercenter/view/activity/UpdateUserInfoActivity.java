/*
 * Edits the user's profile and submits it for review. onCreate passes the UserCenterInfo cached in
 * MyApplication to five fragments for personal info, skills, education, work and honors, each
 * found in or added to its own container. It also creates RegisterInfoPresenter for the
 * personal-info fragment and UpdateUserInfoPresenter for this activity. The header's confirm
 * action calls getData, which collects every section, merges them into a UserInfoQuest and passes
 * it to updateJson. showDialog, showCurrent and showCurrentErro open and close the loading dialog
 * and report the outcome, and picked images go to RegisterInfoPresenter.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.UserEducation;
import com.ixdevia.personal.engine.data.model.request.UserHonor;
import com.ixdevia.personal.engine.data.model.request.UserInfo;
import com.ixdevia.personal.engine.data.model.request.UserInfoQuest;
import com.ixdevia.personal.engine.data.model.request.UserSkillBase;
import com.ixdevia.personal.engine.data.model.request.UserWork;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.login.AddEducationFragment;
import com.ixdevia.personal.engine.framework.login.AddHornerFragment;
import com.ixdevia.personal.engine.framework.login.AddSkillFragment;
import com.ixdevia.personal.engine.framework.login.AddWorkFragment;
import com.ixdevia.personal.engine.framework.login.RegisterInfoPresenter;
import com.ixdevia.personal.engine.framework.login.RegisterPersonInfoFragment;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UpdateUserInfoPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class UpdateUserInfoActivity extends BaseActivity {

    AddSkillFragment addSkillFragment;
    /**
     * Wraps the personal-info fragment. onActivityResult sends picked image paths here, not to
     * mPresenter.
     */
    RegisterInfoPresenter presenter;

    /**
     * Set by showDialog. showCurrent and showCurrentErro dismiss it when present.
     */
    LoadingDailog dialog;

    @BindView(R.id.skill_switch_button)
    SwitchButton skillSwitchButton;
    @BindView(R.id.fram_skill_info)
    FrameLayout framSkillInfo;

    RegisterPersonInfoFragment userInfoFragment;
    /**
     * Bound to this activity. getData sends the merged request through it.
     */
    UpdateUserInfoPresenter mPresenter;
    @BindView(R.id.fram_user_info)
    FrameLayout framUserInfo;
    @BindView(R.id.fram_education_info)
    FrameLayout framEducationInfo;
    AddEducationFragment addEducationFragment;
    @BindView(R.id.education_switch_button)
    SwitchButton educationSwitchButton;
    @BindView(R.id.honor_switch_button)
    SwitchButton honorSwitchButton;
    @BindView(R.id.fram_hornor_info)
    FrameLayout framHornorInfo;
    AddHornerFragment addHornerFragment;
    @BindView(R.id.work_switch_button)
    SwitchButton workSwitchButton;
    @BindView(R.id.fram_work_info)
    FrameLayout framWorkInfo;
    AddWorkFragment addWorkFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_update_userinfo);
        ButterKnife.bind(this);
        setTitle("编辑信息");

        // The same object goes to every fragment's setUserInfo, so all five sections start from
        // one snapshot.
        UserCenterInfo info = MyApplication.getInstance().getCenterInfo();

        mPresenter = new UpdateUserInfoPresenter(this, UserRepositity.getInstance(
                RetrofitHelper.getInstance(this).getUserData()));
        // After recreation this returns the restored fragment. Otherwise a new instance is made.
        userInfoFragment = (RegisterPersonInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fram_user_info);
        if (userInfoFragment == null) userInfoFragment = RegisterPersonInfoFragment.newInstance();
        // setUserInfo runs before the fragment is added, for new and restored fragments alike.
        userInfoFragment.setUserInfo(info);
        presenter = new RegisterInfoPresenter(userInfoFragment, UserRepositity.getInstance(
                RetrofitHelper.getInstance(this).getUserData()));
        addSkillFragment = (AddSkillFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fram_skill_info);
        if (addSkillFragment == null) addSkillFragment = AddSkillFragment.newInstance();
        addSkillFragment.setUserInfo(info);
        addEducationFragment = (AddEducationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fram_education_info);
        if (addEducationFragment == null) addEducationFragment = AddEducationFragment.newInstance();
        addEducationFragment.setUserInfo(info);
        addWorkFragment = (AddWorkFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fram_work_info);
        if (addWorkFragment == null) addWorkFragment = AddWorkFragment.newInstance();
        addWorkFragment.setUserInfo(info);
        addHornerFragment = (AddHornerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fram_hornor_info);
        if (addHornerFragment == null) addHornerFragment = AddHornerFragment.newInstance();
        addHornerFragment.setUserInfo(info);
        // Each fragment is added to its own container, unless it was restored there already.
        if (!userInfoFragment.isAdded())
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), userInfoFragment,
                    R.id.fram_user_info);
        if (!addSkillFragment.isAdded())
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), addSkillFragment,
                    R.id.fram_skill_info);
        if (!addEducationFragment.isAdded())
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), addEducationFragment,
                    R.id.fram_education_info);
        if (!addHornerFragment.isAdded())
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), addHornerFragment,
                    R.id.fram_hornor_info);
        if (!addWorkFragment.isAdded())
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), addWorkFragment,
                    R.id.fram_work_info);
        // The header's right-hand action is made visible with a submit label, and a click on it
        // runs getData.
        holder.headSure.setVisibility(View.VISIBLE);
        holder.headRgithtTv.setText("提交审核");
        holder.headSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();

            }
        });
    }

    /**
     * Reads the sections in order: personal info, skills, works, educations, honors. The first
     * null stops the submit. For example, if getWorks returns null, getEducations and getHonors
     * are never called and nothing is sent.
     */
    private void getData() {
        UserInfo info = userInfoFragment.subMsg();
        if (info == null) return;
        List<UserSkillBase> userSkillBases = addSkillFragment.getUserSkills();
        if (userSkillBases == null) return;
        List<UserWork> works = addWorkFragment.getWorks();
        if (works == null) return;
        List<UserEducation> educations = addEducationFragment.getEducations();
        if (educations == null) return;
        List<UserHonor> honors = addHornerFragment.getHonors();
        if (honors == null) return;
        Gson gson = new Gson();
        // Copies UserInfo into UserInfoQuest through a JSON round trip. Fields with matching JSON
        // names carry over, and fields that UserInfoQuest lacks are dropped.
        String json = gson.toJson(info);
        UserInfoQuest userInfoQuest = gson.fromJson(json, UserInfoQuest.class);
        // The four lists are set after the copy, replacing whatever the round trip put in those
        // fields.
        userInfoQuest.setSkills(userSkillBases);
        userInfoQuest.setEducations(educations);
        userInfoQuest.setHonors(honors);
        userInfoQuest.setWorks(works);
        mPresenter.updateJson(userInfoQuest);
    }

    /**
     * Called on a successful update. Result 208 tells the caller the profile was submitted, and
     * the screen then closes.
     */
    public void showCurrent() {
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "编辑成功，请等待审核", Toast.LENGTH_LONG).show();
        setResult(208);
        finish();
    }

    /**
     * The dialog closes and the message is shown, but the screen stays open so the user can
     * correct and resubmit.
     */
    public void showCurrentErro(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the new loading dialog in dialog so that showCurrent or showCurrentErro can dismiss
     * it.
     */
    public void showDialog() {
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same handling as the company screen: only RESULT_OK counts, and only the first
        // compressed path is sent. 199 goes to unPhotoOss and any other request code to compress,
        // both on RegisterInfoPresenter.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = "";
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                path = selectList.get(i).getPath();
                path = selectList.get(i).getCompressPath();
                paths.add(path);
            }
            if (paths.size() > 0) {
                if (requestCode == 199) {
                    presenter.unPhotoOss(paths.get(0), requestCode);
                } else {
                    presenter.compress(paths.get(0), requestCode);
                }

            }
        }
    }
}
