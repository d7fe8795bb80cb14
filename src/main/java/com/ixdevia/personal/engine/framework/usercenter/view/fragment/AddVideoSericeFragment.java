/*
 * Form for creating or editing a video series, with a name, a category picked in CategoryActivity
 * and a description that shows a live character count. If setAddSerices supplies an object before
 * onActivityCreated, the form is prefilled from it and the submit counts as a modify; otherwise a
 * new AddSerices is built on submit. On submit the three inputs are checked, copied into the
 * object and handed to presenter.subData. The presenter reports back through showSuccess, which
 * sets result 210 and finishes the host activity. setPresenter has to be called before a submit or
 * onDestroy, because both use the presenter.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.request.AddSerices;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.CategoryActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.AddSericesPresenter;

/**
 *添加视频系列
 */

public class AddVideoSericeFragment extends BaseFragment implements UserCenterContract.AddSericesView {

    @BindView(R.id.add_serices_edit_name)
    EditText addSericesEditName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.item_add_edit_introduce)
    EditText itemAddEditIntroduce;
    @BindView(R.id.item_add_skill_tv_count)
    TextView itemAddSkillTvCount;

    /**
     * Supplied from outside through setPresenter; this fragment never creates it.
     */
    AddSericesPresenter presenter;
    /**
     * Null means a new series. Non-null means an existing series is being edited, and that same
     * object is changed in place and submitted.
     */
    AddSerices addSerices;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.add_video_serices, container, false);
        // Binding has to happen before initEdit, because the text watcher is attached to a bound
        // EditText.
        ButterKnife.bind(this, view);
        initEdit();
        return view;
    }

    public static AddVideoSericeFragment newInstance() {
        return new AddVideoSericeFragment();
    }

    /**
     * Prefill only happens if this is called before onActivityCreated. A later call only makes the
     * next submit count as a modify.
     */
    public void setAddSerices(AddSerices addSerices) {
        this.addSerices = addSerices;
    }

    private void initEdit() {
        itemAddEditIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  abc " shows "3/300". The 300 is only shown here;
                // no length limit is enforced in this class.
                String trim = s.toString().trim();
                itemAddSkillTvCount.setText(trim.length() + "/300");

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(addSerices!=null){
            // The category ids go into the view's tag, not its text. The tag is what submit reads
            // and what is passed to CategoryActivity.
            tvMajor.setTag(addSerices.getCategory_ids());//类型
            tvMajor.setText(addSerices.getCategory_name());
            itemAddEditIntroduce.setText(addSerices.getDescription());
            if(addSerices.getDescription()!=null){
                // setText above has already fired the watcher; this line then replaces its count
                // with the untrimmed description length.
                itemAddSkillTvCount.setText(addSerices.getDescription().length()+"/300");
            }
            addSericesEditName.setText(addSerices.getSeries_name());//系列名称
        }
    }

    @Override
    public void setPresenter(AddSericesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void showSuccess(boolean flag) {

        misDialog("提交成功");
        // Result code 210 tells the calling activity that the submission went through.
        getActivity().setResult(210);
        getActivity().finish();
    }



    @OnClick({R.id.rel_select_major, R.id.btn_sub, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_select_major:

                // The current category tag goes to CategoryActivity under the key "tag", and
                // request code 205 is matched again in onActivityResult.
                String major = StringUtil.NullToKong(tvMajor.getTag());
                Bundle bundleMajor = new Bundle();
                bundleMajor.putString("tag", major);
                startActivityForResult(new Intent(getActivity(), CategoryActivity.class)
                        .putExtras(bundleMajor), 205);
                break;
            case R.id.btn_sub:
                String major1 = StringUtil.NullToKong(tvMajor.getTag());
                String title = addSericesEditName.getText().toString().trim();
                String content = itemAddEditIntroduce.getText().toString().trim();
                // The checks run in the order title, description, category. The first empty field
                // shows a toast and returns, so nothing is sent.
                if (title.equals("")) {
                    showToast("请输入标题");
                    return;
                }
                if (content.equals("")) {
                    showToast("请输入简介");
                    return;
                }
                if (major1.equals("")){
                    showToast("请选择专业");
                    return;
                }

                // isModify depends only on whether an object was preset through setAddSerices.
                boolean isModify = false;
                if(addSerices==null){
                    addSerices = new AddSerices();
                }else{
                    isModify =true;
                }

                // Only ids, description and name are written here; category_name keeps whatever
                // the object already held.
                addSerices.setCategory_ids(major1);
                addSerices.setDescription(content);
                addSerices.setSeries_name(title);

                presenter.subData(addSerices,isModify);
                break;
            case R.id.btn_cancel:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 205:
                // A selection applies only to request 205 with result 204, which supplies the
                // "name" and "ids" extras; any other result leaves the current category as it is.
                if (resultCode == 204) {
                    String nameMajor = data.getExtras().getString("name");//专业
                    String idMajor = data.getExtras().getString("ids");
                    tvMajor.setText(nameMajor);
                    tvMajor.setTag(idMajor);
                }
                break;
            default:
                break;
        }
    }
}
