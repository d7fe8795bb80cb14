/*
 * Drives the joining form. onCreate prepares an ActionBaseInfoBody for the activity id and asks
 * the presenter for the apply info. getAppInfoSuccess then shows or hides each section from that
 * info, starts the hotel list load when the activity has hotels, refills the form from any earlier
 * application, and only then installs the click handlers. Dialog choices go straight into mBody,
 * while typed fields are copied into it only after onViewClicked has validated the form. The
 * submit result picks the next screen, and an ActionSuccessMessage on the EventBus closes this
 * one.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.base.BaseMvpActivity;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.framework.action.contract.ActionJoiningInfoContract;
import com.ixdevia.personal.engine.framework.action.presenter.ActionJoiningInfoPresenter;
import com.ixdevia.personal.engine.net.bean.ActionApplyInfo;
import com.ixdevia.personal.engine.net.bean.ActionSuccessMessage;
import com.ixdevia.personal.engine.net.bean.HotelDetail;
import com.ixdevia.personal.engine.net.bean.HotelRoom;
import com.ixdevia.personal.engine.net.bean.SubmitInfoResult;
import com.ixdevia.personal.engine.net.bean.body.ActionBaseInfoBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.SpanHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动报名信息: the joining form for the activity in the "action_id" extra (attendee category,
 * personal and unit or school info, certificate image, meeting place, guest type and an optional
 * hotel booking). After submitting it goes on to payment or, when nothing is to be paid, to the
 * success page.
 */
public class ActionJoiningActivity extends BaseMvpActivity<ActionJoiningInfoPresenter> implements ActionJoiningInfoContract.View {

