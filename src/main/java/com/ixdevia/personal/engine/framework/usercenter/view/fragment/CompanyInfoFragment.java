/*
 * Shows a company's profile in a bound layout whose content block stays hidden until the presenter
 * delivers data. The presenter must be set through setPresenter before onActivityCreated, which
 * calls presenter.getData(). The data comes back through one of two paths. showResult fills every
 * field and loads both images. showInfo posts a MessageEvent and then fills a reduced view that
 * hides the private section and the contact fields.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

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
import com.ixdevia.personal.engine.common.MessageEvent;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.model.CompanyIndexMsg;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyInfoPresenter;

import org.greenrobot.eventbus.EventBus;

public class CompanyInfoFragment extends BaseFragment implements UserCenterContract.CompanyInfoView{

    /**
     * Set only through setPresenter. It must be non-null by onActivityCreated, because that method
     * calls getData on it without a check.
     */
    CompanyInfoPresenter presenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.user_head_image)
    CircleImageView userHeadImage;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_conatct_name)
    TextView tvConatctName;
    @BindView(R.id.tv_contact_vipnum)
    TextView tvContactVipnum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.image_company_image)
    ImageView imageCompanyImage;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.company_private_msg)
    LinearLayout companyPrivateMsg;

    @Nullable
    @Override
    public View onCreateView
            (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.company_info, container, false);
        // Fills the @BindView fields from the inflated root, so none of them can be used before
        // this line runs.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the empty layout hidden while the request runs. Both result callbacks set it back
        // to VISIBLE.
        linContent.setVisibility(View.GONE);
        presenter.getData();
    }

    public static CompanyInfoFragment newInstance() {
        return new CompanyInfoFragment();
    }

    @Override
    public void showResult(CompanyInfo companyInfo) {
        misDialog("");
        linContent.setVisibility(View.VISIBLE);
        tvName.setText(companyInfo.getCompany_name());
        tvAddress.setText(companyInfo.getAddress());
        tvConatctName.setText(companyInfo.getContact_user_name());
        tvContactVipnum.setText(companyInfo.getContact_user_membership_number());
        tvEmail.setText(companyInfo.getEmail());
        tvWeb.setText(companyInfo.getOfficial());
        tvPhone.setText(companyInfo.getContact_phone());
        tvIntroduce.setText(companyInfo.getDescription());
        // An image is loaded only when StringUtil.NullOrKong returns false for its path. The URL
        // is Config.picUrl with the relative path appended, so a path "a/b.png" loads
        // Config.picUrl + "a/b.png".
        if (!StringUtil.NullOrKong(companyInfo.getBusiness_license_path())) {
            Glide.with(getActivity()).load(Config.picUrl + companyInfo.getBusiness_license_path()).into(imageCompanyImage);
        }
        if (!StringUtil.NullOrKong(companyInfo.getHead_image_path())) {
            Glide.with(getActivity()).load(Config.picUrl + companyInfo.getHead_image_path()).into(userHeadImage);
        }
    }

    /**
     * Handles the reduced view. Unlike showResult, it never loads the business licence image, and
     * it leaves the texts of the hidden fields set but invisible.
     */
    public void showInfo(CompanyIndexMsg companyIndexMsg) {
        MessageEvent messageEvent = new MessageEvent();
        // With a null argument the event is posted with no type set and no CompanyIndexMsg
        // attached.
        if (companyIndexMsg != null) {
            messageEvent.setType(MessageEvent.USERINFO_TYPE);
            messageEvent.setCompanyIndexMsg(companyIndexMsg);
        }
        // Posted before the null check, so subscribers receive an event on every call. After a
        // null, the method returns and the content stays as it was.
        EventBus.getDefault().post(messageEvent);
        if (companyIndexMsg == null) return;
        linContent.setVisibility(View.VISIBLE);
        companyPrivateMsg.setVisibility(View.GONE);
        CompanyInfo companyInfo = companyIndexMsg.getCompany_detail();
        tvName.setText(companyInfo.getCompany_name());
        tvAddress.setText(companyInfo.getAddress());
        tvConatctName.setText(companyInfo.getContact_user_name());
        tvContactVipnum.setText(companyInfo.getContact_user_membership_number());
        tvEmail.setText(companyInfo.getEmail());
        tvWeb.setText(companyInfo.getOfficial());
        tvPhone.setText(companyInfo.getContact_phone());
        // Phone, membership number, contact name and email are hidden after being filled, so only
        // name, address, website, introduction and head image show.
        tvPhone.setVisibility(View.GONE);
        tvContactVipnum.setVisibility(View.GONE);
        tvConatctName.setVisibility(View.GONE);
        tvEmail.setVisibility(View.GONE);
        tvIntroduce.setText(companyInfo.getDescription());
        if (!StringUtil.NullOrKong(companyInfo.getHead_image_path())) {
            Glide.with(getActivity())
                    .load(Config.picUrl + companyInfo.getHead_image_path())
                    .into(userHeadImage);
        }
    }

    @Override
    public void setPresenter(CompanyInfoPresenter presenter) {
        this.presenter = presenter;
    }
}
