/*
 * Lets a company edit its profile and confirm the change with an SMS code. The host calls
 * setCompanyInfo before the views exist; onCreateView binds views and click handlers, and
 * onActivityCreated copies the stored values in. Region and images live in view tags: the region
 * id on tvAddress, and relative image paths on userHead and imageCardOne, set from stored data or
 * by showPhoto after an upload. Contact changes go from the popup to presenter.changeMember and
 * back through showContact, which replaces contactMobile. subData validates the form and hands an
 * UpdateCompany to presenter.subInfo.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.pop.UpdateContactPopup;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.request.UpdateCompany;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.RegionSelectActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UpdateCompanyPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Edits the company profile in the company register form, prefilled from the CompanyInfo the
 * host passes in. The contact person can be changed by member number; the SMS code goes to the
 * contact's mobile. Picked images come back through the host activity (199 head, 200 licence).
 */
public class UpdateCompanyFragment extends BaseFragment implements BaseView<UpdateCompanyPresenter> {

    /**
     * Bound by id in onCreateView; all are null until that has run, so the methods that touch them
     * assume the view exists.
     */
    EditText editCompanyName;
    TextView tvAddress;
    EditText editAddress;
    EditText editWeb;
    EditText editPhone;
    EditText editEmail;
    EditText itemAddSkillEditIntroduce;
    ImageView imageCardOne;
    EditText tvMemberNum;
    EditText tvContactName;
    EditText tvContactMobile;
    ImageView userHead;
    EditText editMobileCode;
    TextView tvGetcode;
    CheckBox cbPromise;

    UpdateCompanyPresenter presenter;
    CompanyInfo companyInfo;
    /**
     * Built on the first tap of the change-contact button and reused afterwards, with its one
     * listener wired to presenter.changeMember.
     */
    UpdateContactPopup contactPopup;
    /**
     * The contact's mobile: the SMS code is sent to it and it is submitted with the form.
     */
    String contactMobile = "";
    /**
     * Countdown length in seconds for the resend button; getCodeSuccess turns 60 into a 60000 ms
     * timer that ticks each 1000 ms.
     */
    int time = 60;

    public static UpdateCompanyFragment newInstance() {
        return new UpdateCompanyFragment();
    }

