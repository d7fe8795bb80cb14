/*
 * Builds the "my creations" screen on the same tab layout used for collections: a fixed tab bar
 * linked to a ViewPager with four pages for knowledge research, patent applications, videos and
 * online services. Each page's fragment comes from findRestored and is handed to a presenter with
 * its repository before being appended to fragments. MyPagerAdapter matches the user_my_create
 * titles to the fragments by position.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCreatePresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserSericesVideoCreatePresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserVideoCreatePresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCreateKnowApplyFragment;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCreateKnowFragment;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCreateVideoFragment;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserMyVideoSericesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCreateActivity extends BaseActivity {
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_index);
        ButterKnife.bind(this);
        // Removes the toolbar shadow above the tab bar.
        toolbar.setElevation(0);
        MyApplication.getInstance().addActivity(this);
        setTitle("我的创作");
        // Must run after bind, since it uses xtab and viewpager.
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        //知识研究
        UserCreateKnowFragment knowFragment = findRestored(UserCreateKnowFragment.class, UserCreateKnowFragment.newInstance());
        // Both knowledge pages use UserCreatePresenter with the knowledge repository and are told
        // apart only by the last argument: 1 for the research page, 2 for the patent page.
        UserCreatePresenter knowPresenter = new UserCreatePresenter(
                knowFragment,
                KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(this).getKnowledgeData()),
                1);
        fragments.add(knowFragment);
        //专利申请
        UserCreateKnowApplyFragment applyFragment = findRestored(UserCreateKnowApplyFragment.class, UserCreateKnowApplyFragment.newInstance());
        UserCreatePresenter knowApplyPresenter = new UserCreatePresenter(
                applyFragment,
                KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(this).getKnowledgeData()),
                2);
        fragments.add(applyFragment);
        //视频
        UserCreateVideoFragment videoFragment = findRestored(UserCreateVideoFragment.class, UserCreateVideoFragment.newInstance());
        // The two video pages use separate presenter classes over the video repository and take no
        // extra argument.
        UserVideoCreatePresenter videoPresenter = new UserVideoCreatePresenter(
                videoFragment,
                VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()));
        fragments.add(videoFragment);
        //线上服务
        UserMyVideoSericesFragment videoSericesFragment = findRestored(UserMyVideoSericesFragment.class, UserMyVideoSericesFragment.newInstance());
        UserSericesVideoCreatePresenter sericesVideoPresenter = new UserSericesVideoCreatePresenter(
                videoSericesFragment,
                VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()));
        fragments.add(videoSericesFragment);
        //设置导航条
        xtab.setTabMode(XTabLayout.MODE_FIXED);
        // The array must list one title per fragment, in the order the fragments were added.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.user_my_create));
        MyPagerAdapter adapter = new MyPagerAdapter(
                getSupportFragmentManager(),
                titles,
                fragments);
        //给ViewPager设置适配器
        viewpager.setAdapter(adapter);
        //将TabLayout和ViewPager绑定在一起
        xtab.setupWithViewPager(viewpager);
    }
}
