package com.ixdevia.personal.engine.framework.login;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.utils.TimeUtil;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.UserWork;
import com.ixdevia.personal.engine.data.model.request.UserWorkStr;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form for a list of work experiences (company, position, dates, description), one
 * item_add_work row each. In the register wizard it loads and saves through AddWorkPresenter and
 * then opens AddEducationInfoActivity; with user info set (UpdateUserInfoActivity) it shows those
 * records for editing and hides its submit button.
 */
public class AddWorkFragment extends BaseFragment implements LoginContract.AddWorklView {

    LinearLayout linContent;
    Button sub;
    AddWorkPresenter mPresenter;
    private UserCenterInfo userCenterInfo;
    /**
     * Row views in the same order as linContent's children.
     */
    List<View> rows;

    public static AddWorkFragment newInstance() {
        return new AddWorkFragment();
    }

    /**
     * Call before onActivityCreated: a non-null value shows these records instead of loading them.
     */
    public void setUserInfo(UserCenterInfo userInfo) {
        this.userCenterInfo = userInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_skill_fra, container, false);
        linContent = view.findViewById(R.id.lin_content);
        sub = view.findViewById(R.id.sub);
        ((TextView) view.findViewById(R.id.tv_add_notice)).setText("增加一个工作经历");
        view.findViewById(R.id.rel_add_item).setOnClickListener(v -> addItem(null, null, null));
        sub.setOnClickListener(v -> {
            List<UserWork> list = getWorks();
            if (list != null) {
                mPresenter.addSkill(list);
            }
        });
        rows = new ArrayList<>();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (userCenterInfo == null) {
            showDialog();
            mPresenter.getData();
        } else {
            sub.setVisibility(View.GONE);
            if (userCenterInfo.getWork_experiences() != null) {
                for (UserWorkStr work : userCenterInfo.getWork_experiences()) {
                    addItem(work, work.getDate_from_str(), work.getDate_to_str());
                }
            }
        }
    }

    /**
     * Adds one editable row, prefilled from work (with the given date texts) when it is not null.
     */
    private void addItem(UserWork work, String dateFrom, String dateTo) {
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_work, linContent, false);
        rows.add(row);
        TextView tvStart = row.findViewById(R.id.item_add_tv_start_time);
        TextView tvEnd = row.findViewById(R.id.item_add_tv_end_time);
        if (work != null) {
            ((EditText) row.findViewById(R.id.item_add_skill_edit_name)).setText(StringUtil.NullToKong(work.getCompany_name()));
            ((EditText) row.findViewById(R.id.item_add_edit_postionname)).setText(StringUtil.NullToKong(work.getPossie()));
            ((EditText) row.findViewById(R.id.item_add_skill_edit_introduce)).setText(StringUtil.NullToKong(work.getDescription()));
            tvStart.setText(StringUtil.NullToKong(dateFrom));
            tvEnd.setText(StringUtil.NullToKong(dateTo));
        }
        row.findViewById(R.id.rel_time_start).setOnClickListener(v -> pickDate(tvStart));
        row.findViewById(R.id.rel_end_start).setOnClickListener(v -> pickDate(tvEnd));
        ((TextView) row.findViewById(R.id.item_skil_title)).setText("工作经历" + rows.size());
        row.findViewById(R.id.item_skil_del).setOnClickListener(v -> {
            linContent.removeView(row);
            rows.remove(row);
        });
        linContent.addView(row);
    }

    /**
     * Opens a date picker on the date shown (or today) and writes the pick as "yyyy-M-d".
     */
    private void pickDate(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        String time = textView.getText().toString().trim();
        if (!time.equals("")) {
            calendar.setTimeInMillis(TimeUtil.getTimeLong(time));
        }
        new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) ->
                textView.setText(year + "-" + (month + 1) + "-" + dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Returns the rows in display order, an empty list when there are none, or null (after a
     * toast) when a row lacks its company or position. Dates and description are optional.
     */
    public List<UserWork> getWorks() {
        List<UserWork> list = new ArrayList<>();
        for (View row : rows) {
            String company = ((EditText) row.findViewById(R.id.item_add_skill_edit_name)).getText().toString().trim();
            String possie = ((EditText) row.findViewById(R.id.item_add_edit_postionname)).getText().toString().trim();
            if (company.equals("") || possie.equals("")) {
                Toast.makeText(getActivity(), "请填写完整的工作经历", Toast.LENGTH_LONG).show();
                return null;
            }
            UserWork work = new UserWork();
            work.setCompany_name(company);
            work.setPossie(possie);
            work.setDescription(((EditText) row.findViewById(R.id.item_add_skill_edit_introduce)).getText().toString().trim());
            work.setDate_from(((TextView) row.findViewById(R.id.item_add_tv_start_time)).getText().toString().trim());
            work.setDate_to(((TextView) row.findViewById(R.id.item_add_tv_end_time)).getText().toString().trim());
            list.add(work);
        }
        return list;
    }

    /**
     * Dismisses the loading dialog; an empty result still leaves one blank row to fill.
     */
    @Override
    public void initSkills(List<UserWork> list) {
        misDialog(null);
        if (list == null || list.size() == 0) {
            addItem(null, null, null);
        } else {
            for (UserWork work : list) {
                addItem(work, work.getDate_from(), work.getDate_to());
            }
        }
    }

    /**
     * Work saved: the wizard goes on to the education step.
     */
    @Override
    public void regiserSuccess() {
        misDialog("提交成功");
        startActivity(new Intent(getActivity(), AddEducationInfoActivity.class));
        getActivity().finish();
    }

    @Override
    public void setPresenter(AddWorkPresenter presenter) {
        this.mPresenter = presenter;
    }
}
