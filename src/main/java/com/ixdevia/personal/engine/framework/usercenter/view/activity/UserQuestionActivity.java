/*
 * Builds a tabbed pager of question lists, one UserQuetionOneFragment per entry of the
 * user_question_type string array. initFragment pairs each page with a UserQuestionPresenter over
 * the question repository and gives fragment and presenter the same 1-based type. It then hands
 * the pages and the array's strings to MyPagerAdapter and links the XTabLayout to the pager.
 * ButterKnife.bind must run before initFragment, because it uses the bound viewpager id and xtab.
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
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserQuestionPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserQuetionOneFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserQuestionActivity extends BaseActivity {

    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Rebuilt on every onCreate; its order is the tab order and matches the titles array index for
     * index.
     */
    List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_index);
        ButterKnife.bind(this);
        toolbar.setElevation(0);
        MyApplication.getInstance().addActivity(this);
        setTitle("我的问答");
        initFragment();
    }

    private void initFragment() {
        String[] questions = getResources().getStringArray(R.array.user_question_type);
        fragments = new ArrayList<>();
        // With a three-entry array, i runs 0 to 2: the pages are looked up under tags ending ":0"
        // to ":2" and get types 1 to 3.
        for (int i = 0; i < questions.length; i++) {

            // Reuse a page the fragment manager restored after recreation, so it gets type and presenter.
            Fragment restored = getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + i);
            UserQuetionOneFragment userQuetionOneFragment = restored instanceof UserQuetionOneFragment
                    ? (UserQuetionOneFragment) restored : UserQuetionOneFragment.newInstance();
            // question types are numbered from 1
            userQuetionOneFragment.setType(i + 1);
            // The presenter gets the same i + 1 as the fragment's type, so both refer to the same
            // question category.
            new UserQuestionPresenter(userQuetionOneFragment,
                    QuestionRepositity.getInstance(RetrofitHelper.getInstance(UserQuestionActivity.this).getQuestionData()), i +
                    1);
            fragments.add(userQuetionOneFragment);
        }
        xtab.setTabMode(1);
        // Titles come from the same array that sized the loop, so there is exactly one title per
        // page.
        List<String> titles = Arrays.asList(questions);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // setupWithViewPager runs after the adapter is set, so the tabs are created from the
        // adapter's titles.
        xtab.setupWithViewPager(viewpager);
    }
}
