/*
 * Shows the logged-in user's profile card, counters and unread-message badge, and opens a screen
 * for each tapped row. Each time the tab resumes while visible, or is shown again, refresh runs:
 * it first fills the views from the user stored in MyApplication and the local unread count, then
 * asks the presenter for fresh data. The presenter must be set with setPresenter before the first
 * refresh, because refresh calls it without a null check. Company users get a different profile
 * label, the company row group and CompanyInfoActivity instead of UserInfoActivity; isCompany and
 * refreshUser apply the same Config.COMPANY_TYPE test.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.index.IndexHomeFragment;
import com.ixdevia.personal.engine.framework.login.UserAgreementActivity;
import com.ixdevia.personal.engine.framework.message.MessageIndexActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.AboutUsAcvitity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyExhibitionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.CompanyTalentActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MessageSettingActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.MyAccountSettingActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionCenterActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserAttentionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCenterVipActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCollectActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCreateActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPointActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserQuestionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserRelevantActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserSecertyActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserVerifyActivity;

/**
 * The user-centre tab: shows the stored user (refreshed from user/get_user_detail by
 * UserCenterPresenter) for a person or a company, the unread message count, and opens the screen
 * each row names.
 */
public class UserCenterFragment extends BaseFragment implements UserCenterContract.IndexCenterView {

