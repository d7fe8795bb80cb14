/*
 * Collects the company profile for registration: name, region, address, phone, email, website,
 * introduction, an avatar and a business-licence image, plus an SMS code, then fills the
 * CompanyRegisterInfo handed in by the host activity and submits it through the presenter. Images
 * are picked with request codes 199 and 200; the host activity receives the pick and drives the
 * upload, after which showPhoto displays the path and records it in the image view's tag. The
 * chosen region returns through onActivityResult and is kept in tvAddress's tag. These view tags
 * are the state subData reads, and showSuccess stores the token and reopens the index screen.
 */
package com.ixdevia.personal.engine.framework.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.request.CompanyRegisterInfo;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.RegionSelectActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 注册创建者完善信息
 */
public class RegisterCompanyFragment extends BaseFragment implements BaseView<RegisterCompanyPresenter> {


    @BindView(R.id.edit_company_name)
    EditText editCompanyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_web)
    EditText editWeb;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.item_add_skill_edit_introduce)
    EditText itemAddSkillEditIntroduce;
    @BindView(R.id.item_add_skill_tv_count)
    TextView itemAddSkillTvCount;
    @BindView(R.id.tv_cardphoto_title)
    TextView tvCardphotoTitle;
    @BindView(R.id.image_card_one)
    ImageView imageCardOne;
    @BindView(R.id.tv_photo_fornt_des)
    TextView tvPhotoForntDes;
    @BindView(R.id.tv_member_num)
    EditText tvMemberNum;
    @BindView(R.id.tv_contact_name)
    EditText tvContactName;
    @BindView(R.id.tv_contact_mobile)
    EditText tvContactMobile;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.update_contact)
    TextView updateContact;
    @BindView(R.id.lin_update_contact)
    LinearLayout linUpdateContact;
    @BindView(R.id.edit_mobile_code)
    EditText editMobileCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.cb_promise)
    CheckBox cbPromise;

    /**
     * Last uploaded image path including its leading slash; showPhoto overwrites it for either
     * image.
     */
    String ossPath;

    RegisterCompanyPresenter presenter;
    /**
     * Set by the host activity from its "data" extra; subData writes into this object and submits
     * nothing if it is null.
     */
    CompanyRegisterInfo companyRegister;
    /**
     * Supplies the contact fields shown in onActivityCreated and the mobile number used both to
     * request a code and in the submitted request.
     */
    ContactUser contactUser;

    public void setCompanyRegister(CompanyRegisterInfo companyRegister) {
        this.companyRegister = companyRegister;
    }

    public void setContactUser(ContactUser contactUser) {
        this.contactUser = contactUser;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.register_company_info, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public static RegisterCompanyFragment newInstance() {
        return new RegisterCompanyFragment();
    }

    /**
     * By this point the views are bound and the host activity's onCreate, which calls
     * setContactUser, has finished, so the contact fields can be filled.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (contactUser != null) {
            tvContactMobile.setText(contactUser.getContact_mobile());
            tvMemberNum.setText(contactUser.getContact_membership_number());
            tvContactName.setText(contactUser.getContact_name());
        }
    }

    /**
     * One handler for four views; each click builds a fresh RxPermissions on the host activity
     * before branching.
     */
    @OnClick({R.id.user_head, R.id.image_card_one, R.id.rel_select_address, R.id.sub})
    public void onViewClicked(View view) {
        RxPermissions rxPermission = new RxPermissions(getActivity());

        switch (view.getId()) {
            case R.id.user_head:
                //上传头像
                rxPermission.
                        request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Request code 199 marks the avatar: the host activity uses it to
                                // choose the upload route and showPhoto uses it to choose the
                                // target view.
                                PictureSelectorConfig.initSingleConfig(getActivity(), 199);
                            } else {
                                Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                            }
                        });
                break;
            case R.id.image_card_one:

                rxPermission.
                        request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        subscribe(aBoolean -> {
                            if (aBoolean) {
                                // 200 marks the business licence and returns through the same host
                                // path as 199.
                                PictureSelectorConfig.initSingleConfigHeight(getActivity(), 200);
                            } else {
                                Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                            }
                        });
                break;
            case R.id.rel_select_address:
                // Opens the region picker with type 0 and an empty name; its reply is handled in
                // onActivityResult under request 203.
                Bundle region = new Bundle();
                region.putInt("type", 0);
                region.putString("name", "");
                startActivityForResult(new Intent(getActivity(), RegionSelectActivity.class)
                        .putExtras(region), 203);
                break;
            case R.id.sub:
                subData();
                break;
        }
    }

    /**
     * Returns false when the intent's default resolution lands in the system package "android",
     * which is where an unresolved choice between several apps goes, and true when one app is the
     * default handler.
     */
    public boolean hasPreferredApplication(Context context, Intent prefer) {
        PackageManager pm = context.getPackageManager();
        String packageName = pm.resolveActivity(prefer,
                PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
        if ("android".equals(packageName)) {
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The region picker signals a choice with result code 204 rather than RESULT_OK; other
        // results leave the address untouched.
        if (requestCode == 203 && resultCode == 204) {
            showAddress(data.getExtras().getString("name"), data.getExtras().getInt("regionId"));
        }
    }

    /**
     * The region id is kept as the view's tag for subData, which treats a converted value of 0 as
     * no region chosen.
     */
    public void showAddress(String name, int regionId) {
        tvAddress.setText(name);
        tvAddress.setTag(regionId);
    }

    /**
     * 显示上传后的图片
     *
     * @param path 地址
     */
    public void showPhoto(String path, String localPaht, int request) {


        //oss返回地址需要手动添加"/"
        String imagePath = "/" + path;
        // The returned path has no leading slash, so one is prepended: "a/b.jpg" becomes
        // "/a/b.jpg" and is loaded from Config.picUrl + "/a/b.jpg".
        ossPath = imagePath;
        // runOnUiThread lets this be called from any thread, since Glide and the view setters must
        // run on the UI thread.
        getActivity().runOnUiThread(() -> {
            misDialog("");
            // Codes other than 199 and 200 update no view, though ossPath has already been
            // overwritten.
            switch (request) {
                case 199://用户头像
                    Glide.with(getActivity())
                            .load(Config.picUrl + imagePath)
                            .into(userHead);
                    // The tag, not the loaded image, is what subData submits as the avatar path;
                    // the same holds for the licence below.
                    userHead.setTag(imagePath);
                    break;
                case 200://营业执照

                    Glide.with(getActivity())
                            .load(Config.picUrl + imagePath)
                            .into(imageCardOne);
                    imageCardOne.setTag(imagePath);
                    break;

            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, so only one message
     * shows at a time: avatar, name, region, address, phone, email, introduction, licence, pledge
     * checkbox, then code. The website may be left empty.
     */
    private void subData() {

        String company_name = editCompanyName.getText().toString().trim();
        String address = editAddress.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        String web = editWeb.getText().toString().trim();
        String introduce = itemAddSkillEditIntroduce.getText().toString().trim();
        // Tags hold what showAddress and showPhoto stored; a view they never touched still has a
        // null tag.
        int region_id = StringUtil.StringToInt(tvAddress.getTag());
        String headImageUrl = StringUtil.NullToKong(userHead.getTag());
        String licenseUrl = StringUtil.NullToKong(imageCardOne.getTag());
        String mobileCode = editMobileCode.getText().toString().trim();

        boolean iscb = cbPromise.isChecked();
        if (headImageUrl == null || headImageUrl.equals("")) {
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
        if (!iscb) {
            showToast("请同意本单位承诺");
            return;
        }
        if (mobileCode.equals("")) {
            showToast("验证码不能为空");
            return;
        }

        if (companyRegister != null) {

            companyRegister.setName(company_name);
            companyRegister.setAddress(address);
            companyRegister.setMobile_code(mobileCode);
            companyRegister.setDescription(introduce);
            companyRegister.setContact_phone(phone);
            // The submitted mobile comes from contactUser, not from tvContactMobile, so text
            // edited in that field is not sent; contactUser must be non-null here.
            companyRegister.setContact_mobile(contactUser.getContact_mobile());
            companyRegister.setBusiness_license_path(licenseUrl);
            companyRegister.setHead_image_path(headImageUrl);
            companyRegister.setEmail(email);
            companyRegister.setRegion_id(region_id);
            companyRegister.setOfficial(web);

            presenter.subInfo(companyRegister);
        }
    }

    /**
     * Called after a successful submission: it persists the token and user id in the "login_msg"
     * preferences, closes any open IndexActivity and starts a fresh one at position 4, then
     * finishes the host.
     */
    public void showSuccess(String token, int userId) {

        //登陆成功保存token
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("login_msg", Context.MODE_PRIVATE);
        // Two separate editors, each applying one key asynchronously.
        mSharedPreferences.edit().putString("token", token).apply();
        mSharedPreferences.edit().putInt("userId", userId).apply();
        Bundle bundle = new Bundle();

        bundle.putInt("position", 4);

        misDialog("登录成功");
        //关闭已打开的首页后重新打开
        MyApplication.getInstance().closeActivity(IndexActivity.class.getName());

        startActivity(new Intent(getActivity(), IndexActivity.class).putExtras(bundle));
        getActivity().finish();

    }

    @Override
    public void setPresenter(RegisterCompanyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Seconds left in the code countdown; reset to 60 each time a send succeeds.
     */
    int time = 60;

    public void getCodeSuccess() {

        misDialog("验证码发送成功");

        countdonw();

    }

    private void countdonw() {
        time = 60;
        // 60 × 1000 = 60000 ms in one-second ticks; the button stays disabled while ticking and is
        // re-enabled with a resend label when the timer ends.
        CountDownTimer countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setEnabled(false);
                // The cast binds before the division: 59400 ms becomes int 59400, then 59 seconds.
                time = (int) millisUntilFinished / 1000;
                String times = String.valueOf(millisUntilFinished / 1000);

                tvGetcode.setText("已发送" + "(" + times + ")");
            }

            @Override
            public void onFinish() {
                tvGetcode.setEnabled(true);
                tvGetcode.setText("重新发送");
            }
        }.start();
    }

    /**
     * A separate no-argument overload bound only to tv_getcode; it requests a code for
     * contactUser's mobile, so contactUser must already be set.
     */
    @OnClick(R.id.tv_getcode)
    public void onViewClicked() {

        presenter.getCode(contactUser.getContact_mobile());

    }
}
