/*
 * Shows the cooperation entries as swipeable tabs. onCreate binds the layout views and then builds
 * one SocietyCooperationFragment per entry of the society_Cooperation string array. Each fragment
 * is paired with its own SocietyCooperationPresenter on the shared repository, and the fragments
 * and titles go to a pager adapter linked to the tab strip.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.data.SocietyRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocietyCooperationActivity extends BaseActivity {
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.vpager)
    ViewPager vpager;
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.society_history_fra);
        toolbar.setElevation(0);
        // Binding must happen before initFragment, which uses vpager and xtab.
        ButterKnife.bind(this);
        setTitle("国际合作");
        initFragment();
    }


    private void initFragment() {
        fragments = new ArrayList<Fragment>();
        String[] titles = this.getResources().getStringArray(R.array.society_Cooperation);
        for (int i = 0; i < titles.length; i++) {
            SocietyCooperationFragment articleFragment = SocietyCooperationFragment.newInstance();
            // The presenter gets type i+1, so the first tab is type 1 and the second type 2; the
            // fragment itself is given no type here.
            SocietyCooperationPresenter articlePresenter = new SocietyCooperationPresenter(articleFragment, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()),i+1);
            fragments.add(articleFragment);
        }
        List<String> tis = Arrays.asList(titles);
        vpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), tis, fragments));
        xtab.setupWithViewPager(vpager);
    }


}
