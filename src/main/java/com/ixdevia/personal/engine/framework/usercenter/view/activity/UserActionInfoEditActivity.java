/*
 * Lets the user edit the attendee details of one registration. onCreate binds the views, reads the
 * UserActionDetail from the intent and prefills the form, showing the student or the non-student
 * block according to is_student. Gender is held as a number that setGender fills from the data or
 * the picker. submit validates the form, builds a field map keyed by apply_id and posts it with
 * the app token; on success the activity returns RESULT_OK and closes, and on failure it stays
 * open with the server's message.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.UserActionDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the attendee information of one of my event registrations (the UserActionDetail in the
 * "user_info" extra) and saves it for that registration's apply_id. Students edit school and
 * major, others company, position and department.
 */
public class UserActionInfoEditActivity extends BaseActivity {
    /**
     * Found by id in onCreate; each is non-null only once onCreate has set the content view.
     */
    EditText etName;
    TextView tvGender;
    EditText etSchool;
    EditText etMajor;
    EditText etCompanyName;
    EditText etPosition;
    EditText etDepartment;
    EditText etPhone;
    EditText etMobile;
    EditText etEmail;

    /**
     * The registration being edited. Its apply_id identifies the record on submit, and its
     * is_student flag decides which fields are shown, checked and sent.
     */
    UserActionDetail detail;
    /**
     * 0 means not chosen. setGender only ever stores 1 or 2, and submit rejects 0.
     */
    int gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_action_info_edit);
        setTitle("编辑报名信息");
        etName = findViewById(R.id.et_name);
        tvGender = findViewById(R.id.tv_gender);
        etSchool = findViewById(R.id.et_school);
        etMajor = findViewById(R.id.et_major);
        etCompanyName = findViewById(R.id.et_company_name);
        etPosition = findViewById(R.id.et_position);
        etDepartment = findViewById(R.id.et_department);
        etPhone = findViewById(R.id.et_phone);
        etMobile = findViewById(R.id.et_mobile);
        etEmail = findViewById(R.id.et_email);

        // The caller must supply a UserActionDetail under "user_info"; it is used right away on
        // the next lines.
        detail = (UserActionDetail) getIntent().getSerializableExtra("user_info");
        // The two blocks always get opposite visibility, so exactly one set of fields is on
        // screen.
        findViewById(R.id.ll_student).setVisibility(detail.isIs_student() ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_no_student).setVisibility(detail.isIs_student() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_type)).setText(detail.getUser_category_name());
        etName.setText(detail.getName());
        // A stored gender outside 1 and 2 is ignored, leaving gender 0 and the label untouched, so
        // the user must pick one before submitting.
        setGender(detail.getGender());
        etSchool.setText(detail.getSchool_name());
        etMajor.setText(detail.getMajor());
        etCompanyName.setText(detail.getCompany_name());
        etPosition.setText(detail.getPosition());
        etDepartment.setText(detail.getDepartment());
        etPhone.setText(detail.getPhone());
        etMobile.setText(detail.getMobile());
        etEmail.setText(detail.getEmail());

        // Dialog item index 0 maps to gender 1 and index 1 to gender 2.
        findViewById(R.id.ll_gender).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{"男", "女"}, (dialog, which) -> setGender(which + 1))
                .show());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * Guards the field: any other value leaves both gender and the label as they were.
     */
    private void setGender(int gender) {
        if (gender == 1 || gender == 2) {
            this.gender = gender;
            tvGender.setText(gender == 1 ? "男" : "女");
        }
    }

    /**
     * Input of only spaces trims to nothing and counts as blank.
     */
    private boolean isBlank(EditText editText) {
        return editText.getText().toString().trim().equals("");
    }

    /**
     * The same checks as the joining form, for the fields this screen shows.
     */
    private void submit() {
        // Checks stop at the first failure with a toast. Name, gender and mobile are required,
        // plus school for students or company for others; phone and email are optional.
        boolean student = detail.isIs_student();
        if (isBlank(etName)) {
            toast("请填写姓名");
            return;
        }
        if (gender == 0) {
            toast("请选择性别");
            return;
        }
        if (student && isBlank(etSchool)) {
            toast("请填写学校");
            return;
        }
        if (!student && isBlank(etCompanyName)) {
            toast("请填写单位");
            return;
        }
        if (isBlank(etMobile)) {
            toast("请填写手机号");
            return;
        }
        // Values are sent as typed, untrimmed, even though blankness was judged after trimming.
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", detail.getApply_id());
        map.put("name", etName.getText().toString());
        map.put("gender", gender);
        // Fields of the hidden block are sent as null: a student's company, position and
        // department, or a non-student's school and major.
        map.put("school_name", student ? etSchool.getText().toString() : null);
        map.put("major", student ? etMajor.getText().toString() : null);
        map.put("company_name", student ? null : etCompanyName.getText().toString());
        map.put("position", student ? null : etPosition.getText().toString());
        map.put("department", student ? null : etDepartment.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("mobile", etMobile.getText().toString());
        map.put("email", etEmail.getText().toString());
        // Both callbacks below call hideLoading, so the indicator is removed on success and on
        // reported failure.
        showLoading();
        // The request carries the app's token, delivers results on the main thread, and is tied to
        // this activity's lifecycle through RxScheduler.bindLifecycle.
        RetrofitManager.build().create(ActionService.class)
                .user_edit_activity_info(map, MyApplication.getInstance().getToken())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        toast("修改成功");
                        // RESULT_OK tells the opener that the registration changed; it is set
                        // before finish so the result is delivered.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The screen stays open with the form intact, so the user can correct it
                        // and resend.
                        hideLoading();
                        toast(msg);
                    }
                });
    }
}
