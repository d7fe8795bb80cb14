/*
 * Shows and collects a person's registration profile: photo, name, sex, birthday, region, title,
 * major, education, political status, email and an ID card or passport with its photos. With no
 * UserCenterInfo supplied, it asks the presenter for data and later receives it through initInfo.
 * With one supplied, initInfoStr fills the form and the submit button is hidden. Chosen ids and
 * uploaded image paths are kept in the widgets' tags, and subMsg reads them back when the user
 * submits. The picker dialogs, the activity results (203 for region, 205 for major) and showPhoto
 * (199, 200, 201) all write those tags, and subMsg checks them before the presenter's subInfo is
 * called.
 */
package com.ixdevia.personal.engine.framework.login;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.localdata.RegionLocalData;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.UserInfo;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.RegionSelectActivity;
import com.ixdevia.personal.engine.framework.common.CategoryActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;

public class RegisterPersonInfoFragment extends BaseFragment implements LoginContract.RegisterPersonInfoView {

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_politic)
    TextView tvPolitic;

    /**
     * Injected through setPresenter; onActivityCreated calls getData on it, so it must be set
     * before the fragment's activity is created.
     */
    RegisterInfoPresenter mPresenter;

    /**
     * The form's backing model. initInfo and initInfoStr assign it, subMsg creates it if still
     * null and fills it in place, and the foreigner and Hong selection dialogs change its flags
     * directly.
     */
    UserInfo userInfo;

    /**
     * Holds the slash-prefixed path of the latest upload passed to showPhoto, whichever image it
     * was for.
     */
    String ossPath;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.sub)
    Button sub;

    /**
     * When set before the view is created, the form is filled from it in display mode instead of
     * being loaded through the presenter.
     */
    private UserCenterInfo userCenterInfo;
    @BindView(R.id.lin_card_back)
    LinearLayout linCardBack;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_cardphoto_title)
    TextView tvCardphotoTitle;
    @BindView(R.id.edit_idcode)
    EditText editIdcode;
    @BindView(R.id.image_card_one)
    ImageView imageCardOne;
    @BindView(R.id.image_card_two)
    ImageView imageCardTwo;
    @BindView(R.id.tv_photo_fornt_des)
    TextView tvPhotoDes;
    @BindView(R.id.tv_ishong)
    TextView tvIshong;
    @BindView(R.id.tv_isforeign)
    TextView tvIsforeign;
    @BindView(R.id.rel_select_ishong)
    RelativeLayout relSelectIshong;
    @BindView(R.id.rel_select_isforeign)
    RelativeLayout relSelectIsforeign;
    @BindView(R.id.rel_select_address)
    RelativeLayout relSelectAddress;
    @BindView(R.id.rel_select_education)
    RelativeLayout relSelectEducation;
    @BindView(R.id.rel_select_major)
    RelativeLayout relSelectMajor;
    @BindView(R.id.rel_select_politic)
    RelativeLayout relSelectPolitic;
    @BindView(R.id.rel_select_position)
    RelativeLayout relSelectPosition;
    @BindView(R.id.edit_other_politic)
    EditText editOtherPolitic;
    @BindView(R.id.rel_other_politic)
    RelativeLayout relOtherPolitic;
    /**
     * subMsg refuses to build the submission while this box is unchecked.
     */
    @BindView(R.id.cb_promise)
    CheckBox cbPromise;

    public RegisterPersonInfoFragment() {
    }

    /**
     * Must be called before onActivityCreated to take effect, since that is where the null check
     * on userCenterInfo picks the mode.
     */
    public void setUserInfo(UserCenterInfo userInfo) {
        this.userCenterInfo = userInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_finish_user_info, container, false);
        // Binds every BindView field and OnClick method in this class to the inflated layout, so
        // the view fields are null until this has run.
        ButterKnife.bind(this, view);
        return view;
    }

    public static RegisterPersonInfoFragment newInstance() {

        return new RegisterPersonInfoFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no supplied info, the form is editable: a progress dialog is shown and the
        // presenter is expected to call back initInfo. Otherwise the submit button is hidden and
        // the supplied info is only displayed.
        if (userCenterInfo == null) {
            showDialog();
            mPresenter.getData();
        } else {
            sub.setVisibility(View.GONE);
            initInfoStr(userCenterInfo);
        }

    }

    /**
     * Called after a successful submission: dismisses the dialog with a message, opens
     * AddSkillActivity and closes the host activity, so the user cannot navigate back to this
     * form.
     */
    @Override
    public void regiserSuccess() {
        misDialog("信息提交成功");
        startActivity(new Intent(getActivity(), AddSkillActivity.class));
        getActivity().finish();

    }

    /**
     * Fills the editable form from server data. Ids for education, political status and title are
     * stored one-based, so each is shifted down by one to index its string array. For example,
     * education_id 3 shows entry 2 of education_type, and 0 leaves the field blank. Sex is stored
     * as the array index itself, with no shift.
     */
    @Override
    public void initInfo(UserInfo userInfo) {
        misDialog("");
        // The parameter shadows the field. A null argument gets a fresh model here, so the
        // visibility logic below and the final assignment still have an object to work on.
        if (userInfo == null) {
            userInfo = new UserInfo();
        } else {
            // Tags are set even when the id is zero, so subMsg later reads zero and asks the user
            // to choose.
            tvMajor.setTag(userInfo.getCategory_ids());
            if (userInfo.getRegion_id() != 0) {//如果不等于0，说明有地址，显示有效地址
                RegionLocalData regionLocalData = RegionLocalData.getInstance();
                tvAddress.setText(regionLocalData.getRegionName(userInfo.getRegion_id()));
            }
            tvPolitic.setTag(userInfo.getPolicital_status_id());
            if (userInfo.getPolicital_status_id() != 0) {
                tvPolitic.setText(ArrarItemsUtil.getItems(getActivity(), R.array.policital_type, userInfo.getPolicital_status_id() - 1));
            }
            tvEducation.setTag(userInfo.getEducation_id());
            if (userInfo.getEducation_id() != 0) {
                tvEducation.setText(ArrarItemsUtil.getItems(getActivity(), R.array.education_type, userInfo.getEducation_id() - 1));
            }
            tvPosition.setTag(userInfo.getProfessional_title_id());
            if (userInfo.getProfessional_title_id() != 0) {
                tvPosition.setText(ArrarItemsUtil.getItems(getActivity(), R.array.profrssional_type, userInfo.getProfessional_title_id() - 1));
            }
            tvSex.setTag(userInfo.getGender());
            tvSex.setText(ArrarItemsUtil.getItems(getActivity(), R.array.sex_type, userInfo.getGender()));
            tvBirthday.setText(userInfo.getDate_of_birth_str());
            tvAddress.setTag(userInfo.getRegion_id());
            editName.setText(StringUtil.NullToKong(userInfo.getName()));
            //判断是否是外籍人士
            if (!userInfo.isIs_foreigner()) {//下面是身份证号。否则显示护照和护照号
                if (userInfo.getId_card_image_front_path() != null && !userInfo.getId_card_image_front_path().equals("")) {
                    Glide.with(getActivity()).load(Config.picUrl + userInfo.getId_card_image_front_path()).into(imageCardOne);
                    imageCardOne.setTag(userInfo.getId_card_image_front_path());
                }
                if (userInfo.getId_card_image_back_path() != null && !userInfo.getId_card_image_back_path().equals("")) {
                    Glide.with(getActivity()).load(Config.picUrl + userInfo.getId_card_image_back_path()).into(imageCardTwo);
                    imageCardTwo.setTag(userInfo.getId_card_image_back_path());
                }
                editIdcode.setText(StringUtil.NullToKong(userInfo.getId_card_number()));
            } else {//护照号码
                if (userInfo.getPassport_path() != null && !userInfo.getPassport_path().equals("")) {
                    Glide.with(getActivity()).load(Config.picUrl + userInfo.getPassport_path()).into(imageCardOne);
                    imageCardOne.setTag(userInfo.getPassport_path());
                }
                editIdcode.setText(StringUtil.NullToKong(userInfo.getPassport_number()));
            }
            editEmail.setText(StringUtil.NullToKong(userInfo.getEmail()));
            // A head image tag is needed for submission, so restoring it here lets a returning
            // user submit without uploading a new photo.
            if (userInfo.getHead_image_path() != null && !userInfo.getHead_image_path().equals("")) {
                Glide.with(getActivity()).load(Config.picUrl + userInfo.getHead_image_path()).into(userHead);
                userHead.setTag(userInfo.getHead_image_path());
            }
        }

            //判断是不是外籍人士
        if(userInfo.isIs_foreigner()){
            // Foreigners get passport labels, no Hong selector and no back photo. The layout set
            // here matches the one the foreigner dialog in onViewClicked produces.
            relSelectIshong.setVisibility(View.GONE);
            linCardBack.setVisibility(View.GONE);
            tvCardTitle.setText("护照号码");
            tvCardphotoTitle.setText("护照照片");
            tvPhotoDes.setText("护照照片");
            tvIsforeign.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_isfroeign,1));
        }else {
            userInfo.setIs_foreigner(false);
            tvCardTitle.setText("身份证号码");
            tvCardphotoTitle.setText("身份证照片");
            tvPhotoDes.setText("正面照片");
            linCardBack.setVisibility(View.VISIBLE);
            relSelectIshong.setVisibility(View.VISIBLE);
            tvIsforeign.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_isfroeign,0));

            if(userInfo.isIs_hong()){
                tvIshong.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_hong,1));
            }else {
                tvIshong.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_hong,0));
            }
        }

        // The free-text field for another political status is hidden by default and shown only
        // when the stored status id is 5. The picker dialog, in contrast, shows it for the last
        // array entry.
        relOtherPolitic.setVisibility(View.GONE);

        if(userInfo.getPolicital_status_id()==5){
            relOtherPolitic.setVisibility(View.VISIBLE);
            editOtherPolitic.setText(StringUtil.NullToKong(userInfo.getOther_policital_status_name()));
        }
        // Stored last, so the field refers to the same object whose flags were adjusted above,
        // including the fresh one made for a null argument.
        this.userInfo = userInfo;

    }
    /**
     * Display-mode counterpart of initInfo. Names come straight from the UserCenterInfo getters
     * rather than from the string arrays, while the ids still go into the tags. Both ID card
     * images are loaded whatever the foreigner flag says.
     */
    public void initInfoStr(UserCenterInfo userInfo) {
        misDialog("");
        if (userInfo == null) {
            userInfo = new UserCenterInfo();
        } else {
            tvMajor.setTag(userInfo.getCategory_ids());
            tvMajor.setText(userInfo.getCategory_names());
            tvPolitic.setTag(userInfo.getPolicital_status_id());
            tvPolitic.setText(userInfo.getPolicital_status_name());
            tvEducation.setTag(userInfo.getEducation_id());
            tvEducation.setText(userInfo.getEducation_name());
            tvPosition.setTag(userInfo.getProfessional_title_id());
            tvPosition.setText(userInfo.getProfessional_title_name());
            tvSex.setTag(userInfo.getGender());
            tvSex.setText(userInfo.getGender_name());
            tvBirthday.setText(userInfo.getDate_of_birth_str());
            tvAddress.setText(userInfo.getRegion_name());
            tvAddress.setTag(userInfo.getRegion_id());
            editName.setText(StringUtil.NullToKong(userInfo.getPerson_name()));
            //判断是否是外籍人士
            if (!userInfo.isIs_foreigner()) {//下面是身份证号。否则显示护照号
                editIdcode.setText(StringUtil.NullToKong(userInfo.getId_card_number()));
            } else {//护照号码
                editIdcode.setText(StringUtil.NullToKong(userInfo.getPassport_number()));
            }
            editEmail.setText(StringUtil.NullToKong(userInfo.getEmail()));
            if (userInfo.getHead_image_path() != null && !userInfo.getHead_image_path().equals("")) {
                Glide.with(getActivity()).load(Config.picUrl + userInfo.getHead_image_path()).into(userHead);
                userHead.setTag(userInfo.getHead_image_path());
            }
            if (userInfo.getId_card_image_front_path() != null && !userInfo.getId_card_image_front_path().equals("")) {
                Glide.with(getActivity()).load(Config.picUrl + userInfo.getId_card_image_front_path()).into(imageCardOne);
                imageCardOne.setTag(userInfo.getId_card_image_front_path());
            }
            if (userInfo.getId_card_image_back_path() != null && !userInfo.getId_card_image_back_path().equals("")) {
                Glide.with(getActivity()).load(Config.picUrl + userInfo.getId_card_image_back_path()).into(imageCardTwo);
                imageCardTwo.setTag(userInfo.getId_card_image_back_path());
            }
            if (userInfo.getApplication_form_path() != null) {
                userInfo.getApplication_form_path().equals("");
            }
        }

        //判断是不是外籍人士
        if(userInfo.isIs_foreigner()){
            relSelectIshong.setVisibility(View.GONE);
            linCardBack.setVisibility(View.GONE);
            tvCardTitle.setText("护照号码");
            tvCardphotoTitle.setText("护照照片");
            tvPhotoDes.setText("护照照片");
            tvIsforeign.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_isfroeign,1));
        }else {
            // As in initInfo, the same label and visibility switch is applied. The Hong row text
            // is picked by index 0 or 1 of the is_hong array.
            userInfo.setIs_foreigner(false);
            tvCardTitle.setText("身份证号码");
            tvCardphotoTitle.setText("身份证照片");
            tvPhotoDes.setText("正面照片");
            linCardBack.setVisibility(View.VISIBLE);
            relSelectIshong.setVisibility(View.VISIBLE);
            tvIsforeign.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_isfroeign,0));

            if(userInfo.isIs_hong()){
                tvIshong.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_hong,1));
            }else {
                tvIshong.setText(ArrarItemsUtil.getItems(getActivity(),R.array.is_hong,0));
            }
        }

        relOtherPolitic.setVisibility(View.GONE);

        if(userInfo.getPolicital_status_id()==5){
            relOtherPolitic.setVisibility(View.VISIBLE);
            editOtherPolitic.setText(StringUtil.NullToKong(userInfo.getOther_policital_status_name()));
        }
        // Stored as the form model. This is a UserCenterInfo assigned to the UserInfo field, so
        // UserCenterInfo must be assignable to UserInfo.
        this.userInfo = userInfo;
    }

    /**
     * Receives an uploaded picture's path. The request code given when the picker was opened
     * chooses the view: 199 is the head photo, 200 the first card or passport image and 201 the
     * second card image. Any other code only dismisses the dialog.
     */
    @Override
    public void showPhoto(final String picUrl, String smallPicPath, final int request) {
        // A leading slash is added before the path is joined to Config.picUrl. The same
        // slash-prefixed value is saved as the view's tag, so subMsg submits it in that form.
        final String path = "/" + picUrl;
        this.ossPath = path;
        // Hops to the main thread so this callback can be made from a background thread, since
        // Glide targets and view tags are touched inside.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                misDialog("");
                switch (request) {
                    case 199:
                        Glide.with(getActivity()).load(Config.picUrl + path).into(userHead);
                        userHead.setTag(path);
                        break;
                    case 200:
                        Glide.with(getActivity()).load(Config.picUrl + path).into(imageCardOne);
                        imageCardOne.setTag(path);
                        break;
                    case 201:
                        Glide.with(getActivity()).load(Config.picUrl + path).into(imageCardTwo);
                        imageCardTwo.setTag(path);
                        break;
                }
            }
        });

    }

    @Override
    public void setPresenter(RegisterInfoPresenter presenter) {
        this.mPresenter = presenter;

    }

    /**
     * Handles every form row click. Lists open MaterialDialog pickers whose callbacks write a
     * label and a tag. Region and major open activities whose results come back through
     * onActivityResult. Submit runs subMsg and passes the result to the presenter.
     */
    @OnClick({R.id.user_head, R.id.rel_select_sex, R.id.rel_select_isforeign, R.id.rel_select_ishong,
            R.id.rel_select_brithday, R.id.rel_select_address, R.id.rel_select_position, R.id.rel_select_major,
            R.id.rel_select_education, R.id.rel_select_politic, R.id.sub})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
                // Opens the region picker with type 0 and an empty name. onActivityResult accepts
                // its answer only for request 203 with result code 204.
                case R.id.rel_select_address:
                bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("name","");
                startActivityForResult(new Intent(getActivity(), RegionSelectActivity.class).putExtras(bundle), 203);
                    break;
                case R.id.sub:
                    // A null return means a validation toast was already shown, so nothing is
                    // sent.
                    UserInfo info = subMsg();
                    if (info == null) {
                        return;
                    }
                    mPresenter.subInfo(info);
                    break;
            case R.id.rel_select_brithday:
                        Calendar calendar = Calendar.getInstance();
                // Starts the picker at the current birthday when one is shown, otherwise at today.
                String date = tvBirthday.getText().toString().trim();
                if(!date.equals("")) {
                    calendar.setTimeInMillis(TimeUtil.getTimeLong(date));
                }

                                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                                        (view12, year, month, dayOfMonth) -> {
                                            // The picker's month is zero-based, so 1 is added:
                                            // month 0 is written as 1. Parts are not zero-padded,
                                            // so single-digit months and days appear as one digit.
                                            String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                                            tvBirthday.setText(time);
                                        },
                                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                                datePickerDialog.show();
                                break;
            case R.id.user_head:
                // Requests camera and storage permissions before opening the single-image picker
                // with request code 199. That code is what makes showPhoto put the result into the
                // head view.
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                PictureSelectorConfig.initSingleConfig(getActivity(), 199);
                            } else {
                                Toast.makeText(getActivity(),
                                        R.string.error_permission, Toast.LENGTH_LONG)
                                        .show();
                            }
                        });

                break;
            case R.id.rel_select_education:
                String[] educations = getResources().getStringArray(R.array.education_type);

                MaterialDialog educationDialog = new MaterialDialog.Builder(getActivity())
                        .items(educations)

                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                tvEducation.setText(educations[position]);
                                // Tagged one-based: the first entry, at position 0, is stored as
                                // education id 1, so zero stays free to mean not chosen.
                                tvEducation.setTag(position + 1);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rel_select_isforeign:
                MaterialDialog materialDialog2 = new MaterialDialog.Builder(getActivity())
                        .items(R.array.is_isfroeign)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                tvIsforeign.setText(text);
                                // Position 1 of is_isfroeign marks a foreigner. The flag is
                                // written straight onto userInfo, which decides in subMsg whether
                                // the images and number are sent as passport or ID card data.
                                if(position==1){//是外籍人士
                                    userInfo.setIs_foreigner(true);
                                    relSelectIshong.setVisibility(View.GONE);
                                    linCardBack.setVisibility(View.GONE);
                                    tvCardTitle.setText("护照号码");
                                    tvPhotoDes.setText("护照照片");
                                    tvCardphotoTitle.setText("护照照片");
                                }else {
                                    userInfo.setIs_foreigner(false);
                                    tvCardTitle.setText("身份证号码");
                                    tvPhotoDes.setText("正面照片");
                                    tvCardphotoTitle.setText("身份证照片");
                                    linCardBack.setVisibility(View.VISIBLE);
                                    relSelectIshong.setVisibility(View.VISIBLE);
                                }
                                dialog.dismiss();

                            }
                        })
                        .show();
                break;
            case R.id.rel_select_ishong:
                MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                        .items(R.array.is_hong)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                tvIshong.setText(text);
                                // Position 0 of is_hong clears the flag and any other position
                                // sets it.
                                if(position==0){
                                    userInfo.setIs_hong(false);
                                }else {
                                    userInfo.setIs_hong(true);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;


            case R.id.rel_select_major:
                // The current comma-free tag string of selected major ids is passed along as
                // "tag", so the category screen can show the existing choice.
                String tag = StringUtil.NullToKong(tvMajor.getTag());
                bundle = new Bundle();
                bundle.putString("tag",tag);
                startActivityForResult(new Intent(getActivity(), CategoryActivity.class).putExtras(bundle), 205);
                break;
            case R.id.rel_select_politic:
                String[] politics = getResources().getStringArray(R.array.policital_type);

                MaterialDialog politicDialog = new MaterialDialog.Builder(getActivity())
                        .items(politics)

                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                tvPolitic.setText(politics[position]);
                                // One-based like education. The last array entry has a tag equal
                                // to the array length, which subMsg uses to require the
                                // other-status text.
                                tvPolitic.setTag(position+1);
                                if(position==politics.length-1){
                                    relOtherPolitic.setVisibility(View.VISIBLE);
                                }else {
                                    relOtherPolitic.setVisibility(View.GONE);
                                }

                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rel_select_position:
                String[] positions = getResources().getStringArray(R.array.profrssional_type);

                MaterialDialog positionDialog = new MaterialDialog.Builder(getActivity())
                        .items(positions)

                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                tvPosition.setText(positions[position]);
                                // One-based title id, matching the minus-one lookup in initInfo.
                                tvPosition.setTag(position + 1);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rel_select_sex:
                String[] itmes = getResources().getStringArray(R.array.sex_type);

                MaterialDialog sexDialog = new MaterialDialog.Builder(getActivity())
                        .items(itmes)

                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                tvSex.setText(itmes[position]);
                                // Unlike the other pickers, sex is tagged with the zero-based
                                // position, matching initInfo, which indexes sex_type with the
                                // gender value directly.
                                tvSex.setTag(position);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Resolves the default activity for the intent. A package name of "android" means the system
     * chooser answered rather than a set default app, so the method returns false in that case.
     */
    public boolean hasPreferredApplication(Context context,Intent intent){
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent,PackageManager.MATCH_DEFAULT_ONLY);
        return !"android".equals(resolveInfo.activityInfo.packageName);
    }


    /**
     * Both card images ask for the same permissions. The request code passed on (200 for the first
     * image, 201 for the second) is what showPhoto later uses to pick the image view.
     */
    @OnClick({R.id.image_card_one, R.id.image_card_two})
    public void onClicked(View view) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        switch (view.getId()){
            case R.id.image_card_one:

                rxPermissions.request(Manifest.permission.CAMERA, Manifest
                        .permission.READ_EXTERNAL_STORAGE, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                PictureSelectorConfig.initSingleConfigHeight(getActivity(), 200);
                            } else {
                                Toast.makeText(getActivity(),
                                        R.string.error_permission, Toast.LENGTH_LONG)
                                        .show();
                            }
                        });


                break;
            case R.id.image_card_two:


                rxPermissions.request(Manifest.permission.CAMERA, Manifest
                        .permission.READ_EXTERNAL_STORAGE, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                PictureSelectorConfig.initSingleConfigHeight(getActivity(), 201);
                            } else {
                                Toast.makeText(getActivity(),
                                        R.string.error_permission, Toast.LENGTH_LONG)
                                        .show();
                            }
                        });

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Region result: result code 204 with the display name and numeric regionId in the extras.
        // The extras are read without a null check, so the picker must always return them with
        // that code.
        if (requestCode == 203 && resultCode == 204) {
            showAddress(result.getExtras().getString("name"), result.getExtras().getInt("regionId"));
        }

        // Major result: the joined ids string becomes the tag that subMsg submits as category_ids,
        // and name is only displayed.
        if (requestCode == 205 && resultCode == 204) {
            String name = result.getExtras().getString("name");
            String ids = result.getExtras().getString("ids");
            tvMajor.setText(name);
            tvMajor.setTag(ids);
        }
    }

    /**
     * Builds the submission from the view tags and fields. Checks run in a fixed order (photo,
     * name, email, region, title, major, education, political status, ID number, other status,
     * promise) and the first failure shows a toast and returns null. Only when all pass are the
     * values copied into the shared userInfo, which is returned.
     */
    public UserInfo subMsg() {
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        // Image paths and chosen ids are read from tags, so anything not picked or uploaded during
        // this session or restored by initInfo is empty or zero here.
        String headTag = StringUtil.NullToKong(userHead.getTag());
        String codeTag1 = StringUtil.NullToKong(imageCardOne.getTag());
        String codeTag2 = StringUtil.NullToKong(imageCardTwo.getTag());
        String[] politics = getResources().getStringArray(R.array.policital_type);
        int sexType = StringUtil.StringToInt(tvSex.getTag());
        String s = StringUtil.NullToKong(tvBirthday.getText());
        int educaste = StringUtil.StringToInt(tvEducation.getTag());
        int politicTag = StringUtil.StringToInt(tvPolitic.getTag());
        String email = editEmail.getText().toString().trim();
        String idcCode = editIdcode.getText().toString().trim();
        String majorTag = StringUtil.NullToKong(tvMajor.getTag());
        int regionId = StringUtil.StringToInt(tvAddress.getTag());
        int positionTag = StringUtil.StringToInt(tvPosition.getTag());
        String otherPolitic = editOtherPolitic.getText().toString().trim();
        String name = editName.getText().toString().trim();

        if (headTag == null || headTag.equals("")) {
            showToast("请上传头像");
            return null;
        }
        if(name.equals("")){
            showToast("姓名不能为空");
            return null;
        }
        if(email.equals("")){
            showToast("请输入邮箱号");
            return null;
        }
       // A region id of zero is treated as not chosen.
       if (regionId == 0) {
            showToast("请选择现居地");
            return null;
        }
       if(positionTag == 0){
            showToast("请选择职称");
            return null;
        }
       if("".equals(majorTag)){
            showToast("请选择专业类别");
            return null;
        }
       if(educaste == 0){
            showToast("请选择学历");
            return null;
        }
       if(politicTag == 0){
            showToast("请选择政治面貌");
            return null;
        }
       if("".equals(idcCode)){
            showToast("请输入证件号");
            return null;
        }

        // The other-status text is required only when the last political entry is chosen, whose
        // one-based tag equals the array length.
        if(politicTag == politics.length){
            if(otherPolitic.equals("")){
                showToast("请填写其他党派名称");
                return null;
            }
        }

        if(!cbPromise.isChecked()){
            showToast("请同意本人承诺");
            return null;
        }

        userInfo.setCategory_ids(majorTag);
        // The title's display text is sent as well as its id set further down.
        userInfo.setPossie(tvPosition.getText().toString());
        userInfo.setGender(sexType);
        userInfo.setEducation_id(educaste);
        userInfo.setPolicital_status_id(politicTag);
        userInfo.setOther_policital_status_name(otherPolitic);


        userInfo.setEmail(email);

        userInfo.setDate_of_birth(s);
        userInfo.setHead_image_path(headTag);
        // A foreigner's Hong flag is forced to false and only the first image path is sent, as the
        // passport photo. Otherwise both images go in as the ID card front and back. The number
        // field goes to the passport or ID number to match.
        if(userInfo.isIs_foreigner()){
            userInfo.setIs_hong(false);
            userInfo.setPassport_path(codeTag1);
            userInfo.setPassport_number(idcCode);
        }else {
            userInfo.setId_card_image_front_path(codeTag1);
            userInfo.setId_card_image_back_path(codeTag2);
            userInfo.setId_card_number(idcCode);
        }
        userInfo.setProfessional_title_id(positionTag);
        userInfo.setRegion_id(regionId);
        userInfo.setName(name);
        return userInfo;
    }

    /**
     * Called from onActivityResult for the region picker. The tag carries the id that subMsg
     * checks against zero.
     */
    public void showAddress(String name,int regionId) {
        tvAddress.setText(name);
        tvAddress.setTag(regionId);
    }


}
