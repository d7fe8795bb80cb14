/*
 * Collects one person's registration for an activity and hands it to ActionAddPresenter. It then
 * sends the user to the invoice, payment or success screen, depending on the presenter's answer.
 * On start it asks the presenter for data with getData(0), and showResult can fill the form from
 * an existing ActionJoinDetail. List dialogs store each choice as an integer tag on its TextView,
 * and sub reads those tags back, so the tags are the form state shared by the click handlers,
 * showResult and sub. setPresenter, and optionally setStartTime, setEndTime and setHotel, must run
 * before onActivityCreated; the public show methods each call misDialog to close the progress
 * dialog opened by showDialog.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.Manifest;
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
import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.utils.TimeUtil;
import com.ixdevia.personal.engine.data.model.ActionJoin;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.request.ActionUserInfo;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.action.presenter.ActionAddPresenter;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionBillActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionPayTypeActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionSuccessActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.HotelDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;

/**
 * Implements BaseView, so the presenter is handed in through setPresenter rather than created
 * here.
 */
public class AddActionFirstFragment extends BaseFragment implements BaseView<ActionAddPresenter> {
    /**
     * Its tag holds the 1-based identity type id: the dialog stores which + 1 and showResult
     * stores the id itself, and sub stops with a toast when it reads 0.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.image_card_one)
    ImageView imageCardOne;
    @BindView(R.id.tv_cardphoto_title)
    TextView tvCardphotoTitle;
    @BindView(R.id.edit_school_name)
    EditText editSchoolName;
    @BindView(R.id.tv_is_author)
    TextView tvIsAuthor;
    @BindView(R.id.edit_major_name)
    EditText editMajorName;
    @BindView(R.id.lin_is_student)
    LinearLayout linIsStudent;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_department)
    EditText editDepartment;
    @BindView(R.id.edit_possie)
    EditText editPossie;
    @BindView(R.id.edit_telphone)
    EditText editTelphone;
    @BindView(R.id.lin_no_student)
    LinearLayout linNoStudent;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_hotel_order)
    TextView tvHotelOrder;
    @BindView(R.id.tv_hotel_chumuge)
    TextView tvHotelChumuge;
    @BindView(R.id.tv_hotel_start_time)
    TextView tvHotelStartTime;
    @BindView(R.id.tv_hotel_end_time)
    TextView tvHotelEndTime;
    @BindView(R.id.tv_hotel_detail)
    TextView tvHotelDetail;
    @BindView(R.id.sub)
    Button sub;
    @BindView(R.id.lin_hotel_msg)
    LinearLayout linHotelMsg;
    @BindView(R.id.tv_photo_fornt_des)
    TextView tvPhotoForntDes;
    @BindView(R.id.rel_is_author)
    RelativeLayout relIsAuthor;
    /**
     * Set only through setPresenter; onActivityCreated, sub, showSuccess and onDestroy all use it
     * without a null check, so it must be set before the fragment is attached and started.
     */
    ActionAddPresenter presenter;
    /**
     * Created by the first sub call that passes validation, then reused and overwritten field by
     * field on each later submission.
     */
    ActionUserInfo userInfo;
    /**
     * Copied into tvHotelStartTime by onActivityCreated when not empty; a call made after that
     * does not update the shown field.
     */
    private String startTime;
    private String endTime;

    /**
     * Hotel title, description and image path passed to HotelDetailActivity; filled by setHotel
     * and replaced by showSuccess when the response carries activity details.
     */
    String title;
    String images;
    String des;

    /**
     * Only stores the values; they are read when the hotel detail row is clicked.
     */
    public void setHotel(String title, String des, String images) {
        this.title = title;
        this.des = des;
        this.images = images;
    }

