/*
 * Hosts a tabbed pager of society news lists: onCreate inflates the layout, binds the tab strip
 * and pager, then builds one SocietyNewsOneFragment per type code, each paired with a
 * SocietyNewsPresenter over the shared repository. Tab titles come from a string array, and the
 * pager opens on the page index passed in the launching intent.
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

public class SocietyNewsActivity extends BaseActivity  {
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.vpager)
    ViewPager vpager;
	int position;
	@Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.society_history_fra);
        ButterKnife.bind(this);
        toolbar.setElevation(0f);
        setTitle("学会动态");
        // The launching intent must carry extras with a "position" int; it picks the initially
        // selected tab, so 0 opens the first list.
        position = getIntent().getExtras().getInt("position");
        initFragment();
    }

	List<Fragment> fragments;

	private void initFragment() {
        fragments = new ArrayList<>();
        SocietyNewsOneFragment one = SocietyNewsOneFragment.newInstance();
		// The type set here decides the row layout in the fragment: 2037 gets the notice row, the
		// other codes the news row with a cover image.
		one.setType(2037);
        new SocietyNewsPresenter(one, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()),2037);
        SocietyNewsOneFragment two = SocietyNewsOneFragment.newInstance();
        two.setType(2038);
        new SocietyNewsPresenter(two, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()),2038);
        SocietyNewsOneFragment three = SocietyNewsOneFragment.newInstance();
        three.setType(2039);
        new SocietyNewsPresenter(three, SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()),2039);
        SocietyAwardFragment fifth = SocietyAwardFragment.newInstance();
        new SocietyAwardPresenter(fifth,SocietyRepositity.getInstance(RetrofitHelper.getInstance(this).getSocietyData()));
        fragments.add(one);
		fragments.add(two);
		fragments.add(three);
		// Titles are matched to fragments by index, so the string array's order must follow the
		// add order above.
		List<String> pagerTitles  = Arrays.asList(getResources().getStringArray(R.array.society_news));
        vpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), pagerTitles, fragments));
        xtab.setupWithViewPager(vpager);
		vpager.setCurrentItem(position);
    }
}
