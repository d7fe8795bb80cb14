/*
 * Screen with two tabs, each a SocietyNewsOneFragment showing news of its own numeric type.
 * initFragment builds each fragment together with a presenter that attaches itself through
 * setPresenter, so no field keeps the presenters here. The fragments go to a pager whose tab
 * titles come from a string array, and the tab bar follows that pager.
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

public class SocietyPolisticActivity extends BaseActivity {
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
        // Binding must follow setContentView because the bound views live in that layout.
        ButterKnife.bind(this);
        setTitle("党建强会");
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        SocietyNewsOneFragment fragment1 = SocietyNewsOneFragment.newInstance();

        // The fragment's type and the presenter's type get the same value; keep them equal when
        // changing either one.
        fragment1.setType(4059);
        new SocietyNewsPresenter(fragment1, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()), 4059);

        SocietyNewsOneFragment fragment2 = SocietyNewsOneFragment.newInstance();
        fragment2.setType(4060);
        new SocietyNewsPresenter(fragment2, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()), 4060);

        fragments.add(fragment1);
        fragments.add(fragment2);

        // Titles are paired with fragments by list order, so the first title labels fragment1.
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.society_politics));
        vpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), strings, fragments));
        xtab.setupWithViewPager(vpager);
    }
}