    /**
     * Called by the host before the views exist; the values are shown in onActivityCreated.
     */
    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    @Override
    public void setPresenter(UpdateCompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the company register layout, so the ids below must stay in step with that form;
        // the change-contact block is made visible only on this screen.
        View view = inflater.inflate(R.layout.register_company_info, container, false);
        editCompanyName = view.findViewById(R.id.edit_company_name);
        tvAddress = view.findViewById(R.id.tv_address);
        editAddress = view.findViewById(R.id.edit_address);
        editWeb = view.findViewById(R.id.edit_web);
        editPhone = view.findViewById(R.id.edit_phone);
        editEmail = view.findViewById(R.id.edit_email);
        itemAddSkillEditIntroduce = view.findViewById(R.id.item_add_skill_edit_introduce);
        imageCardOne = view.findViewById(R.id.image_card_one);
        tvMemberNum = view.findViewById(R.id.tv_member_num);
        tvContactName = view.findViewById(R.id.tv_contact_name);
        tvContactMobile = view.findViewById(R.id.tv_contact_mobile);
        userHead = view.findViewById(R.id.user_head);
        editMobileCode = view.findViewById(R.id.edit_mobile_code);
        tvGetcode = view.findViewById(R.id.tv_getcode);
        cbPromise = view.findViewById(R.id.cb_promise);
        view.findViewById(R.id.lin_update_contact).setVisibility(View.VISIBLE);

        // 199 marks the head image and 200 the business licence; showPhoto uses the same codes to
        // pick which view and tag to update.
        userHead.setOnClickListener(v -> pickImage(199));
        imageCardOne.setOnClickListener(v -> pickImage(200));
        view.findViewById(R.id.rel_select_address).setOnClickListener(v -> {
            // RegionSelectActivity is started with a type of 0 and a name extra; onActivityResult
            // accepts its answer only as request 203 with result 204.
            Bundle region = new Bundle();
            region.putInt("type", 0);
            region.putString("name", "");
            startActivityForResult(new Intent(getActivity(), RegionSelectActivity.class)
                    .putExtras(region), 203);
        });
        view.findViewById(R.id.update_contact).setOnClickListener(v -> showContactPopup());
        // The code goes to contactMobile as it is at tap time, which onActivityCreated or
        // showContact fills in.
        tvGetcode.setOnClickListener(v -> presenter.getCode(contactMobile));
        view.findViewById(R.id.sub).setOnClickListener(v -> subData());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without company info the form stays as laid out, so setCompanyInfo must be called before
        // this point for any prefilling.
        if (companyInfo == null) return;
        editCompanyName.setText(companyInfo.getCompany_name());
        tvAddress.setText(companyInfo.getRegion_name());
        // The region id is kept as the tag; subData reads it back with StringUtil.StringToInt and
        // treats 0 as no region picked.
        tvAddress.setTag(companyInfo.getRegion_id());
        editAddress.setText(companyInfo.getAddress());
        editWeb.setText(companyInfo.getOfficial());
        editPhone.setText(companyInfo.getContact_phone());
        editEmail.setText(companyInfo.getEmail());
        itemAddSkillEditIntroduce.setText(companyInfo.getDescription());
        tvContactName.setText(companyInfo.getContact_user_name());
        tvContactMobile.setText(companyInfo.getContact_user_mobile());
        tvMemberNum.setText(companyInfo.getContact_user_membership_number());
        // Seeds the mobile that getCode and subData use, so both target the current contact until
        // a change arrives.
        contactMobile = StringUtil.NullToKong(companyInfo.getContact_user_mobile());
        // The tags hold the stored paths without Config.picUrl, as showPhoto does for new uploads.
        if (!StringUtil.NullOrKong(companyInfo.getHead_image_path())) {
            // subData later submits these tags unchanged as head_image_path and
            // business_license_path.
            Glide.with(getActivity()).load(Config.picUrl + companyInfo.getHead_image_path()).into(userHead);
            userHead.setTag(companyInfo.getHead_image_path());
        }
        if (!StringUtil.NullOrKong(companyInfo.getBusiness_license_path())) {
            Glide.with(getActivity()).load(Config.picUrl + companyInfo.getBusiness_license_path()).into(imageCardOne);
            imageCardOne.setTag(companyInfo.getBusiness_license_path());
        }
    }

    private void pickImage(int requestCode) {
        // RxPermissions emits true only when camera, read storage and write storage are all
        // granted; if any is denied, the permission error is shown instead of the picker.
        new RxPermissions(getActivity()).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The head image uses the single-image picker config and the licence uses
                        // the height variant; each carries its request code.
                        if (requestCode == 199) {
                            PictureSelectorConfig.initSingleConfig(getActivity(), requestCode);
                        } else {
                            PictureSelectorConfig.initSingleConfigHeight(getActivity(), requestCode);
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showContactPopup() {
        if (contactPopup == null) {
            contactPopup = new UpdateContactPopup(getActivity());
            // The value typed into the popup goes straight to presenter.changeMember; showContact
            // is the view method that takes a changed contact.
            contactPopup.setOnBtnSureClick(value -> presenter.changeMember(value));
        }
        contactPopup.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the region answer is handled here, as request 203 with result 204. That pair is
        // expected to carry extras with "name" and the int "regionId".
        if (requestCode == 203 && resultCode == 204) {
            tvAddress.setText(data.getExtras().getString("name"));
            // Storing the id in the tag replaces any prefilled region, and subData submits this
            // new one.
            tvAddress.setTag(data.getExtras().getInt("regionId"));
        }
    }

    /**
     * Shows an uploaded image; path is the OSS object name, stored in the view's tag with a
     * leading "/".
     */
    public void showPhoto(String path, String visitUrl, int requestType) {
        // Example: path "a/b.jpg" becomes ossPath "/a/b.jpg", which is loaded from Config.picUrl +
        // "/a/b.jpg" and stored as the tag.
        String ossPath = "/" + path;
        // View updates are posted to the UI thread, so callers may run on any thread; a
        // requestType other than 199 or 200 changes no image.
        getActivity().runOnUiThread(() -> {
            misDialog("");
            if (requestType == 199) {
                Glide.with(getActivity()).load(Config.picUrl + ossPath).into(userHead);
                userHead.setTag(ossPath);
            } else if (requestType == 200) {
                Glide.with(getActivity()).load(Config.picUrl + ossPath).into(imageCardOne);
                imageCardOne.setTag(ossPath);
            }
        });
    }

    /**
     * The contact was changed on the server; shows the new contact, whose mobile gets the code.
     */
    public void showContact(ContactUser contactUser) {
        // The popup closes even when contactUser is null; in that case the previous contact and
        // contactMobile are kept.
        misDialog("");
        if (contactPopup != null) {
            contactPopup.dismiss();
        }
        if (contactUser == null) return;
        // From here on getCode and subData use the new contact's mobile.
        contactMobile = StringUtil.NullToKong(contactUser.getContact_mobile());
        tvContactMobile.setText(contactUser.getContact_mobile());
        tvMemberNum.setText(contactUser.getContact_membership_number());
        tvContactName.setText(contactUser.getContact_name());
    }

    public void getCodeSuccess() {
        misDialog("验证码发送成功");
        // time * 1000 gives 60000 ms with ticks each 1000 ms. The label shows millisUntilFinished
        // / 1000 truncated, so 59400 ms reads 59. The button is disabled on every tick until
        // onFinish enables it again.
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setEnabled(false);
                tvGetcode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvGetcode.setEnabled(true);
                tvGetcode.setText("重新发送");
            }
        }.start();
    }

