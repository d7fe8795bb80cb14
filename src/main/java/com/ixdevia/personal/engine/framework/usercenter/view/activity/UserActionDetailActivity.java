/*
 * Shows the detail of one activity the user signed up for, identified by the "activity_id" extra,
 * and lets the user act on that sign-up. Each onResume fetches the detail through ActionService,
 * and setData fills the views and picks the button actions from the user's apply status. For
 * status 1, the certify button requests camera and storage permissions and opens the picture
 * selector. onActivityResult then uploads the chosen picture through OssFileHelper, and submit
 * sends the resulting path with applyId and reloads the detail.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import api.StringCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionJoiningActivity;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.UserActionDetail;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.GlideHelper;
import library.OssFileHelper;

public class UserActionDetailActivity extends BaseActivity {
    @BindView(R.id.iv_image_path)
    ImageView ivImagePath;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_submit_certify)
    Button btnSubmitCertify;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.tv_user_category_name)
    TextView tvUserCategoryName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.ll_student)
    LinearLayout llStudent;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_no_student)
    LinearLayout llNoStudent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_date_join)
    TextView tvDateJoin;
    @BindView(R.id.tv_date_activity)
    TextView tvDateActivity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_mine_info)
    LinearLayout llMineInfo;

    /**
     * Set from the loaded detail. While it is 0 no detail has arrived yet, and submit does
     * nothing.
     */
    private int applyId = 0;
    /**
     * Read from the intent, with 0 when the extra is absent. Used for the detail request and for
     * the resubmit screen.
     */
    private int activityId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_action_detail);
        linContent.setVisibility(View.GONE);
        ButterKnife.bind(this);
        setTitle("活动详情");
        activityId = getIntent().getIntExtra("activity_id", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after the user returns from the edit or
        // sign-up screen.
        loadDetail();
    }

    private void loadDetail() {
        RetrofitManager.build().create(ActionService.class)
                .get_my_activity_detail(activityId, MyApplication.getInstance().getToken())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<UserActionDetail>() {
                    @Override
                    public void onSuccess(UserActionDetail userActionDetail) {
                        setData(userActionDetail);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure only shows a toast; the content stays in whatever state it
                        // already had.
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setData(UserActionDetail userActionDetail) {
        // The content area is shown only once a detail has arrived.
        linContent.setVisibility(View.VISIBLE);
        // Stored for submit, which needs it to attach the uploaded invoice image to this sign-up.
        applyId = userActionDetail.getApply_id();
        GlideHelper.getInstance().LoadContextBitmap(getBaseContext(), userActionDetail.getImage_path(), ivImagePath, 0, 0, GlideHelper.LOAD_BITMAP);
        tvTitle.setText(userActionDetail.getTitle());
        // Status ids 1 to 5 set the badge, the info text and the main button; any other id leaves
        // those views untouched. For example, id 2 shows a disabled button with no click action,
        // while ids 4 and 5 share one branch.
        switch (userActionDetail.getUser_apply_status_id()) {
            case 1:
                tvInfo.setVisibility(View.GONE);
                llMineInfo.setVisibility(View.VISIBLE);
                btnSubmit.setText("重新编辑信息");
                btnSubmit.setOnClickListener(v -> {
                    // The whole detail is passed to the edit screen in the "user_info" extra.
                    startActivityForResult(new Intent(UserActionDetailActivity.this, UserActionInfoEditActivity.class).putExtra("user_info", userActionDetail), 0);
                });
                break;
            case 2:
                tvStatus.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.shape_action_status_2));
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("审核中...");
                btnSubmit.setEnabled(false);
                llMineInfo.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvInfo.setText("报名信息");
                tvStatus.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.shape_action_status_3));
                llMineInfo.setVisibility(View.VISIBLE);
                btnSubmit.setText("重新编辑信息");
                btnSubmit.setOnClickListener(v -> {
                    startActivityForResult(new Intent(UserActionDetailActivity.this, UserActionInfoEditActivity.class).putExtra("user_info", userActionDetail), 0);
                });
                break;
            case 4:
            case 5:
                tvStatus.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.shape_action_status_4));
                tvInfo.setText("您的报名信息未通过，请重新填写，理由:" + userActionDetail.getReview_remark());
                llMineInfo.setVisibility(View.GONE);
                btnSubmit.setText("重新提交");
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(true);
                llMineInfo.setVisibility(View.GONE);
                btnSubmit.setOnClickListener(v -> {
                    // Resubmitting restarts the sign-up flow for the same activity id instead of
                    // editing the existing entry.
                    startActivity(new Intent(UserActionDetailActivity.this, ActionJoiningActivity.class).putExtra("action_id", activityId));
                });
                break;
        }
        // The certify button is shown only for status 1, although its click handler below is
        // attached for every status.
        btnSubmitCertify.setVisibility(userActionDetail.getUser_apply_status_id() == 1 ? View.VISIBLE : View.GONE);
        btnSubmitCertify.setOnClickListener(v -> {
            // With several permissions, RxPermissions request emits a single true only when all of
            // them are granted.
            new RxPermissions(UserActionDetailActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // Opens the single-picture selector; its result comes back through
                            // onActivityResult.
                            PictureSelectorConfig.initSingleConfigHeight(UserActionDetailActivity.this, 10004);
                        } else {
                            Toast.makeText(this, R.string.error_permission, Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        tvStatus.setText(userActionDetail.getUser_apply_status_name());
        tvDateJoin.setText("报名时间：" + userActionDetail.getDate_join_from_str() + "至" + userActionDetail.getDate_join_to_str());
        tvDateActivity.setText("活动时间：" + userActionDetail.getDate_activity_from_str() + "至" + userActionDetail.getDate_activity_to_str());
        tvAddress.setText("活动地点：" + userActionDetail.getAddress());
        tvName.setText(userActionDetail.getName());
        tvUserCategoryName.setText(userActionDetail.getUser_category_name());
        // Only genders 1 and 2 set text; any other value leaves the field unchanged.
        if (userActionDetail.getGender() == 1) {
            tvGender.setText("男");
        } else if (userActionDetail.getGender() == 2) {
            tvGender.setText("女");
        }
        // Students see the school block and everyone else sees the company block. The contact rows
        // flip their backgrounds between the two cases: white, colorF4, white versus colorF4,
        // white, colorF4.
        if (userActionDetail.isIs_student()) {
            llNoStudent.setVisibility(View.GONE);
            tvSchool.setText(userActionDetail.getSchool_name());
            tvMajor.setText(userActionDetail.getMajor());
            llPhone.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            llMobile.setBackgroundColor(ContextCompat.getColor(this, R.color.colorF4));
            llEmail.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else {
            llStudent.setVisibility(View.GONE);
            tvCompanyName.setText(userActionDetail.getCompany_name());
            tvPosition.setText(userActionDetail.getPosition());
            tvDepartment.setText(userActionDetail.getDepartment());
            llPhone.setBackgroundColor(ContextCompat.getColor(this, R.color.colorF4));
            llMobile.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            llEmail.setBackgroundColor(ContextCompat.getColor(this, R.color.colorF4));
        }
        tvPhone.setText(userActionDetail.getPhone());
        tvMobile.setText(userActionDetail.getMobile());
        tvEmail.setText(userActionDetail.getEmail());
        // Runs after the switch, so an activity apply status of 2 overrides whatever text and
        // enabled state the user status gave the main button.
        if (userActionDetail.getActivity_apply_status_id()==2){
            btnSubmit.setText("活动报名已结束");
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues, and only the first selected item's compressed file is
        // uploaded.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                showLoading();
                OssFileHelper.uploadOssFile(this, selectList.get(0).getCompressPath(), 1, new StringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // Both callbacks post to the UI thread because submit and the loading
                        // indicator touch views, whatever thread OssFileHelper calls back on.
                        UserActionDetailActivity.this.runOnUiThread(() -> {
                            // The returned path gets a leading slash, so "a/b.jpg" is sent as
                            // "/a/b.jpg".
                            submit("/" + s);
                        });

                    }

                    @Override
                    public void onFail() {
                        UserActionDetailActivity.this.runOnUiThread(() -> {
                            hideLoading();
                            toast("上传凭证失败");
                        });
                    }
                });
            }
        }
    }

    private void submit(String imagePath) {
        // An applyId of 0 means the detail never loaded, so there is no sign-up to attach the
        // image to.
        if (applyId == 0) return;
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", applyId);
        map.put("invoice_image_path", imagePath);
        RetrofitManager.build().create(ActionService.class)
                .user_submit_activity_invoice_image(map, MyApplication.getInstance().getToken())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        // On success the certify button is locked as uploaded, and the detail is
                        // reloaded so status and buttons reflect the server.
                        hideLoading();
                        btnSubmitCertify.setText("已上传");
                        btnSubmitCertify.setEnabled(false);
                        toast("上传凭证成功！");
                        loadDetail();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the server message is shown and the button stays enabled, so
                        // the user can try again.
                        hideLoading();
                        toast(msg);
                    }
                });
    }
}
