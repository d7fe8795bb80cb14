/*
 * Shows the user's activity sign-ups as two tabs, each backed by a UserActionCenterFragment and
 * paged by a ViewPager linked to an XTabLayout. Tab titles in status and fragments in mFragments
 * are paired by index, so both lists must keep the same order and length.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserActionCenterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.DeviceHelper;

public class UserActionCenterActivity extends BaseActivity {
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<String> status = Arrays.asList("已报名", "已结束");
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_action_center);
        ButterKnife.bind(this);
        setTitle("我报名的活动");
        // The values 1 and 2 pair with the first and second tab titles in status.
        mFragments.add(UserActionCenterFragment.newInstance(1));
        mFragments.add(UserActionCenterFragment.newInstance(2));
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),status,mFragments));
        // Builds the tabs and their titles from the pager's adapter.
        xtab.setupWithViewPager(viewpager);
        // dip2px of 0 yields 0, so the toolbar casts no shadow onto the tab strip beneath it.
        toolbar.setElevation(DeviceHelper.dip2px(this,0));
    }
}