    /**
     * The same checks as the company register form, in the same order.
     */
    private void subData() {
        // Text fields are trimmed, so input of only spaces fails the empty checks below.
        String company_name = editCompanyName.getText().toString().trim();
        String address = editAddress.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        String web = editWeb.getText().toString().trim();
        String introduce = itemAddSkillEditIntroduce.getText().toString().trim();
        // Region and images come from the view tags set on prefill, region pick or upload, never
        // from displayed text.
        int region_id = StringUtil.StringToInt(tvAddress.getTag());
        String headImageUrl = StringUtil.NullToKong(userHead.getTag());
        String licenseUrl = StringUtil.NullToKong(imageCardOne.getTag());
        String mobileCode = editMobileCode.getText().toString().trim();
        // The checks run in this order and stop at the first failure with a toast: head image,
        // name, region, address, phone, email, introduction, licence, promise box, SMS code. The
        // website is optional.
        if (headImageUrl.equals("")) {
            showToast("请上传头像");
            return;
        }
        if (company_name.equals("")) {
            showToast("企业名称不能为空");
            return;
        }
        if (region_id == 0) {
            showToast("所在地不能为空");
            return;
        }
        if (address.equals("")) {
            showToast("详细地址不能为空");
            return;
        }
        if (phone.equals("")) {
            showToast("联系电话不能为空");
            return;
        }
        if (email.equals("")) {
            showToast("企业邮箱不能为空");
            return;
        }
        if (introduce.equals("")) {
            showToast("企业简介不能为空");
            return;
        }
        if (licenseUrl.equals("")) {
            showToast("请上传营业执照");
            return;
        }
        if (!cbPromise.isChecked()) {
            showToast("请同意本单位承诺");
            return;
        }
        if (mobileCode.equals("")) {
            showToast("验证码不能为空");
            return;
        }
        // The request is assembled only after every check has passed.
        UpdateCompany updateCompany = new UpdateCompany();
        updateCompany.setCompany_name(company_name);
        updateCompany.setAddress(address);
        updateCompany.setRegion_id(region_id);
        updateCompany.setContact_phone(phone);
        updateCompany.setEmail(email);
        updateCompany.setOfficial(web);
        updateCompany.setDescription(introduce);
        updateCompany.setHead_image_path(headImageUrl);
        updateCompany.setBusiness_license_path(licenseUrl);
        // The submitted mobile is contactMobile, not the text in tvContactMobile, so editing that
        // field by hand does not change what is sent.
        updateCompany.setContact_mobile(contactMobile);
        updateCompany.setMobile_code(mobileCode);
        presenter.subInfo(updateCompany);
    }

    /**
     * Result 211 makes CompanyInfoActivity reload the company.
     */
    public void showSuccess() {
        misDialog("修改成功");
        // setResult must come before finish so the opener receives 211.
        getActivity().setResult(211);
        getActivity().finish();
    }
}