    /**
     * Gets the head image through Glide only when the stored path is non-empty. Otherwise it keeps
     * whatever it showed before.
     */
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    /**
     * Its label changes with the user type, and tapping it opens the same profile screen as
     * rel_04, through openInfo.
     */
    @BindView(R.id.tv_update_user)
    TextView tvUpdateUser;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lin_msg_with_me)
    LinearLayout linMsgWithMe;
    @BindView(R.id.lin_my_collect)
    LinearLayout linMyCollect;
    @BindView(R.id.lin_my_pro)
    LinearLayout linMyPro;
    @BindView(R.id.lin_my_question)
    LinearLayout linMyQuestion;
    @BindView(R.id.rel_01)
    RelativeLayout rel01;
    @BindView(R.id.rel_02)
    RelativeLayout rel02;
    @BindView(R.id.rel_03)
    RelativeLayout rel03;
    @BindView(R.id.rel_attention)
    RelativeLayout relAttention;
    @BindView(R.id.rel_fans)
    RelativeLayout relFans;
    @BindView(R.id.rel_points)
    RelativeLayout relPoints;
    @BindView(R.id.rel_with_me)
    RelativeLayout relWithMe;
    @BindView(R.id.rel_collect)
    RelativeLayout relCollect;
    @BindView(R.id.rel_create)
    RelativeLayout relCreate;
    @BindView(R.id.rel_question)
    RelativeLayout relQuestion;
    /**
     * Visible only when the stored user's type equals Config.COMPANY_TYPE, and hidden for every
     * other type.
     */
    @BindView(R.id.lin_company_user)
    LinearLayout linCompanyUser;
    /**
     * The unread badge: visible with the total when the total is above zero, hidden otherwise.
     */
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    /**
     * Shown only when the user's ext has scan_qr_code set, so UserVerifyActivity can only be
     * opened by those users.
     */
    @BindView(R.id.rl_verify)
    LinearLayout rlVerify;

    /**
     * Has no default. A refresh before setPresenter would dereference null.
     */
    UserCenterPresenter presenter;

    /**
     * Returns a bare fragment. The caller still has to call setPresenter before the fragment
     * resumes.
     */
    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void setPresenter(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.usercenter_index, container, false);
        // Must run before any field is used. Until then every @BindView field is null, which is
        // what the null guards in refreshUser and getUnreadCount test for.
        ButterKnife.bind(this, view);
        // The profile-label click is wired by hand here, not through the @OnClick lists, and
        // shares openInfo with rel_04.
        tvUpdateUser.setOnClickListener(v -> openInfo());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab is refreshed when it shows again (onHiddenChanged).
        if (!isHidden()) refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab host shows and hides the tabs, so a tab that comes back is refreshed here.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * The two local steps fill the card at once from cached data. Only presenter.getData then goes
     * to the server.
     */
    private void refresh() {
        refreshUser();
        getUnreadCount();
        presenter.getData();
    }

    /**
     * Shows the user stored in MyApplication. Company users get the company rows, and only users
     * allowed to scan QR codes get the verify row.
     */
    public void refreshUser() {
        // tvName is null until onCreateView has bound the views, so a call made earlier, for
        // example from the presenter, does nothing.
        if (tvName == null) return;
        User user = MyApplication.getInstance().getUser_2();
        // With no stored user or no ext, the views keep their previous content rather than being
        // cleared.
        if (user == null || user.getExt() == null) return;
        UserExt ext = user.getExt();
        // The image URL is Config.picUrl followed by the stored relative path, for example picUrl
        // plus "head/1.png".
        if (!StringUtil.NullOrKong(ext.getHead_image_path())) {
            Glide.with(getActivity()).load(Config.picUrl + ext.getHead_image_path()).into(userImage);
        }
        tvName.setText(ext.getUser_name());
        // Level 0 hides the badge. Level 3, for example, shows "LV.3".
        if (ext.getVip_level() == 0) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText("LV." + ext.getVip_level());
        }
        tvMemberNum.setText("会员号：" + StringUtil.NullToKong(ext.getMembership_number()));
        tvAttention.setText(String.valueOf(ext.getTotal_attention_count()));
        tvFans.setText(String.valueOf(ext.getTotal_fans_count()));
        tvNum.setText(String.valueOf(ext.getUser_points()));
        // The same type test as isCompany. Both branches set the label and the group visibility,
        // so a user switching type is redrawn correctly.
        if (ext.getUser_type_id() == Config.COMPANY_TYPE) {
            tvUpdateUser.setText("企业资料");
            linCompanyUser.setVisibility(View.VISIBLE);
        } else {
            tvUpdateUser.setText("个人资料");
            linCompanyUser.setVisibility(View.GONE);
        }
        rlVerify.setVisibility(ext.isScan_qr_code() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sums the unread counts of the logged-in user's conversation rows in the local message
     * database and shows the total, or hides the badge when there is none.
     */
    public void getUnreadCount() {
        // Both guards are needed: the views may not be bound yet, and unreadCount needs a Context
        // that is null while the fragment is detached.
        if (tvUnread == null || getActivity() == null) return;
        int count = IndexHomeFragment.unreadCount(getActivity());
        // Any total of zero or below hides the badge. A total of 5 shows "5".
        if (count > 0) {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(String.valueOf(count));
        } else {
            tvUnread.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored user at click time, not a cached flag, so the choice follows the latest
     * refresh. It returns false when the user or ext is missing, which sends the tap to the
     * personal screen.
     */
    private boolean isCompany() {
        User user = MyApplication.getInstance().getUser_2();
        return user != null && user.getExt() != null && user.getExt().getUser_type_id() == Config.COMPANY_TYPE;
    }

    private void openInfo() {
        if (isCompany()) {
            startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
        } else {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        }
    }

    @OnClick({R.id.rel_01, R.id.rel_02, R.id.rel_03, R.id.rl_verify, R.id.rel_04, R.id.rel_05,
            R.id.rel_06, R.id.rel_07, R.id.rel_08, R.id.rel_09})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_01:
                startActivity(new Intent(getActivity(), UserCenterVipActivity.class));
                break;
            case R.id.rel_02:
                startActivity(new Intent(getActivity(), UserActionCenterActivity.class));
                break;
            case R.id.rel_03:
                startActivity(new Intent(getActivity(), MessageIndexActivity.class));
                break;
            // Reachable only while rlVerify is visible, i.e. for users whose ext allows QR
            // scanning.
            case R.id.rl_verify:
                startActivity(new Intent(getActivity(), UserVerifyActivity.class));
                break;
            case R.id.rel_04:
                openInfo();
                break;
            case R.id.rel_05:
                startActivity(new Intent(getActivity(), MessageSettingActivity.class));
                break;
            case R.id.rel_06:
                startActivity(new Intent(getActivity(), MyAccountSettingActivity.class));
                break;
            case R.id.rel_07:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.rel_08:
                startActivity(new Intent(getActivity(), UserSecertyActivity.class));
                break;
            case R.id.rel_09:
                startActivity(new Intent(getActivity(), AboutUsAcvitity.class));
                break;
        }
    }

    /**
     * Handles the counter and list rows of the card. Each opens its screen with no extras except
     * the attention and fans rows.
     */
    @OnClick({R.id.rel_attention, R.id.rel_fans, R.id.rel_points, R.id.rel_with_me,
            R.id.rel_collect, R.id.rel_create, R.id.rel_question})
    public void onRelViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_attention:
                // Attention and fans share one activity. The "type" extra picks which list it
                // loads.
                startActivity(new Intent(getActivity(), UserAttentionActivity.class)
                        .putExtra("type", UserAttentionActivity.TYPE_ATTENTION));
                break;
            case R.id.rel_fans:
                startActivity(new Intent(getActivity(), UserAttentionActivity.class)
                        .putExtra("type", UserAttentionActivity.TYPE_FANS));
                break;
            case R.id.rel_points:
                startActivity(new Intent(getActivity(), UserPointActivity.class));
                break;
            case R.id.rel_with_me:
                startActivity(new Intent(getActivity(), UserRelevantActivity.class));
                break;
            case R.id.rel_collect:
                startActivity(new Intent(getActivity(), UserCollectActivity.class));
                break;
            case R.id.rel_create:
                startActivity(new Intent(getActivity(), UserCreateActivity.class));
                break;
            case R.id.rel_question:
                startActivity(new Intent(getActivity(), UserQuestionActivity.class));
                break;
        }
    }

    /**
     * These rows sit in the company group, which is hidden for other users. Because the ids are
     * required by ButterKnife, they must stay in the layout even though most users never see them.
     */
    @OnClick({R.id.rel_company_exhibition, R.id.rel_company_experts})
    public void onCompanyViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_company_exhibition:
                startActivity(new Intent(getActivity(), CompanyExhibitionActivity.class));
                break;
            case R.id.rel_company_experts:
                startActivity(new Intent(getActivity(), CompanyTalentActivity.class));
                break;
        }
    }
}
