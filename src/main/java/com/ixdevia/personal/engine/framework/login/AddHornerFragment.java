package com.ixdevia.personal.engine.framework.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.utils.TimeUtil;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.UserHonor;
import com.ixdevia.personal.engine.data.model.request.UserHonorStr;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form for a list of awards and honours (name, award date, certificate image), one
 * item_add_honor row each; the last step of the register wizard. With user info set
 * (UpdateUserInfoActivity) it shows those records for editing and hides its submit button.
 */
public class AddHornerFragment extends BaseFragment implements LoginContract.AddHornerView {

    LinearLayout linContent;
    Button sub;
    AddHornerPresenter mPresenter;
    private UserCenterInfo userCenterInfo;
    /**
     * The certificate image last tapped; showPhoto puts the uploaded picture into it.
     */
    private ImageView imageView;
    /**
     * Row views in the same order as linContent's children.
     */
    List<View> rows;

    public static AddHornerFragment newInstance() {
        return new AddHornerFragment();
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
        ((TextView) view.findViewById(R.id.tv_add_notice)).setText("增加一个奖项荣誉");
        view.findViewById(R.id.rel_add_item).setOnClickListener(v -> addItem(null, null));
        sub.setOnClickListener(v -> {
            List<UserHonor> list = getHonors();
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
            if (userCenterInfo.getHonors() != null) {
                for (UserHonorStr honor : userCenterInfo.getHonors()) {
                    addItem(honor, honor.getDate_award_str());
                }
            }
        }
    }

    /**
     * Adds one editable row, prefilled from honor (with the given date text) when it is not null.
     * The certificate path is kept as the image's tag.
     */
    @SuppressLint("CheckResult")
    private void addItem(UserHonor honor, String dateAward) {
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_honor, linContent, false);
        rows.add(row);
        TextView tvDate = row.findViewById(R.id.item_add_tv_start_time);
        ImageView image = row.findViewById(R.id.image_card_one);
        if (honor != null) {
            ((EditText) row.findViewById(R.id.item_add_skill_edit_name)).setText(StringUtil.NullToKong(honor.getHonor_name()));
            tvDate.setText(StringUtil.NullToKong(dateAward));
            if (!StringUtil.NullOrKong(honor.getCertificate_path())) {
                Glide.with(getActivity()).load(Config.picUrl + honor.getCertificate_path()).into(image);
                image.setTag(honor.getCertificate_path());
            }
        }
        row.findViewById(R.id.rel_time_start).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            String time = tvDate.getText().toString().trim();
            if (!time.equals("")) {
                calendar.setTimeInMillis(TimeUtil.getTimeLong(time));
            }
            new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) ->
                    tvDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        image.setOnClickListener(v -> new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        imageView = image;
                        PictureSelectorConfig.initSingleConfigHeight(getActivity(), 200);
                    } else {
                        Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                    }
                }));
        ((TextView) row.findViewById(R.id.item_skil_title)).setText("奖项荣誉" + rows.size());
        row.findViewById(R.id.item_skil_del).setOnClickListener(v -> {
            linContent.removeView(row);
            rows.remove(row);
        });
        linContent.addView(row);
    }

    /**
     * Returns the rows in display order, an empty list when there are none, or null (after a
     * toast) when a row lacks its name. Date and certificate are optional.
     */
    public List<UserHonor> getHonors() {
        List<UserHonor> list = new ArrayList<>();
        for (View row : rows) {
            String name = ((EditText) row.findViewById(R.id.item_add_skill_edit_name)).getText().toString().trim();
            if (name.equals("")) {
                Toast.makeText(getActivity(), "请填写完整的奖项荣誉", Toast.LENGTH_LONG).show();
                return null;
            }
            UserHonor honor = new UserHonor();
            honor.setHonor_name(name);
            honor.setDate_award(((TextView) row.findViewById(R.id.item_add_tv_start_time)).getText().toString().trim());
            honor.setCertificate_path(StringUtil.NullToKong(row.findViewById(R.id.image_card_one).getTag()));
            list.add(honor);
        }
        return list;
    }

    /**
     * Dismisses the loading dialog; an empty result still leaves one blank row to fill.
     */
    @Override
    public void initSkills(List<UserHonor> list) {
        misDialog(null);
        if (list == null || list.size() == 0) {
            addItem(null, null);
        } else {
            for (UserHonor honor : list) {
                addItem(honor, honor.getDate_award());
            }
        }
    }

    /**
     * Shows the uploaded certificate in the last tapped image; called from the upload thread.
     */
    public void showPhoto(final String netPath, final String title) {
        getActivity().runOnUiThread(() -> {
            misDialog("");
            if (netPath != null && !netPath.equals("") && imageView != null) {
                Glide.with(getActivity()).load(Config.picUrl + "/" + netPath).into(imageView);
                imageView.setTag("/" + netPath);
            }
        });
    }

    /**
     * Honours saved: the register wizard is complete.
     */
    @Override
    public void regiserSuccess() {
        misDialog("提交成功");
        getActivity().finish();
    }

    @Override
    public void setPresenter(AddHornerPresenter presenter) {
        this.mPresenter = presenter;
    }
}