    public AddActionFirstFragment() {
        // Required empty public constructor
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_action, container, false);
        // Must follow the inflate so the @BindView fields point at this layout's views; they are
        // null until onCreateView has run.
        ButterKnife.bind(this, view);
        return view;
    }

    public static AddActionFirstFragment newInstance() {
        return new AddActionFirstFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts both yes/no tags at 0, the index the dialogs store for the first option, which
        // showResult uses for false, so sub reads no when the user never opens these dialogs.
        tvHotelOrder.setTag(0);
        tvBill.setTag(0);
        if (!StringUtil.NullOrKong(startTime)) {
            tvHotelStartTime.setText(startTime);
        }
        if (!StringUtil.NullOrKong(endTime)) {
            tvHotelEndTime.setText(endTime);
        }
        // The progress dialog stays up until a show method calls misDialog; getData needs
        // setPresenter to have run first or it throws.
        showDialog();
        presenter.getData(0);
    }

    @OnClick({R.id.image_card_one, R.id.rel_is_author, R.id.rel_select_bill, R.id.rel_select_hotel, R.id.rel_select_sex, R.id.rel_type_sex, R.id.sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_type_sex:
                // Dialog index which maps to identity type id which + 1, so index 2 is type 3, the
                // student type, which shows the school fields and makes the card photo mandatory
                // in sub.
                final String[] itmes = getResources().getStringArray(R.array.activity_identity_types);
                new MaterialDialog.Builder(getActivity())
                        .items(itmes)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvType.setText(itmes[which]);
                                tvType.setTag(which + 1);
                                if (which == 2) {
                                    //学生
                                    linIsStudent.setVisibility(View.VISIBLE);
                                    linNoStudent.setVisibility(View.GONE);

                                } else {
                                    linNoStudent.setVisibility(View.VISIBLE);
                                    linIsStudent.setVisibility(View.GONE);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rel_is_author:
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.is_or_not)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            // The tag keeps the is_or_not index; everywhere in this class 1 is
                            // read as yes and 0 as no.
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvIsAuthor.setText(text);
                                tvIsAuthor.setTag(which);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rel_select_sex:
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.sex_type)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvSex.setText(text);
                                tvSex.setTag(which);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.image_card_one:
                // The picture selector opens only if all three permissions are granted; request
                // emits one combined boolean for the whole set.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                PictureSelectorConfig.initSingleConfigHeight(getActivity(), 199);
                            } else { // 未获取权限
                                Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                            }
                        });
                break;
            case R.id.sub:
                sub();
                break;
            case R.id.rel_select_bill:
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.is_or_not)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvBill.setText(text);
                                tvBill.setTag(which);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rel_select_hotel:
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.is_or_not)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvHotelOrder.setText(text);
                                tvHotelOrder.setTag(which);
                                // Index 0 means no hotel, so the check-in, check-out and chummage
                                // rows hide and sub skips its date checks.
                                if (which == 0) {
                                    linHotelMsg.setVisibility(View.GONE);
                                } else {
                                    linHotelMsg.setVisibility(View.VISIBLE);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }


    /**
     * Reads every field, whichever group is visible, and validates in a fixed order: type, name,
     * mobile, check-in, check-out, card photo. It stops at the first failure with a toast, then
     * copies all values into userInfo and calls presenter.subInfo. Hidden fields are still sent,
     * so a student submission also carries any company fields typed before the type changed.
     */
    private void sub() {
        String name = editName.getText().toString().trim();
        String company = editCompany.getText().toString().trim();
        String department = editDepartment.getText().toString().trim();
        String possistion = editPossie.getText().toString().trim();
        String telphone = editTelphone.getText().toString().trim();
        String phone = editMobile.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        String school = editSchoolName.getText().toString().trim();
        int isAuthor = StringUtil.StringToInt(tvIsAuthor.getTag());
        String major = editMajorName.getText().toString().trim();
        String inHotelTime = tvHotelStartTime.getText().toString().trim();
        String outHotelTime = tvHotelEndTime.getText().toString().trim();
        // The card photo path lives in the image view's tag, set by showPhoto or showResult; an
        // empty string here means no photo.
        String photo = StringUtil.NullToKong(imageCardOne.getTag());
        int typeId = StringUtil.StringToInt(tvType.getTag());
        int gender = StringUtil.StringToInt(tvSex.getTag());
        int isHotelOrder = StringUtil.StringToInt(tvHotelOrder.getTag());
        // Unlike tvBill and tvHotelOrder, this tag is not reset in onActivityCreated; only its
        // dialog or showResult sets it.
        int isHotelMeat = StringUtil.StringToInt(tvHotelChumuge.getTag());
        int isBill = StringUtil.StringToInt(tvBill.getTag());

        if (typeId == 0) {
            showToast("请选择类型");
            return;
        }

        if (name.equals("")) {
            showToast("请填写姓名");
            return;
        }
        // The mobile number must be exactly 11 characters after trimming, so a 10-digit entry is
        // rejected; the length test also covers the empty case.
        if (phone.equals("") || phone.length() != 11) {
            showToast("请填写手机号");
            return;
        }
        // Check-in and check-out dates are required only when the hotel tag is 1.
        if (isHotelOrder == 1 && inHotelTime.equals("")) {
            showToast("请选择入住时间");
            return;
        }
        if (isHotelOrder == 1 && outHotelTime.equals("")) {
            showToast("请选择离店时间");
            return;
        }
        // Type 3, the student type, cannot be submitted without an uploaded card photo.
        if (typeId == 3 && photo.equals("")) {
            showToast("请上传学生生证");
            return;

        }


        if (userInfo == null) {
            userInfo = new ActionUserInfo();
        }
        // Integer tags become booleans by comparing with 1, so any other value, including 0 from
        // an untouched dialog, sends false.
        userInfo.setAuthor(isAuthor == 1 ? true : false);
        userInfo.setCompany_name(company);
        userInfo.setDepartment(department);
        userInfo.setSchool_name(school);
        userInfo.setMajor(major);
        userInfo.setEmail(email);
        userInfo.setGender(gender);
        userInfo.setHotel(isHotelOrder == 1 ? true : false);
        userInfo.setHotel_check_in_time(inHotelTime);
        userInfo.setHotel_check_out_time(outHotelTime);
        // editTelphone feeds setPhone, while the validated editMobile value feeds setMobile.
        userInfo.setPhone(telphone);
        userInfo.setMobile(phone);
        userInfo.setHotel_chummage(isHotelMeat == 1 ? true : false);
        userInfo.setInvoice(isBill == 1 ? true : false);
        userInfo.setName(name);
        userInfo.setIdentity_type_id(typeId);
        userInfo.setPosition(possistion);
        userInfo.setStudent_card_path(photo);
        presenter.subInfo(userInfo);


    }

    @OnClick({R.id.rel_hotel_chumage, R.id.rel_hotel_detail, R.id.rel_time_end, R.id.rel_time_start})
    public void onhotelViewClicked(View view) {
        // A fresh Calendar on each click opens the pickers at the current date unless the field
        // already shows a date.
        Calendar cal = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.rel_hotel_chumage:
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.is_or_not)
                        .itemsCallback((dialog, view1, which, text) -> {
                            tvHotelChumuge.setText(text);
                            tvHotelChumuge.setTag(which);
                            dialog.dismiss();
                        })
                        .show();
                break;
            case R.id.rel_hotel_detail:
                Bundle bundle = new Bundle();
                // If neither setHotel nor showSuccess has run, these extras are null.
                bundle.putString("title", title);
                bundle.putString("des", des);
                bundle.putString("images", images);
                startActivity(new Intent(getActivity(), HotelDetailActivity.class).putExtras(bundle));
                break;
            case R.id.rel_time_end:

                String endTimeStr = tvHotelEndTime.getText().toString().trim();
                if (!endTimeStr.equals("")) {
                    // Seeds the picker from the shown text through TimeUtil.getTimeLong, so a date
                    // chosen earlier reopens at that day.
                    cal.setTimeInMillis(TimeUtil.getTimeLong(endTimeStr));
                }

                DatePickerDialog dpd = new DatePickerDialog(getActivity(), (view1, year, month, dayOfMonth) -> {
                            // DatePickerDialog months are 0-based, hence + 1; parts are not
                            // zero-padded, so month index 2 and day 5 give "-3-5" after the year.
                            String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                            tvHotelEndTime.setText(time);
                        }
                        , cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)
                        , cal.get(Calendar.DAY_OF_MONTH));
                dpd.show();
                break;
            case R.id.rel_time_start:
                String startTimeStr = tvHotelStartTime.getText().toString().trim();
                if (!startTimeStr.equals("")) {
                    cal.setTimeInMillis(TimeUtil.getTimeLong(startTimeStr));
                }
                // Same flow as the end date but writing tvHotelStartTime; the start and end dates
                // are never compared with each other.
                DatePickerDialog dprs = new DatePickerDialog(getActivity(), (view1, year, month, dayOfMonth) -> {
                            String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                            tvHotelStartTime.setText(time);
                        }
                        , cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)
                        , cal.get(Calendar.DAY_OF_MONTH));
                dprs.show();
                break;
        }
    }

    @Override
    public void setPresenter(ActionAddPresenter actionPresenter) {
        presenter = actionPresenter;
    }

    /**
     * Handles the submit response: closes the progress dialog and fails with a toast when there is
     * no join record. It refreshes the hotel fields, then chooses the next screen from the invoice
     * flag and the real price.
     */
    public void showSuccess(ActionJoinDetail joinDetail, String msg) {
        misDialog(msg);
        if (joinDetail == null || joinDetail.getActivity_join() == null) {
            showToast("提交失败");
            return;
        }
        ActionJoin join = joinDetail.getActivity_join();
        if (joinDetail.getActivity_detail() != null) {
            // Storing the server's hotel title, text and image path lets a later hotel detail
            // click show them.
            title = joinDetail.getActivity_detail().getHotel_title();
            des = joinDetail.getActivity_detail().getHotel_detail();
            images = joinDetail.getActivity_detail().getImage_path();
        }
        // With an invoice requested, the bill screen receives the activity id, the join and
        // activity detail as Gson JSON, and the real price.
        if (join.isInvoice()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", joinDetail.getActivity_detail().getActivity_id());
            bundle.putString("data", new Gson().toJson(join));
            bundle.putString("activedata", new Gson().toJson(joinDetail.getActivity_detail()));
            bundle.putDouble("price", joinDetail.getReal_price());
            startActivity(new Intent(getActivity(), ActionBillActivity.class).putExtras(bundle));

        } else {
            double realPrice = joinDetail.getReal_price();
            // An exact price of 0 skips payment and asks the presenter to confirm the join
            // instead, keeping this activity open for now.
            if (realPrice == 0) {
                presenter.subResult(joinDetail.getActivity_detail().getActivity_id());
                // showfinish closes the host activity once the confirmation returns.
                return;
            } else {
                // The payment screen gets the id, the price and the activity detail JSON, but not
                // the join record.
                Bundle bundle = new Bundle();
                bundle.putInt("id", joinDetail.getActivity_detail().getActivity_id());
                bundle.putDouble("price", realPrice);
                bundle.putString("activedata", new Gson().toJson(joinDetail.getActivity_detail()));
                Intent intent = new Intent(getActivity(), ActionPayTypeActivity.class).putExtras(bundle);
                startActivity(intent);
            }
        }

        // Finishes the host activity after every branch except the failure return and the
        // confirmation return above.
        getActivity().finish();
    }

    /**
     * Slash-prefixed path of the last uploaded card photo, written by showPhoto and read inside
     * the Runnable it posts.
     */
    String ossPath;

    /**
     * May be called off the main thread: only the path is built here, and all view work is posted
     * with runOnUiThread. The tag keeps the relative path, not the full URL, and sub sends it as
     * student_card_path; for imagePath a/b.jpg the tag becomes /a/b.jpg and Glide loads
     * Config.picUrl + /a/b.jpg.
     */
    public void showPhoto(String imagePath, String extra, int flag) {
        ossPath = "/" + imagePath;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                misDialog("");
                Glide.with(getActivity()).load(Config.picUrl + ossPath).into(imageCardOne);
                imageCardOne.setTag(ossPath);
            }
        });


    }

    /**
     * Fills the form from a saved registration and sets the same tags the dialogs would, so an
     * unchanged resubmit sends the same values; with no data it only closes the progress dialog.
     */
    public void showResult(ActionJoinDetail data) {
        misDialog("");
        if (data == null || data.getActivity_join() == null) {
            return;
        }
        ActionJoin join = data.getActivity_join();
        editName.setText(StringUtil.NullToKong(join.getName()));
        final String[] itmes = getResources().getStringArray(R.array.activity_identity_types);
        tvType.setTag(join.getIdentity_type_id());
        // The stored id is 1-based, so id 3 shows itmes[2], matching the dialog's which + 1
        // mapping.
        tvType.setText(itmes[join.getIdentity_type_id() - 1]);

        final String[] itmesSex = getResources().getStringArray(R.array.sex_type);
        // Gender is used directly as an index into sex_type, as the sex dialog stores which
        // unchanged.
        tvSex.setText(itmesSex[join.getGender()]);
        tvSex.setTag(join.getGender());

        final String[] yesOrNo = getResources().getStringArray(R.array.is_or_not);


        // Only the visible group's fields are filled; the hidden group keeps whatever it already
        // held.
        if (join.getIdentity_type_id() == 3) {
            //学生
            linNoStudent.setVisibility(View.GONE);
            linIsStudent.setVisibility(View.VISIBLE);
            editSchoolName.setText(StringUtil.NullToKong(join.getSchool_name()));
            int isauthor = join.isAuthor() ? 1 : 0;
            tvIsAuthor.setTag(isauthor);
            tvIsAuthor.setText(yesOrNo[isauthor]);
            editMajorName.setText(StringUtil.NullToKong(join.getMajor()));
            // The tag gets the stored path, so resubmitting keeps the existing card photo without
            // a new upload.
            imageCardOne.setTag(StringUtil.NullToKong(join.getStudent_card_path()));
            Glide.with(getActivity()).load(Config.picUrl + StringUtil.NullToKong(join.getStudent_card_path())).into(imageCardOne);


        } else {
            //非学生
            linNoStudent.setVisibility(View.VISIBLE);
            linIsStudent.setVisibility(View.GONE);
            editCompany.setText(StringUtil.NullToKong(join.getCompany_name()));
            editDepartment.setText(StringUtil.NullToKong(join.getDepartment()));
            editPossie.setText(StringUtil.NullToKong(join.getPosition()));
            editTelphone.setText(StringUtil.NullToKong(join.getPhone()));
        }


        editMobile.setText(StringUtil.NullToKong(join.getMobile()));
        editEmail.setText(StringUtil.NullToKong(join.getEmail()));


        int isInvoice = join.isInvoice() ? 1 : 0;
        tvBill.setTag(isInvoice);
        tvBill.setText(yesOrNo[isInvoice]);


        int isHotel = join.isHotel() ? 1 : 0;
        tvHotelOrder.setTag(isHotel);
        tvHotelOrder.setText(yesOrNo[isHotel]);

        // Hotel details are filled only when a hotel was booked; otherwise the chummage tag and
        // date texts keep their earlier values.
        if (isHotel == 1) {
            linHotelMsg.setVisibility(View.VISIBLE);
            int meat = join.isHotel_chummage() ? 1 : 0;
            tvHotelChumuge.setText(yesOrNo[meat]);
            tvHotelChumuge.setTag(meat);
            tvHotelStartTime.setText(StringUtil.NullToKong(join.getHotel_check_in_time_str()));
            tvHotelEndTime.setText(StringUtil.NullToKong(join.getHotel_check_out_time_str()));


        } else {
            linHotelMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the fragment is destroyed.
        presenter.unsubscribe();
    }

    /**
     * Closes the progress dialog, opens ActionSuccessActivity and finishes the host activity.
     */
    public void showfinish(int flag) {
        misDialog("");
        startActivity(new Intent(getActivity(), ActionSuccessActivity.class));
        getActivity().finish();
    }
}
