/*
 * Shows a person's profile, with text fields, a gender icon, a head image, identity document
 * images and four lists: skills, work, education and honors. onCreateView inflates and binds the
 * views. onActivityCreated then builds the lists and their adapters, decides whether the
 * visibility switches appear, and asks the presenter for data. showInfo fills everything for the
 * user's own profile and wires the switches to the presenter, while showPersonInfo fills a reduced
 * view with private fields and switches hidden. A presenter must be supplied through setPresenter
 * before onActivityCreated runs, because it is used there and again in onDestroy.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MessageEvent;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.EducationltemAdapter;
import com.ixdevia.personal.engine.common.adapter.HonorltemAdapter;
import com.ixdevia.personal.engine.common.adapter.SkilltemAdapter;
import com.ixdevia.personal.engine.common.adapter.WorkltemAdapter;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.data.model.ExpertDetail;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.UserEducationStr;
import com.ixdevia.personal.engine.data.model.request.UserHonorStr;
import com.ixdevia.personal.engine.data.model.request.UserSkill;
import com.ixdevia.personal.engine.data.model.request.UserWorkStr;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.ImageScanAllIpActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterInfoPresenter;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoFragment extends BaseFragment implements UserCenterContract.UserCenterInfoView {
    /**
     * Null until setPresenter is called; onActivityCreated, the switch listeners and onDestroy all
     * call it without a check.
     */
    UserCenterInfoPresenter mPresenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_sex)
    ImageView imageSex;
    @BindView(R.id.tv_possie)
    TextView tvPossie;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.user_head_image)
    CircleImageView userHeadImage;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_politice)
    TextView tvPolitice;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.image_card_front)
    ImageView imageCardFront;
    @BindView(R.id.image_card_back)
    ImageView imageCardBack;


    public UserInfoFragment() {
        // Required empty public constructor
    }

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @BindView(R.id.skill_switch_button)
    SwitchButton skillSwitchButton;
    @BindView(R.id.skill_content)
    MyListView skillContent;
    @BindView(R.id.work_switch_button)
    SwitchButton workSwitchButton;
    @BindView(R.id.work_content)
    MyListView workContent;
    @BindView(R.id.education_switch_button)
    SwitchButton educationSwitchButton;
    @BindView(R.id.education_content)
    MyListView educationContent;
    @BindView(R.id.honor_switch_button)
    SwitchButton honorSwitchButton;
    @BindView(R.id.honor_content)
    MyListView honorContent;

    SkilltemAdapter adapter;
    WorkltemAdapter workltemAdapter;
    EducationltemAdapter educationltemAdapter;
    HonorltemAdapter honorltemAdapter;
    /**
     * initList clears and refills these lists in place rather than reassigning them, because each
     * adapter was given the list object itself when it was constructed.
     */
    List<UserSkill> userSkills;
    List<UserWorkStr> userWorkStrs;
    List<UserEducationStr> educationStrs;
    List<UserHonorStr> userHonorStrs;

    @BindView(R.id.content)
    LinearLayout content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.user_center_userinfo, container, false);
        // Fills every @BindView field from the inflated view; the fields are first used in
        // onActivityCreated, which runs after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists must exist before the adapters are created, since each adapter receives one of
        // them.
        userWorkStrs = new ArrayList<>();
        userSkills = new ArrayList<>();
        educationStrs = new ArrayList<>();
        userHonorStrs = new ArrayList<>();
        educationltemAdapter = new EducationltemAdapter(getActivity(), educationStrs);
        adapter = new SkilltemAdapter(getActivity(), userSkills);
        honorltemAdapter = new HonorltemAdapter(getActivity(), userHonorStrs);
        workltemAdapter = new WorkltemAdapter(getActivity(), userWorkStrs);
        // The education and honor adapters both take an EducationltemAdapter.OnImageClick; a
        // tapped image opens the full-screen viewer on that single path.
        educationltemAdapter.setOnImageClick(new EducationltemAdapter.OnImageClick() {
            @Override
            public void imageClick(String imagePath) {
                initImageScan(imagePath);
            }
        });
        honorltemAdapter.setOnImageClick(new EducationltemAdapter.OnImageClick() {
            @Override
            public void imageClick(String imagePath) {
                initImageScan(imagePath);
            }
        });
        skillContent.setAdapter(adapter);
        workContent.setAdapter(workltemAdapter);
        educationContent.setAdapter(educationltemAdapter);
        honorContent.setAdapter(honorltemAdapter);
        User user = MyApplication.getInstance().getUser_2();
        // The three switches start hidden and are shown only when a cached user exists, has ext
        // data, and its status id equals Constant.USERSTATUS.in_common; skillSwitchButton is not
        // changed here.
        workSwitchButton.setVisibility(View.GONE);
        honorSwitchButton.setVisibility(View.GONE);
        educationSwitchButton.setVisibility(View.GONE);
        if (user != null)
            if (user.getExt() != null)
                if (user.getExt().getUser_status_id() == Constant.USERSTATUS.in_common) {
                    workSwitchButton.setVisibility(View.VISIBLE);
                    honorSwitchButton.setVisibility(View.VISIBLE);
                    educationSwitchButton.setVisibility(View.VISIBLE);
                }

        // Called last, after the adapters are attached to their list views, because the results
        // refill those lists.
        mPresenter.getData();
    }

    /**
     * Wraps one path in a one-item list under "items" with "position" 0, so the viewer opens on
     * that image; the path is passed as given, without the Config.picUrl prefix used for Glide
     * loads.
     */
    private void initImageScan(String path) {
        //图片资源数组
        ArrayList<String> imageUrls = new ArrayList<String>();
        String imageUrl = path;
        imageUrls.add(imageUrl);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("items", imageUrls);
        bundle.putInt("position", 0);
        startActivity(new Intent(getActivity(), ImageScanAllIpActivity.class).putExtras(bundle));
    }

    @Override
    public void showInfo(UserCenterInfo info) {
        // A null result shows the failure text in misDialog and returns, leaving content and every
        // field as they were.
        if (info == null) {
            misDialog("加载失败");
            return;
        }
        misDialog("");
        content.setVisibility(View.VISIBLE);
        tvName.setText(info.getPerson_name());
        tvAddress.setText(info.getRegion_name());
        tvBirthday.setText(info.getDate_of_birth_str());
        tvPossie.setText(info.getPossie());
        // Gender 1 selects the man icon, 2 the woman icon, and any other value hides the icon.
        if(info.getGender()==1){
            imageSex.setImageResource(R.mipmap.userinfo_ico_man);
        }else if(info.getGender()==2){
            imageSex.setImageResource(R.mipmap.ico_woman);
        }else {
            imageSex.setVisibility(View.GONE);
        }
        tvCategory.setText(info.getCategory_names());
        tvEducation.setText(info.getEducation_name());
        tvPhone.setText(info.getMobile());
        tvPolitice.setText(info.getPolicital_status_name());
        tvEmail.setText(info.getEmail());
        // Stored image paths are appended to Config.picUrl; a load is started only when
        // StringUtil.NullOrKong returns false for the path.
        if (!StringUtil.NullOrKong(info.getHead_image_path())) {
            Glide.with(getActivity()).load(Config.picUrl + info.getHead_image_path()).into(userHeadImage);
        }
        // For a foreigner, the passport number fills the card number field and the passport image
        // goes into the front slot, with the back slot hidden; otherwise the ID card number and
        // both card sides are used.
        if (info.isIs_foreigner()) {
            tvCardnum.setText(info.getPassport_number());
            if (!StringUtil.NullOrKong(info.getPassport_path()))
                Glide.with(getActivity()).load(Config.picUrl + info.getPassport_path()).into(imageCardFront);
            imageCardBack.setVisibility(View.GONE);
        } else {
            tvCardnum.setText(info.getId_card_number());
            if (!StringUtil.NullOrKong(info.getId_card_image_front_path()))
                Glide.with(getActivity()).load(Config.picUrl + info.getId_card_image_front_path()).into(imageCardFront);
            if (!StringUtil.NullOrKong(info.getId_card_image_back_path()))
                Glide.with(getActivity()).load(Config.picUrl + info.getId_card_image_back_path()).into(imageCardBack);
        }
        initList(info);
        // initCheckBtn sets each switch's state before attaching its listener, so on the first
        // call no listener exists yet when the initial states are applied.
        initCheckBtn(info);
    }

    /**
     * Shows another person's details from info.getPerson_detail(). The phone, email, card number,
     * card images and all three switches are hidden. initCheckBtn is not called, so no switch
     * listeners are attached by this path.
     */
    public void showPersonInfo(ExpertDetail info) {
        // An event is posted even when info is null; it then carries no type or user info
        MessageEvent messageEvent = new MessageEvent();
        if (info != null) {
            messageEvent.setType(MessageEvent.USERINFO_TYPE);
            messageEvent.setUserInfo(info);
        }
        EventBus.getDefault().post(messageEvent);

        if (info == null) {
            return;
        }
        // Reuses the same views as showInfo; only the fields that are not hidden below are visible
        // to the user.
        UserCenterInfo info_2 = info.getPerson_detail();
        content.setVisibility(View.VISIBLE);
        tvName.setText(info_2.getPerson_name());
        tvAddress.setText(info_2.getRegion_name());
        tvBirthday.setText(info_2.getDate_of_birth_str());
        tvPossie.setText(info_2.getPossie());
        if(info_2.getGender()==1){
            imageSex.setImageResource(R.mipmap.userinfo_ico_man);
        }else if(info_2.getGender()==2){
            imageSex.setImageResource(R.mipmap.ico_woman);
        }else {
            imageSex.setVisibility(View.GONE);
        }
        tvCategory.setText(info_2.getCategory_names());
        tvEducation.setText(info_2.getEducation_name());
        tvPolitice.setText(info_2.getPolicital_status_name());
        tvEmail.setVisibility(View.GONE);
        tvEmail.setText(info_2.getEmail());
        if (!StringUtil.NullOrKong(info_2.getHead_image_path())) {
            Glide.with(getActivity()).load(Config.picUrl + info_2.getHead_image_path()).into(userHeadImage);
        }
        tvCardnum.setVisibility(View.GONE);
        tvPhone.setVisibility(View.GONE);
        imageCardBack.setVisibility(View.GONE);
        imageCardFront.setVisibility(View.GONE);
        educationSwitchButton.setVisibility(View.GONE);
        honorSwitchButton.setVisibility(View.GONE);
        workSwitchButton.setVisibility(View.GONE);
        initList(info_2);
    }

    @Override
    public void changeFail(String msg, boolean isChecked, int type) {
        showToast(msg);
        // The switch stays enabled so the change can be retried. It is turned back without the
        // animation, whose end would report the change to the listener and send it again.
        switch (type) {
            case 1:
                workSwitchButton.setEnableEffect(false);
                workSwitchButton.setChecked(isChecked);
                workSwitchButton.setEnableEffect(true);
                break;
            case 2:
                educationSwitchButton.setEnableEffect(false);
                educationSwitchButton.setChecked(isChecked);
                educationSwitchButton.setEnableEffect(true);
                break;
            case 3:
                honorSwitchButton.setEnableEffect(false);
                honorSwitchButton.setChecked(isChecked);
                honorSwitchButton.setEnableEffect(true);
                break;
        }
    }

    /**
     * Applies the three saved visibility flags, then routes each later toggle to
     * mPresenter.subVisible with the new state and a type code: 1 for work, 3 for honor and 2 for
     * education.
     */
    private void initCheckBtn(UserCenterInfo info) {
        educationSwitchButton.setChecked(info.isShow_education_experience());
        workSwitchButton.setChecked(info.isShow_work_experience());
        honorSwitchButton.setChecked(info.isShow_honor());
        workSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mPresenter.subVisible(isChecked, 1);
            }
        });
        honorSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mPresenter.subVisible(isChecked, 3);
            }
        });
        educationSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mPresenter.subVisible(isChecked, 2);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initList(UserCenterInfo info) {
        // A list is replaced only when the matching getter returns non-null. If a refresh returns
        // null honors, for example, the honors shown before stay in the list and on screen.
        if (null != info.getSkills()) {
            userSkills.clear();
            userSkills.addAll(info.getSkills());
            adapter.notifyDataSetChanged();
        }
        if (null != info.getWork_experiences()) {
            userWorkStrs.clear();
            userWorkStrs.addAll(info.getWork_experiences());
            workltemAdapter.notifyDataSetChanged();
        }
        if (null != info.getEducation_experiences()) {
            educationStrs.clear();
            educationStrs.addAll(info.getEducation_experiences());
            educationltemAdapter.notifyDataSetChanged();
        }
        if (null != info.getHonors()) {
            userHonorStrs.clear();
            userHonorStrs.addAll(info.getHonors());
            honorltemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run before onActivityCreated, which calls mPresenter.getData().
     */
    @Override
    public void setPresenter(UserCenterInfoPresenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions after the fragment's own teardown.
        mPresenter.unsubscribe();
    }
}