    /**
     * Request code for the certificate picker. It is also passed on as typeUpload, so upImgSuccess
     * can match the uploaded path to the certificate.
     */
    private static final int REQUEST_CERTIFY = 10005;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.ll_no_student)
    LinearLayout llNoStudent;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.tv_certify_name)
    TextView tvCertifyName;
    @BindView(R.id.iv_certify_img)
    ImageView ivCertifyImg;
    @BindView(R.id.ll_certify)
    RelativeLayout llCertify;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_email2)
    EditText etEmail2;
    @BindView(R.id.ll_email2)
    LinearLayout llEmail2;
    @BindView(R.id.tv_meeting_place)
    TextView tvMeetingPlace;
    @BindView(R.id.ll_meeting_place)
    LinearLayout llMeetingPlace;
    @BindView(R.id.tv_guests_type)
    TextView tvGuestsType;
    @BindView(R.id.ll_guests_type)
    LinearLayout llGuestsType;
    @BindView(R.id.ll_hotel)
    LinearLayout llHotel;
    @BindView(R.id.tv_hotel_reservation)
    TextView tvHotelReservation;
    @BindView(R.id.ll_hotel_reservation)
    LinearLayout llHotelReservation;
    @BindView(R.id.ll_need_hotel)
    LinearLayout llNeedHotel;
    @BindView(R.id.tv_hotel_selector)
    TextView tvHotelSelector;
    @BindView(R.id.ll_hotel_selector)
    LinearLayout llHotelSelector;
    @BindView(R.id.tv_hotel_detail)
    TextView tvHotelDetail;
    @BindView(R.id.tv_hotel_check_in)
    TextView tvHotelCheckIn;
    @BindView(R.id.tv_hotel_check_out)
    TextView tvHotelCheckOut;
    @BindView(R.id.tv_hotel_room_type)
    TextView tvHotelRoomType;
    @BindView(R.id.tv_hotel_chummage)
    TextView tvHotelChummage;
    @BindView(R.id.ll_hotel_chummage)
    LinearLayout llHotelChummage;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_customer_service_phone)
    TextView tvCustomerServicePhone;
    @BindView(R.id.tv_customer_service_email)
    TextView tvCustomerServiceEmail;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Parses the yyyy-MM-dd hotel date bounds; pickDate writes its own picked dates in the same
     * pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private int activityId;
    /**
     * Collects every selection as it is made and is the object that gets submitted. It is created
     * once per screen, so its values persist across failed or repeated submits.
     */
    private ActionBaseInfoBody mBody;
    /**
     * Null until the apply info arrives. onViewClicked does nothing before then, and the click
     * handlers that read its lists are installed only after it is set.
     */
    private ActionApplyInfo mInfo;
    /**
     * Decides whether the student or the non-student fields are required and sent. It stays null
     * when the activity offers no categories.
     */
    private ActionApplyInfo.UserCategoriesBean mCategory;
    /**
     * Never null: getHotelListSuccess refills it in place. It stays empty if the activity has no
     * hotels or the hotel load has not succeeded.
     */
    private List<HotelDetail> mHotels = new ArrayList<>();
    /**
     * The chosen hotel, whose date bounds limit the check-in and check-out pickers; it is null
     * until one is chosen.
     */
    private HotelDetail mHotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_joining);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Registered here and unregistered in onDestroy, so that closeThis can finish the form
        // while the screen exists.
        EventBus.getDefault().register(this);
        setTitle("报名信息");
        // A missing extra gives 0, which is still set as the activity id and sent.
        activityId = getIntent().getIntExtra("action_id", 0);
        mBody = new ActionBaseInfoBody();
        mBody.setActivity_id(activityId);
        // The presenter is created and attached by hand before the first request, because
        // getActionApplyInfo does nothing without an attached view.
        mPresenter = new ActionJoiningInfoPresenter();
        mPresenter.attachView(this);
        mPresenter.getActionApplyInfo(activityId);
    }

    @Override
    public void getAppInfoSuccess(ActionApplyInfo info) {
        mInfo = info;
        StringBuilder customerStr = new StringBuilder("如有问题请联系:");
        if (!StringUtil.NullOrKong(info.getCustomer_service_phone())) {
            customerStr.append("电话:").append(info.getCustomer_service_phone());
        }
        if (!StringUtil.NullOrKong(info.getCustomer_service_email())) {
            customerStr.append(" 邮箱:").append(info.getCustomer_service_email());
        }
        // The prefix 如有问题请联系: is 8 characters long, so a length of exactly 8 means neither a phone
        // nor an email was appended, and the line is hidden. With an 11-digit phone, for example,
        // the length is 8 + 3 + 11 = 22, and the text is shown with the prefix in the grey colour.
        if (customerStr.length() != 8) {
            SpanHelper.create().addSection(customerStr).setForeColor("如有问题请联系:", R.color.color99).showIn(tvCustomerService);
        } else {
            tvCustomerService.setVisibility(View.GONE);
        }
        // Each picker row shows only when its list has entries; a null list counts as empty.
        llType.setVisibility(isEmpty(info.getUser_categories()) ? View.GONE : View.VISIBLE);
        llMeetingPlace.setVisibility(isEmpty(info.getMeeting_places()) ? View.GONE : View.VISIBLE);
        llGuestsType.setVisibility(isEmpty(info.getGuests_types()) ? View.GONE : View.VISIBLE);
        // Hotels are loaded only when has_hotel is true; otherwise mHotels stays empty.
        llHotel.setVisibility(info.isHas_hotel() ? View.VISIBLE : View.GONE);
        if (info.isHas_hotel()) {
            mPresenter.getHotelList(activityId);
        }
        // An earlier application (a resubmission) fills the form with what was sent before.
        ActionBaseInfoBody old = info.getBase_info();
        if (old != null) {
            etName.setText(old.getName());
            etPosition.setText(old.getPosition());
            etCompanyName.setText(old.getCompany_name());
            etDepartment.setText(old.getDepartment());
            etSchool.setText(old.getSchool_name());
            etMajor.setText(old.getMajor());
            etPhone.setText(old.getPhone());
            etMobile.setText(old.getMobile());
            etEmail.setText(old.getEmail());
            // The confirmation field gets the same address, so a resubmission passes the email
            // equality check without retyping.
            etEmail2.setText(old.getEmail());
            // setGender ignores values other than 1 and 2, so an old application without a valid
            // gender leaves the field unset.
            setGender(old.getGender());
            if (info.getUser_categories() != null) {
                // Old choices are restored by matching ids. An id that is not in the current list
                // selects nothing, and that row stays unset.
                for (ActionApplyInfo.UserCategoriesBean c : info.getUser_categories()) {
                    if (c.getUser_category_id() == old.getUser_category_id()) selectCategory(c);
                }
            }
            if (info.getMeeting_places() != null) {
                for (ActionApplyInfo.MeetingPlacesBean p : info.getMeeting_places()) {
                    if (p.getMeeting_place_id() == old.getMeeting_place_id()) selectMeetingPlace(p);
                }
            }
            if (info.getGuests_types() != null) {
                for (ActionApplyInfo.GuestsTypesBean g : info.getGuests_types()) {
                    if (g.getGuests_type_id() == old.getGuests_type_id()) selectGuestsType(g);
                }
            }
            // The stored path is used as it is; a freshly uploaded path gets its leading slash in
            // upImgSuccess before it reaches showCertificate.
            if (!StringUtil.NullOrKong(old.getCertificate_image_path())) {
                showCertificate(old.getCertificate_image_path());
            }
        }
        // Handlers are installed only now, after mInfo is set, because several of them read its
        // lists.
        initClicks();
    }

    private void initClicks() {
        // The dialog position indexes the same list that built the names, so the chosen bean is
        // the one at that position.
        llType.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            for (ActionApplyInfo.UserCategoriesBean c : mInfo.getUser_categories()) {
                names.add(c.getUser_category_name());
            }
            choose(names, position -> selectCategory(mInfo.getUser_categories().get(position)));
        });
        // Position 0 or 1 maps to gender 1 (男) or 2 (女), the only values setGender accepts.
        llGender.setOnClickListener(v -> choose(Arrays.asList("男", "女"), position -> setGender(position + 1)));
        llMeetingPlace.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            for (ActionApplyInfo.MeetingPlacesBean p : mInfo.getMeeting_places()) {
                names.add(p.getMeeting_place_name());
            }
            choose(names, position -> selectMeetingPlace(mInfo.getMeeting_places().get(position)));
        });
        llGuestsType.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            for (ActionApplyInfo.GuestsTypesBean g : mInfo.getGuests_types()) {
                names.add(g.getGuests_type_name());
            }
            choose(names, position -> selectGuestsType(mInfo.getGuests_types().get(position)));
        });
        // Choosing 需要 sets is_reserve_hotel and shows the hotel fields; choosing 不需要 only clears
        // the flag and hides them.
        llHotelReservation.setOnClickListener(v -> choose(Arrays.asList("需要", "不需要"), position -> {
            mBody.setIs_reserve_hotel(position == 0);
            tvHotelReservation.setText(position == 0 ? "需要" : "不需要");
            llNeedHotel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }));
        llHotelSelector.setOnClickListener(v -> {
            // An empty list covers both an activity without hotels and a hotel load that has not
            // returned or has failed.
            if (mHotels.isEmpty()) {
                toast("暂无可预订的酒店");
                return;
            }
            List<String> names = new ArrayList<>();
            for (HotelDetail h : mHotels) {
                names.add(h.getHotel_name());
            }
            choose(names, position -> selectHotel(mHotels.get(position)));
        });
        tvHotelDetail.setOnClickListener(v -> startActivity(new Intent(this, HotelDetailActivity.class)
                .putExtra("hotel_id", mHotel.getHotel_id())));
        tvHotelCheckIn.setOnClickListener(v -> {
            if (mHotel == null) {
                toast("请先选择酒店");
                return;
            }
            // Uses the hotel's own check-in bounds. Picking a date clears the room, because the
            // rooms on offer depend on the dates.
            pickDate(mHotel.getDate_hotel_check_in_min_str(), mHotel.getDate_hotel_check_in_max_str(), date -> {
                mBody.setDate_check_in(date);
                tvHotelCheckIn.setText(date);
                clearRoom();
            });
        });
        tvHotelCheckOut.setOnClickListener(v -> {
            if (mHotel == null) {
                toast("请先选择酒店");
                return;
            }
            // Uses the hotel's check-out bounds, which are set independently of the chosen
            // check-in date, and also clears the room.
            pickDate(mHotel.getDate_hotel_check_out_min_str(), mHotel.getDate_hotel_check_out_max_str(), date -> {
                mBody.setDate_check_out(date);
                tvHotelCheckOut.setText(date);
                clearRoom();
            });
        });
        // The rooms on offer depend on the hotel and on both dates, so they are fetched on each tap.
        tvHotelRoomType.setOnClickListener(v -> {
            // Needs a hotel and both dates. The room list then arrives in getRoomListSuccess,
            // which opens the room dialog.
            if (mHotel == null || mBody.getDate_check_in() == null || mBody.getDate_check_out() == null) {
                toast("请先选择酒店和入住、离店日期");
                return;
            }
            mPresenter.getHotelRoomList(mHotel.getHotel_id(), mBody.getDate_check_in(), mBody.getDate_check_out());
        });
        // The chummage row is shown only for rooms that allow joint rent, and the choice is stored
        // as is_joint_rent.
        llHotelChummage.setOnClickListener(v -> choose(Arrays.asList("合住", "不合住"), position -> {
            mBody.setIs_joint_rent(position == 0);
            tvHotelChummage.setText(position == 0 ? "合住" : "不合住");
        }));
        // Camera and storage permissions are requested on every tap, and the picker opens only
        // when all of them are granted. Its result comes back in onActivityResult under
        // REQUEST_CERTIFY.
        ivCertifyImg.setOnClickListener(v -> new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelectorConfig.initSingleConfigHeight(this, REQUEST_CERTIFY);
                    } else {
                        Toast.makeText(this, R.string.error_permission, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void selectCategory(ActionApplyInfo.UserCategoriesBean category) {
        mCategory = category;
        mBody.setUser_category_id(category.getUser_category_id());
        tvType.setText(category.getUser_category_name());
        // Switches between the school section and the non-student section. The certificate row
        // shows only when the category names a certificate, and any certificate path already in
        // mBody is kept.
        llNoStudent.setVisibility(category.isIs_student() ? View.GONE : View.VISIBLE);
        llSchool.setVisibility(category.isIs_student() ? View.VISIBLE : View.GONE);
        llCertify.setVisibility(StringUtil.NullOrKong(category.getCertificate_name()) ? View.GONE : View.VISIBLE);
        tvCertifyName.setText(category.getCertificate_name());
    }

    private void setGender(int gender) {
        // Only 1 or 2 is accepted; any other value, such as 0, leaves mBody's gender and the text
        // unchanged.
        if (gender == 1 || gender == 2) {
            mBody.setGender(gender);
            tvGender.setText(gender == 1 ? "男" : "女");
        }
    }

    private void selectMeetingPlace(ActionApplyInfo.MeetingPlacesBean place) {
        // Only the id is stored; a visible row with id 0 is what onViewClicked rejects.
        mBody.setMeeting_place_id(place.getMeeting_place_id());
        tvMeetingPlace.setText(place.getMeeting_place_name());
    }

    private void selectGuestsType(ActionApplyInfo.GuestsTypesBean type) {
        mBody.setGuests_type_id(type.getGuests_type_id());
        tvGuestsType.setText(type.getGuests_type_name());
    }

    /**
     * A new hotel clears the dates and the room chosen for the previous one.
     */
    private void selectHotel(HotelDetail hotel) {
        mHotel = hotel;
        mBody.setHotel_id(hotel.getHotel_id());
        tvHotelSelector.setText(hotel.getHotel_name());
        tvHotelDetail.setVisibility(View.VISIBLE);
        mBody.setDate_check_in(null);
        mBody.setDate_check_out(null);
        tvHotelCheckIn.setText("");
        tvHotelCheckOut.setText("");
        clearRoom();
    }

    /**
     * Drops the chosen room and its sharing choice, which hold only for the hotel and the dates
     * they were picked for.
     */
    private void clearRoom() {
        // Room id 0 is the unset value that onViewClicked rejects when a hotel reservation was
        // chosen.
        mBody.setHotel_room_id(0);
        mBody.setIs_joint_rent(false);
        tvHotelRoomType.setText("");
        llHotelChummage.setVisibility(View.GONE);
    }

    @Override
    public void getHotelListSuccess(List<HotelDetail> data) {
        // The list is replaced rather than appended to, so a repeated load leaves one copy of each
        // hotel; null data leaves it empty.
        mHotels.clear();
        if (data != null) {
            mHotels.addAll(data);
        }
    }

    @Override
    public void getRoomListSuccess(List<HotelRoom> data) {
        // A null or empty result only shows a toast and keeps any room already chosen.
        if (isEmpty(data)) {
            toast("所选日期暂无可预订的房间");
            return;
        }
        List<String> names = new ArrayList<>();
        for (HotelRoom room : data) {
            // Each entry shows the remaining count; for example, a room named X with count 3 reads
            // X（剩余3间）.
            names.add(room.getHotel_room_name() + "（剩余" + room.getCount() + "间）");
        }
        // The callback captures data, so the position indexes the same list that was shown.
        choose(names, position -> {
            HotelRoom room = data.get(position);
            mBody.setHotel_room_id(room.getHotel_room_id());
            tvHotelRoomType.setText(room.getHotel_room_name());
            // Sharing is offered only for rooms that allow joint rent.
            mBody.setIs_joint_rent(false);
            tvHotelChummage.setText("");
            llHotelChummage.setVisibility(room.isAllow_joint_rent() ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Taps are ignored until the apply info has arrived.
        if (mInfo == null) {
            return;
        }
        // Checks run in form order and stop at the first failure with a single toast. A category
        // is required only when the activity offers some.
        if (mCategory == null && !isEmpty(mInfo.getUser_categories())) {
            toast("请选择人员类型");
            return;
        }
        if (isBlank(etName)) {
            toast("请填写姓名");
            return;
        }
        if (mBody.getGender() == 0) {
            toast("请选择性别");
            return;
        }
        // Without a category the form counts as non-student, so the unit name is required.
        boolean student = mCategory != null && mCategory.isIs_student();
        if (student && isBlank(etSchool)) {
            toast("请填写学校");
            return;
        }
        if (!student && isBlank(etCompanyName)) {
            toast("请填写单位");
            return;
        }
        // A visible certificate row means the chosen category names a certificate, so mCategory is
        // set when its name is read for the toast.
        if (llCertify.getVisibility() == View.VISIBLE && StringUtil.NullOrKong(mBody.getCertificate_image_path())) {
            toast("请上传" + mCategory.getCertificate_name());
            return;
        }
        if (isBlank(etMobile)) {
            toast("请填写手机号");
            return;
        }
        // Both email fields must match exactly, without trimming. Two empty fields also pass,
        // because an email itself is not required.
        if (!etEmail.getText().toString().equals(etEmail2.getText().toString())) {
            toast("两次填写的邮箱不一致");
            return;
        }
        if (llMeetingPlace.getVisibility() == View.VISIBLE && mBody.getMeeting_place_id() == 0) {
            toast("请选择参会地点");
            return;
        }
        if (llGuestsType.getVisibility() == View.VISIBLE && mBody.getGuests_type_id() == 0) {
            toast("请选择嘉宾类型");
            return;
        }
        // Hotel fields are checked only when a reservation was chosen; a zero id or a null date
        // counts as missing.
        if (mBody.isIs_reserve_hotel()) {
            if (mBody.getHotel_id() == 0 || mBody.getDate_check_in() == null
                    || mBody.getDate_check_out() == null || mBody.getHotel_room_id() == 0) {
                toast("请完善酒店预订信息");
                return;
            }
        }
        // Typed fields are copied into mBody only after every check passes; phone may be empty.
        mBody.setName(etName.getText().toString());
        mBody.setPhone(etPhone.getText().toString());
        mBody.setMobile(etMobile.getText().toString());
        mBody.setEmail(etEmail.getText().toString());
        // Only the fields of the chosen kind (student or not) are sent.
        mBody.setSchool_name(student ? etSchool.getText().toString() : null);
        mBody.setMajor(student ? etMajor.getText().toString() : null);
        mBody.setCompany_name(student ? null : etCompanyName.getText().toString());
        mBody.setPosition(student ? null : etPosition.getText().toString());
        mBody.setDepartment(student ? null : etDepartment.getText().toString());
        // mBody is reused, so a submission after an error sends the same object again with
        // refreshed fields.
        mPresenter.submitBaseInfo(mBody);
    }

    @Override
    public void submitSuccess(SubmitInfoResult result) {
        // need_pay picks the payment or the success screen. Both get the id under activity_id,
        // while this screen read it from action_id, and this form is not finished here.
        Class<?> next = result.isNeed_pay() ? ActionPayActivity.class : ActionSuccessActivity.class;
        startActivity(new Intent(this, next).putExtra("activity_id", activityId));
    }

    @Override
    public void upImgSuccess(String path, int typeUpload) {
        // Only the certificate upload is handled. The returned path gets a leading slash, so a.jpg
        // becomes /a.jpg, and the work is posted to the UI thread because the upload callback
        // calls this directly.
        if (typeUpload == REQUEST_CERTIFY) {
            runOnUiThread(() -> showCertificate("/" + path));
        }
    }

    private void showCertificate(String path) {
        mBody.setCertificate_image_path(path);
        // The same path is what gets submitted, and it is loaded relative to Config.picUrl.
        Glide.with(getApplicationContext()).load(Config.picUrl + path).into(ivCertifyImg);
    }

    @Override
    public void onError(int code, String msg) {
        toast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful certificate pick is handled. The first selected item's compressed path
        // is uploaded, and requestCode travels with it as typeUpload.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CERTIFY) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias.size() > 0) {
                mPresenter.upLoadOss(medias.get(0).getCompressPath(), requestCode);
            }
        }
    }

    /**
     * Closes the form once the registration has gone through (posted by ActionSuccessActivity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(ActionSuccessMessage message) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so each instance registers and unregisters
        // once.
        EventBus.getDefault().unregister(this);
    }

    private void choose(List<String> items, OnChosen onChosen) {
        // Shows a list dialog and reports the tapped index; dismissing the dialog calls nothing.
        new MaterialDialog.Builder(this)
                .items(items)
                .itemsCallback((dialog, itemView, position, text) -> onChosen.chosen(position))
                .show();
    }

    /**
     * Opens a date picker limited to the given yyyy-MM-dd bounds (either may be absent).
     */
    private void pickDate(String min, String max, OnDatePicked onPicked) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date. Its month is 0-based, so month 4 and day 3 are written
        // as -05-03.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) ->
                onPicked.picked(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Date from = parseDate(min);
        Date to = parseDate(max);
        // A bound that is absent or fails to parse is skipped, which leaves that side of the range
        // open.
        if (from != null) {
            dialog.getDatePicker().setMinDate(from.getTime());
        }
        if (to != null) {
            dialog.getDatePicker().setMaxDate(to.getTime());
        }
        dialog.show();
    }

    private Date parseDate(String text) {
        // Returns null for null or badly formed text instead of throwing, which pickDate treats as
        // no bound.
        try {
            return dateFormat.parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private static boolean isBlank(EditText editText) {
        // Whitespace-only input counts as blank.
        return "".equals(editText.getText().toString().trim());
    }

    /**
     * Callbacks for choose and pickDate: the chosen list index, and the picked yyyy-MM-dd string.
     */
    private interface OnChosen {
        void chosen(int position);
    }

    private interface OnDatePicked {
        void picked(String date);
    }
}
