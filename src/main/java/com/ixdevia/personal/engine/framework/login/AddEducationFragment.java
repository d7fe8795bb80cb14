/*
 * Edits a list of education entries, one inflated item_add_education row per entry, with each
 * row's ViewHolder kept in holders in the same order as its view in linContent. Without a
 * UserCenterInfo it asks the presenter for saved entries, and initSkills builds rows from them.
 * With one, it hides the submit button and fills rows from the info's string-form entries. Every
 * picker stores the chosen text plus a 1-based id as the view's tag, and getEducations reads those
 * tags back to build the list sent through mPresenter.addSkill. A certificate tap records the
 * tapped ImageView, which showPhoto later fills with the uploaded image.
 */
package com.ixdevia.personal.engine.framework.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.utils.ArrarItemsUtil;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.utils.TimeUtil;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.UserEducation;
import com.ixdevia.personal.engine.data.model.request.UserEducationStr;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddEducationFragment extends BaseFragment implements LoginContract.AddEducationView {

    /**
     * Parent of the row views. Its child at index i must be the row of holders.get(i), because
     * deletion removes both by the same index.
     */
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.tv_add_notice)
    TextView tvAddNotice;
    @BindView(R.id.rel_add_item)
    RelativeLayout relAddItem;
    @BindView(R.id.sub)
    Button sub;
    /**
     * The certificate image most recently tapped with permissions granted. It is shared by all
     * rows, so showPhoto writes into whichever row was tapped last, and does nothing while this is
     * still null.
     */
    private ImageView imageView;
    /**
     * Must be set through setUserInfo before onActivityCreated runs; that method uses it to choose
     * between loading from the presenter and showing these entries.
     */
    private UserCenterInfo userCenterInfo;
    /**
     * Supplied through setPresenter. It must be present before onActivityCreated when no user info
     * was given, since getData is called there.
     */
    AddEducationPresenter mPresenter;

    public void setUserInfo(UserCenterInfo userInfo) {
        this.userCenterInfo = userInfo;
    }

    /**
     * holders is created here, so neither addItem nor addItemStr can be called before the view
     * exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_skill_fra, container, false);
        ButterKnife.bind(this, view);
        tvAddNotice.setText("增加一个教育经历");
        holders = new ArrayList<>();
        return view;
    }


    /**
     * With no user info, this shows the loading dialog and requests data; rows appear only when
     * initSkills is called back. With user info, rows are built at once and submitting is hidden.
     * A null entry list leaves the screen empty.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (userCenterInfo == null) {
            showDialog();
            mPresenter.getData();
        } else {
            sub.setVisibility(View.GONE);
            List<UserEducationStr> list = userCenterInfo.getEducation_experiences();
            if (list == null) {
                return;
            }
            for (UserEducationStr education : list) {
                addItemStr(education);
            }
        }
    }

    /**
     * Takes no arguments; the presenter and the optional user info are both injected afterwards
     * through their setters.
     */
    public static AddEducationFragment newInstance() {
        return new AddEducationFragment();
    }

    /**
     * One holder per visible row, in display order. Entries are added when a row is built and
     * removed when its delete label is tapped.
     */
    List<ViewHolder> holders;

    /**
     * Builds one row and wires its pickers. A non-null entry pre-fills it, and null gives a blank
     * row. Saved ids are 1-based, so each is reduced by 1 to index its string array: education_id
     * 2 shows education_type[1], and the tag keeps 2. The holder is added to holders first, which
     * makes holders.size() the new row's 1-based number further down.
     */
    private void addItem(UserEducation userEducation) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_education, null);
        final ViewHolder holder = new ViewHolder(view);
        holders.add(holder);
        if (userEducation != null) {
            holder.itemAddSkillEditName.setText(StringUtil.NullToKong(userEducation.getSchool_name()));
            holder.itemAddEditPostionname.setText(StringUtil.NullToKong(userEducation.getMajor()));
            holder.itemAddTvEducation.setText(ArrarItemsUtil.getItems(getActivity(), R.array.education_type, userEducation.getEducation_id() - 1));
            // The numeric id lives in the tag because getEducations reads ids from the tags, not
            // from the displayed text.
            holder.itemAddTvEducation.setTag(userEducation.getEducation_id());
            holder.itemAddTvEducationPosition.setText(ArrarItemsUtil.getItems(getActivity(), R.array.degree_type, userEducation.getDegree_id() - 1));
            holder.itemAddTvEducationPosition.setTag(userEducation.getDegree_id());
            holder.itemAddTvLanguage.setText(ArrarItemsUtil.getItems(getActivity(), R.array.language_type, userEducation.getLanguage_id() - 1));
            holder.itemAddTvLanguage.setTag(userEducation.getLanguage_id());
            holder.itemAddTvLanguageType.setText(ArrarItemsUtil.getItems(getActivity(), R.array.language_level, userEducation.getLanguage_level_id() - 1));
            holder.itemAddTvLanguageType.setTag(userEducation.getLanguage_level_id());
            holder.itemAddTvEducation.setTag(userEducation.getEducation_id());
            // The image is loaded only for a non-empty path, and Config.picUrl is prefixed for
            // loading. The tag keeps the bare path, which getEducations returns as
            // certificate_path.
            if (userEducation.getCertificate_path() != null && !userEducation.getCertificate_path().equals("")) {
                Glide.with(getActivity()).load(Config.picUrl + userEducation.getCertificate_path()).into(holder.imageCardOne);
                holder.imageCardOne.setTag(userEducation.getCertificate_path());
            }
            holder.itemAddTvStartTime.setText(StringUtil.NullToKong(userEducation.getDate_from()));
            holder.itemAddTvEndTime.setText(StringUtil.NullToKong(userEducation.getDate_to()));
        }

        // Each picker lists its string array and stores position + 1 as the tag. Picking the third
        // item stores 3, which matches the 1-based ids used when pre-filling, and the value is
        // never 0, the value getEducations treats as not chosen.
        holder.relSelectEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.education_type);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvEducation.setText(items[position]);
                        holder.itemAddTvEducation.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.relSelectEducationPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.degree_type);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvEducationPosition.setText(items[position]);
                        holder.itemAddTvEducationPosition.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.relOtherLangue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.language_type);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvLanguage.setText(items[position]);
                        holder.itemAddTvLanguage.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.relOtherLangueType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.language_level);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvLanguageType.setText(items[position]);
                        holder.itemAddTvLanguageType.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // RxPermissions emits true only when all three permissions are granted. Only then is this
        // view remembered as the target for showPhoto and the picture selector opened. A refusal
        // shows a toast and leaves the earlier target unchanged.
        holder.imageCardOne.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                imageView = (ImageView) v;
                                PictureSelectorConfig.initSingleConfigHeight(getActivity(), 200);
                            } else {
                                Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
        // The dialog opens on today's date, or on the date already in the field when one is set,
        // parsed through TimeUtil.getTimeLong. The chosen date is written back as year-month-day
        // without zero padding.
        holder.relTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                String time = holder.itemAddTvStartTime.getText().toString().trim();
                if (!time.equals("")) {
                    calendar.setTimeInMillis(TimeUtil.getTimeLong(time));
                }
                new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePickerDialog months are 0-based, so 1 is added. Picking 5 March 2020
                    // gives "2020-3-5".
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    holder.itemAddTvStartTime.setText(date);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        holder.relEndStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                String time = holder.itemAddTvEndTime.getText().toString().trim();
                if (!time.equals("")) {
                    calendar.setTimeInMillis(TimeUtil.getTimeLong(time));
                }
                new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    holder.itemAddTvEndTime.setText(date);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // The number comes from holders.size() and is set once. With two rows already present, the
        // new row is titled 教育经历3.
        holder.itemSkilTitle.setText("教育经历" + holders.size());
        // Deletion below looks the holder up with indexOf and does not use this tag. Positions
        // shift whenever an earlier row is removed.
        holder.itemSkilDel.setTag(holders.size() - 1);
        holder.itemSkilDel.setVisibility(View.VISIBLE);
        linContent.addView(view);
        holder.itemSkilDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same index removes the view and the holder, keeping linContent's children
                // and holders aligned. This only holds while linContent contains nothing but these
                // rows, in holders order.
                int index = holders.indexOf(holder);
                linContent.removeViewAt(index);
                holders.remove(index);
            }
        });
    }


    /**
     * Same row building as addItem, but from UserEducationStr, whose entries already carry display
     * names. No array lookup is needed, and the dates come from the *_str getters. The ids still
     * go into the tags so that getEducations can read them in the same way.
     */
    private void addItemStr(UserEducationStr userEducation) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_education, null);
        final ViewHolder holder = new ViewHolder(view);
        holders.add(holder);
        if (userEducation != null) {
            holder.itemAddSkillEditName.setText(StringUtil.NullToKong(userEducation.getSchool_name()));
            holder.itemAddEditPostionname.setText(StringUtil.NullToKong(userEducation.getMajor()));
            holder.itemAddTvEducation.setText(userEducation.getEducation_name());
            holder.itemAddTvEducation.setTag(userEducation.getEducation_id());
            holder.itemAddTvEducationPosition.setText(userEducation.getDegree_name());
            holder.itemAddTvEducationPosition.setTag(userEducation.getDegree_id());
            holder.itemAddTvLanguage.setText(userEducation.getLanguage_name());
            holder.itemAddTvLanguage.setTag(userEducation.getLanguage_id());
            holder.itemAddTvLanguageType.setText(userEducation.getLanguage_level_name());
            holder.itemAddTvLanguageType.setTag(userEducation.getLanguage_level_id());
            holder.itemAddTvEducation.setTag(userEducation.getEducation_id());
            if (userEducation.getCertificate_path() != null && !userEducation.getCertificate_path().equals("")) {
                Glide.with(getActivity()).load(Config.picUrl + userEducation.getCertificate_path()).into(holder.imageCardOne);
                holder.imageCardOne.setTag(userEducation.getCertificate_path());
            }
            holder.itemAddTvStartTime.setText(StringUtil.NullToKong(userEducation.getDate_from_str()));
            holder.itemAddTvEndTime.setText(StringUtil.NullToKong(userEducation.getDate_to_str()));
        }

        holder.relSelectEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.education_type);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvEducation.setText(items[position]);
                        holder.itemAddTvEducation.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.relSelectEducationPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.degree_type);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvEducationPosition.setText(items[position]);
                        holder.itemAddTvEducationPosition.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.relOtherLangue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.language_type);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvLanguage.setText(items[position]);
                        holder.itemAddTvLanguage.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.relOtherLangueType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] items = getResources().getStringArray(R.array.language_level);
                new MaterialDialog.Builder(getActivity()).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        holder.itemAddTvLanguageType.setText(items[position]);
                        holder.itemAddTvLanguageType.setTag(position + 1);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.imageCardOne.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                imageView = (ImageView) v;
                                PictureSelectorConfig.initSingleConfigHeight(getActivity(), 200);
                            } else {
                                Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
        holder.relTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                String time = holder.itemAddTvStartTime.getText().toString().trim();
                if (!time.equals("")) {
                    calendar.setTimeInMillis(TimeUtil.getTimeLong(time));
                }
                new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    holder.itemAddTvStartTime.setText(date);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        holder.relEndStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                String time = holder.itemAddTvEndTime.getText().toString().trim();
                if (!time.equals("")) {
                    calendar.setTimeInMillis(TimeUtil.getTimeLong(time));
                }
                new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    holder.itemAddTvEndTime.setText(date);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        holder.itemSkilTitle.setText("教育经历" + holders.size());
        holder.itemSkilDel.setTag(holders.size() - 1);
        holder.itemSkilDel.setVisibility(View.VISIBLE);
        linContent.addView(view);
        holder.itemSkilDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holders.indexOf(holder);
                linContent.removeViewAt(index);
                holders.remove(index);
            }
        });
    }

    /**
     * Views of one row. ButterKnife fills the annotated fields from the row view passed to the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.item_skil_title)
        TextView itemSkilTitle;
        @BindView(R.id.item_skil_del)
        TextView itemSkilDel;
        @BindView(R.id.item_add_skill_edit_name)
        EditText itemAddSkillEditName;
        @BindView(R.id.item_add_edit_postionname)
        EditText itemAddEditPostionname;
        @BindView(R.id.item_add_tv_education)
        TextView itemAddTvEducation;
        @BindView(R.id.rel_select_education)
        RelativeLayout relSelectEducation;
        @BindView(R.id.item_add_tv_education_position)
        TextView itemAddTvEducationPosition;
        @BindView(R.id.rel_select_education_position)
        RelativeLayout relSelectEducationPosition;
        @BindView(R.id.image_card_one)
        ImageView imageCardOne;
        @BindView(R.id.item_add_tv_language)
        TextView itemAddTvLanguage;
        @BindView(R.id.rel_other_langue)
        RelativeLayout relOtherLangue;
        @BindView(R.id.item_add_tv_language_type)
        TextView itemAddTvLanguageType;
        @BindView(R.id.rel_other_langue_type)
        RelativeLayout relOtherLangueType;
        @BindView(R.id.item_add_tv_start_time)
        TextView itemAddTvStartTime;
        @BindView(R.id.rel_time_start)
        RelativeLayout relTimeStart;
        @BindView(R.id.item_add_tv_end_time)
        TextView itemAddTvEndTime;
        @BindView(R.id.rel_end_start)
        RelativeLayout relEndStart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The add button appends a blank row. Submit collects the entries and stops on null, because
     * getEducations has already shown a toast for an incomplete row.
     */
    @OnClick({R.id.rel_add_item, R.id.sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_add_item:
                addItem(null);
                break;
            case R.id.sub:
                List<UserEducation> list = getEducations();
                if (list == null) {
                    return;
                }
                mPresenter.addSkill(list);
                break;
        }
    }

    //返回组装的教育经历
    public List<UserEducation> getEducations() {
        // Rows are read in display order. A row passes only if the school name and major are
        // non-empty and all four ids are non-zero; dates and certificate are optional and become
        // empty strings. The first failing row stops the loop and turns the whole result into
        // null. For example, with row 1 complete and row 2 missing its degree, nothing is
        // returned. With no rows at all, the result is an empty list, not null.
        List<UserEducation> list = new ArrayList<>();
        boolean isPass = false;
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            String schoolName = holder.itemAddSkillEditName.getText().toString().trim();
            String major = holder.itemAddEditPostionname.getText().toString().trim();
            // A tag only becomes non-zero once a picker or a saved entry has set it, so 0 here
            // means the field was never chosen.
            int education_id = StringUtil.StringToInt(holder.itemAddTvEducation.getTag());
            int degree_id = StringUtil.StringToInt(holder.itemAddTvEducationPosition.getTag());
            int language_id = StringUtil.StringToInt(holder.itemAddTvLanguage.getTag());
            int language_level_id = StringUtil.StringToInt(holder.itemAddTvLanguageType.getTag());
            String date_from = StringUtil.NullToKong(holder.itemAddTvStartTime.getText());
            String date_to = StringUtil.NullToKong(holder.itemAddTvEndTime.getText());
            // The tag is set when a saved certificate is shown or an upload is displayed by
            // showPhoto.
            String certificate_path = StringUtil.NullToKong(holder.imageCardOne.getTag());
            if (!schoolName.equals("") && !major.equals("") && education_id != 0 && degree_id != 0 && language_id != 0 && language_level_id != 0) {
                UserEducation educationBody = new UserEducation();
                educationBody.setCertificate_path(certificate_path);
                educationBody.setDate_from(date_from);
                educationBody.setDate_to(date_to);
                educationBody.setDegree_id(degree_id);
                educationBody.setEducation_id(education_id);
                educationBody.setLanguage_id(language_id);
                educationBody.setLanguage_level_id(language_level_id);
                educationBody.setSchool_name(schoolName);
                educationBody.setMajor(major);
                list.add(educationBody);
            } else {
                isPass = true;
                break;
            }
        }
        if (isPass) {
            list = null;
            Toast.makeText(getActivity(), "请填写完整的教育经历", Toast.LENGTH_LONG).show();
        }
        return list;
    }

    /**
     * Presenter callback after getData. It closes the loading dialog, then builds one pre-filled
     * row per saved entry, or a single blank row when the list is null or empty, so the user
     * always has a row to fill.
     */
    @Override
    public void initSkills(List<UserEducation> list) {
        misDialog(null);
        if (list == null || list.size() == 0) {
            addItem(null);
        } else {
            for (int i = 0; i < list.size(); i++) {
                addItem(list.get(i));
            }
        }
    }

    //显示上传图片
    public void showPhoto(final String netPath, final String title) {
        // Posted to the UI thread, so it may be called from any thread. The dialog is always
        // dismissed, but the image is set only when a path came back and a certificate view was
        // tapped earlier. The tag stores "/" + netPath, which getEducations then returns as that
        // row's certificate_path.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                misDialog("");
                if (netPath != null && !netPath.equals("") && imageView != null) {
                    Glide.with(getActivity()).load(Config.picUrl + "/" + netPath).into(imageView);
                    imageView.setTag("/" + netPath);
                }
            }
        });
    }

    /**
     * Closes the dialog with a confirmation message, opens AddHornerActivity and finishes the host
     * activity, so this screen cannot be reached again with the back button.
     */
    @Override
    public void regiserSuccess() {
        misDialog("提交成功");
        startActivity(new Intent(getActivity(), AddHornerActivity.class));
        getActivity().finish();
    }

    /**
     * Must be called before onActivityCreated, which uses the presenter when no user info was set.
     */
    @Override
    public void setPresenter(AddEducationPresenter presenter) {
        this.mPresenter = presenter;
    }
}
