/*
 * Shows the society history screen, titled "Society history", as four tabbed pages in a ViewPager.
 * Two pages show rich text from the "society/history" and "society/rule" paths, the third shows
 * the council grid and the fourth the award page. onCreate binds the views, removes the toolbar
 * shadow and builds the pages. Each page fragment is created together with its presenter, whose
 * constructor calls setPresenter on the fragment, so this activity keeps no presenter references.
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

public class SocietyHisIndexActivity extends BaseActivity {
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.vpager)
    ViewPager vpager;
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.society_history_fra);
        ButterKnife.bind(this);
        // Zero elevation removes the inherited toolbar's shadow above the tab bar.
        toolbar.setElevation(0);
        setTitle("学会历史");
        initFragment();
    }

    private void initFragment() {
        fragments= new ArrayList<>();
        SocietyHistoryIntroFra loginFragment1 = SocietyHistoryIntroFra.newInstance();
        // The presenter is not stored here; the fragment's presenter field keeps it reachable.
        new SocietyHisIntroPresenter(loginFragment1, SocietyRepositity.getInstance(
          RetrofitHelper.getInstance(this).getSocietyData()),"society/history");

        SocietyHistoryIntroFra loginFragment2 = SocietyHistoryIntroFra.newInstance();
        new SocietyHisIntroPresenter(loginFragment2, SocietyRepositity.getInstance(
          RetrofitHelper.getInstance(this).getSocietyData()),"society/rule");

        SocietyCouncilFragment loginFragment3 = SocietyCouncilFragment.newInstance();
        new SocietyCouncilPresenter(loginFragment3, SocietyRepositity.getInstance(
          RetrofitHelper.getInstance(this).getSocietyData()));

        SocietyAwardFragment loginFragment4= SocietyAwardFragment.newInstance();
        new SocietyAwardPresenter(loginFragment4, SocietyRepositity.getInstance(
          RetrofitHelper.getInstance(this).getSocietyData()));

        // The order added here is the page and tab order; the titles from R.array.society_his go
        // to the same adapter and list the pages in this order.
        fragments.add(loginFragment1);
        fragments.add(loginFragment2);
        fragments.add(loginFragment3);
        fragments.add(loginFragment4);

        List<String> titles= Arrays.asList(getResources().getStringArray(R.array.society_his));
        vpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),titles,fragments));
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        xtab.setupWithViewPager(vpager);

    }
}
