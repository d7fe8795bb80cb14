/*
 * Shows the signed-in user's membership card and a swipeable pager of membership plans, and lets
 * the user start a membership request once storage permissions are granted. onCreate binds the
 * views, creates the UserCenterVipPresenter and then runs init. init reads the cached user from
 * MyApplication to fill the card and to decide which plan pages exist. The presenter calls back
 * into showDialog, misDialog and saveSuccess. These share the single dialog field, so a loading
 * dialog opened by one is closed by the others.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.utils.TimeUtil;
import com.ixdevia.personal.engine.common.view.CardTransformer;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.common.view.WrapViewPager;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterVipPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserVipSettingPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.MemberItemFragment;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCenterVipActivity extends AppCompatActivity {
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.head_back)
    LinearLayout headBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.compamy_name)
    TextView compamyName;
    @BindView(R.id.viewpager)
    WrapViewPager viewpager;
    @BindView(R.id.lin_person)
    LinearLayout linPerson;
    @BindView(R.id.lin_company)
    LinearLayout linCompany;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.rel_member_msg)
    RelativeLayout relMemberMsg;
    List<Fragment> fragments;
    /**
     * Tab titles for a personal user, matched by index to the pages [personal, enterprise] that
     * init builds.
     */
    private String[] strs = {"个人会员", "企业会员"};
    /**
     * Tab title list used for every other user, who gets only the enterprise page.
     */
    private String[] onlyCopmays = {"企业会员"};
    UserCenterVipPresenter presenter;
    /**
     * The one loading dialog being tracked; showDialog replaces it, and misDialog and saveSuccess
     * dismiss it.
     */
    LoadingDailog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_vip);
        // Binding has to follow setContentView because the views are looked up in the layout it
        // inflates; init runs last because it writes into those bound views.
        ButterKnife.bind(this);
        //设置状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.vip_bg), 0);
        //设置presenetr
        presenter = new UserCenterVipPresenter(
                this,
                UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
        init();
    }

    private void init() {
        User user = MyApplication.getInstance().getUser_2();
        // With no cached user or no ext, the card keeps its layout state and only the enterprise
        // page is built below.
        if (user != null && user.getExt() != null) {
            UserExt ext = user.getExt();
            // Only a user whose status equals in_common gets the card filled in; any other status
            // hides the whole member block.
            if (ext.getUser_status_id() == Constant.USERSTATUS.in_common) {
                // Type 1 shows the personal block with the user name; any other type shows the
                // company block with the same name value.
                if (ext.getUser_type_id() == 1) {
                    linCompany.setVisibility(View.GONE);
                    linPerson.setVisibility(View.VISIBLE);
                    tvName.setText(ext.getUser_name());
                } else {
                    linCompany.setVisibility(View.VISIBLE);
                    linPerson.setVisibility(View.GONE);
                    compamyName.setText(ext.getUser_name());
                }
                // For example, a membership number of 1024 is shown as "NO.1024"; the issue date
                // goes through TimeUtil, while the expiry string is shown as received.
                tvMemberNum.setText("NO." + ext.getMembership_number());
                tvAddtime.setText("发证时间 / Issuing date：" + TimeUtil.getMemberStatTime(ext.getDate_created_str()));
                tvEndtime.setText("有效期 / Date Expired：" + ext.getDate_expired_str());
                // The head image path is appended to Config.picUrl to form the full image address.
                Glide.with(this).load(Config.picUrl + ext.getHead_image_path()).into(imageHead);
            } else {
                relMemberMsg.setVisibility(View.GONE);
            }

        }


        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Defaults to one title and is replaced by the two-title array only when the personal page
        // is added, so titles and fragments always have the same length.
        titles = Arrays.asList(onlyCopmays);
        // Example: user_type_id 1 yields pages [personal (type 1), enterprise (type 2)]; any other
        // type, a missing ext or no user yields just [enterprise].
        if (user != null && user.getExt() != null && user.getExt().getUser_type_id() == 1) {
            // 个人会员
            MemberItemFragment personalFragment = MemberItemFragment.newInstance();
            personalFragment.setType(1);
            UserVipSettingPresenter personalPresenter = new UserVipSettingPresenter(
                    personalFragment,
                    UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
            fragments.add(personalFragment);
            titles = Arrays.asList(strs);

        }
        //企业会员 个人会员查看企业会员
        MemberItemFragment companyFragment = MemberItemFragment.newInstance();
        companyFragment.setType(2);
        UserVipSettingPresenter companyPresenter = new UserVipSettingPresenter(
                companyFragment,
                UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
        fragments.add(companyFragment);


        MyPagerAdapter adapter = new MyPagerAdapter(
                getSupportFragmentManager(),
                titles,
                fragments);
        //给ViewPager设置适配器
        viewpager.setAdapter(adapter);
        //设置ViewPager间的间距
        viewpager.setPageMargin(SizeUtil.dip2px(getApplicationContext(), 30));
        //重点：实现ViewPager卡片的效果
        viewpager.setPageTransformer(true, new CardTransformer());
        // A limit of 2 keeps every page built here alive (there are at most two), so swiping does
        // not rebuild them.
        viewpager.setOffscreenPageLimit(2);
    }


    public void showDialog() {
        // Any dialog still showing is dismissed before the field is overwritten; otherwise it
        // would stay on screen with no reference left to close it.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
        dialog.show();
    }

    public void misDialog(String erroMsg) {
        if (dialog != null) {
            dialog.dismiss();

        }
        // A null or empty message only closes the dialog and shows no toast.
        if (erroMsg != null && !erroMsg.equals("")) {
            Toast.makeText(getApplicationContext(), erroMsg, Toast.LENGTH_LONG).show();
        }

    }

    public void saveSuccess(String successMsg, Intent intent) {
        // The broadcast is sent before the dialog closes and the success toast appears; the intent
        // comes from the caller.
        sendBroadcast(intent);
        if (dialog != null) {
            dialog.dismiss();

        }
        if (successMsg != null && !successMsg.equals("")) {
            Toast.makeText(getApplicationContext(), successMsg, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.sub)
    public void onViewClicked() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one boolean, which is true only when both storage permissions are
        // granted.
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                //申请的权限全部允许
                presenter.getData();
            } else {
                //只要有一个权限被拒绝，就会执行
                Toast.makeText(this, R.string.error_permission, Toast.LENGTH_LONG).show();
            }
        });
    }
}
