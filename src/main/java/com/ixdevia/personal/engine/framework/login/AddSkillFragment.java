package com.ixdevia.personal.engine.framework.login;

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
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.UserSkill;
import com.ixdevia.personal.engine.data.model.request.UserSkillBase;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for a list of professional skills (name and description), one item_add_skill row each.
 * In the register wizard it loads and saves through AddSkillPresenter; with user info set
 * (UpdateUserInfoActivity) it shows those skills for editing and hides its submit button.
 */
public class AddSkillFragment extends BaseFragment implements LoginContract.AddSkillView {

    LinearLayout linContent;
    Button sub;
    AddSkillPresenter mPresenter;
    private UserCenterInfo userCenterInfo;
    /**
     * Row views in the same order as linContent's children.
     */
    List<View> rows;

    public static AddSkillFragment newInstance() {
        return new AddSkillFragment();
    }

    /**
     * Call before onActivityCreated: a non-null value shows these skills instead of loading them.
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
        ((TextView) view.findViewById(R.id.tv_add_notice)).setText("增加一项专业技能");
        view.findViewById(R.id.rel_add_item).setOnClickListener(v -> addItem(null));
        sub.setOnClickListener(v -> {
            List<UserSkillBase> list = getUserSkills();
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
            if (userCenterInfo.getSkills() != null) {
                for (UserSkill skill : userCenterInfo.getSkills()) {
                    addItem(skill);
                }
            }
        }
    }

    /**
     * Adds one editable row, prefilled from skill when it is not null.
     */
    private void addItem(UserSkillBase skill) {
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_skill, linContent, false);
        rows.add(row);
        if (skill != null) {
            ((EditText) row.findViewById(R.id.item_add_skill_edit_name)).setText(StringUtil.NullToKong(skill.getSkill_name()));
            ((EditText) row.findViewById(R.id.item_add_skill_edit_introduce)).setText(StringUtil.NullToKong(skill.getDescription()));
        }
        ((TextView) row.findViewById(R.id.item_skil_title)).setText("专业技能" + rows.size());
        row.findViewById(R.id.item_skil_del).setOnClickListener(v -> {
            linContent.removeView(row);
            rows.remove(row);
            for (int i = 0; i < rows.size(); i++) {
                ((TextView) rows.get(i).findViewById(R.id.item_skil_title)).setText("专业技能" + (i + 1));
            }
        });
        linContent.addView(row);
    }

    /**
     * Returns the rows in display order, an empty list when there are none, or null (after a
     * toast) when a row lacks its name or description.
     */
    public List<UserSkillBase> getUserSkills() {
        List<UserSkillBase> list = new ArrayList<>();
        for (View row : rows) {
            String name = ((EditText) row.findViewById(R.id.item_add_skill_edit_name)).getText().toString().trim();
            String description = ((EditText) row.findViewById(R.id.item_add_skill_edit_introduce)).getText().toString().trim();
            if (name.equals("") || description.equals("")) {
                Toast.makeText(getActivity(), "请填写完整的专业技能", Toast.LENGTH_LONG).show();
                return null;
            }
            UserSkillBase skill = new UserSkillBase();
            skill.setSkill_name(name);
            skill.setDescription(description);
            list.add(skill);
        }
        return list;
    }

    /**
     * Dismisses the loading dialog; an empty result still leaves one blank row to fill.
     */
    @Override
    public void initSkills(List<UserSkill> list) {
        misDialog(null);
        if (list == null || list.size() == 0) {
            addItem(null);
        } else {
            for (UserSkill skill : list) {
                addItem(skill);
            }
        }
    }

    /**
     * Skills saved: the host moves on to the work-experience form.
     */
    @Override
    public void regiserSuccess() {
        misDialog("提交成功");
        ((AddSkillActivity) getActivity()).showWork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No presenter is set when the skills are shown from user info.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void setPresenter(AddSkillPresenter presenter) {
        this.mPresenter = presenter;
    }
}
