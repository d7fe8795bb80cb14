/*
 * Feeds a fixed list of fragments to a ViewPager, one page per list entry, with optional tab
 * titles.
 */
package adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragment.BaseFragment;

import java.util.List;

/**
 * viewPager 配fragment
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mLists;
    private FragmentManager fm;
    /**
     * Null unless the three-argument constructor is used. When set, it needs an entry for every
     * page index.
     */
    private String[] titles=null;

    //初始化构造函数
    public FragmentAdapter(FragmentManager fm,List<BaseFragment> list){
        super(fm);
        this.mLists=list;
        this.fm=fm;
    }

    public FragmentAdapter(FragmentManager fm,List<BaseFragment> list,String[] title){
        super(fm);
        this.mLists=list;
        this.fm=fm;
        this.titles=title;
    }

    @Override
    public Fragment getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getCount() {
        return mLists.size(); //页卡数
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null for every page when no titles were given.
        return titles == null ? null : titles[position];
    }
}
