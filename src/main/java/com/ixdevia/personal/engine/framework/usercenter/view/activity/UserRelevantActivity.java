/*
 * Builds a four-tab pager of items related to the user: knowledge, questions, exhibitions and
 * videos, in that order. For each tab, initFragment gets a fragment through findRestored and pairs
 * it with its section's presenter over the matching repository. It then gives the pages and the
 * user_relevant_type titles to MyPagerAdapter and links the XTabLayout. ButterKnife.bind must run
 * before initFragment because xtab and viewpager are used there.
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
import com.ixdevia.personal.engine.data.ExhibitionRepositity;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.exhibition.IndexExhibitionOneFragment;
import com.ixdevia.personal.engine.framework.exhibition.IndexExhibitionOnePresenter;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowOneFragment;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowOnePresenter;
import com.ixdevia.personal.engine.framework.question.IndexQuestionOnePresenter;
import com.ixdevia.personal.engine.framework.question.IndexQuetionOneFragment;
import com.ixdevia.personal.engine.framework.video.VideoOneFragment;
import com.ixdevia.personal.engine.framework.video.VideoOnePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserRelevantActivity extends BaseActivity {

    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Rebuilt on every onCreate; index i holds the page shown under title i.
     */
    List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_index);
        ButterKnife.bind(this);
        toolbar.setElevation(0);
        MyApplication.getInstance().addActivity(this);
        setTitle("与我相关");

        initFragment();

    }

    private void initFragment() {


        // Each block below repeats one pattern: obtain the fragment, build its presenter, and
        // append it. The append order fixes the tab order.
        fragments = new ArrayList<>();
        // newInstance() is evaluated as an argument before findRestored runs, so a new fragment is
        // built even when findRestored ends up returning a different instance.
        IndexKnowOneFragment userQuetionOneFragment = findRestored(IndexKnowOneFragment.class, IndexKnowOneFragment.newInstance());
        // Each presenter takes 0 and a negative constant as its last two arguments; the knowledge
        // and exhibition presenters use -2, and the question and video presenters use -3.
        new IndexKnowOnePresenter(KnowledgeRepositity.getInstance(RetrofitHelper
                .getInstance(UserRelevantActivity.this).getKnowledgeData()), userQuetionOneFragment, 0, -2);
        fragments.add(userQuetionOneFragment);

        // Second tab: question list over the question repository.
        IndexQuetionOneFragment userQuetionOneFragment1 = findRestored(IndexQuetionOneFragment.class, IndexQuetionOneFragment.newInstance());
        new IndexQuestionOnePresenter(QuestionRepositity.getInstance
                (RetrofitHelper.getInstance(UserRelevantActivity.this).getQuestionData()), userQuetionOneFragment1, 0, -3);
        fragments.add(userQuetionOneFragment1);

        // Third tab: exhibition list over the exhibition repository.
        IndexExhibitionOneFragment userQuetionOneFragment2 = findRestored(IndexExhibitionOneFragment.class, IndexExhibitionOneFragment.newInstance());
        new IndexExhibitionOnePresenter(ExhibitionRepositity
                .getInstance(RetrofitHelper.getInstance(UserRelevantActivity.this).getExhibitionData()), userQuetionOneFragment2, 0, -2);
        fragments.add(userQuetionOneFragment2);


        // Fourth tab: video list over the video repository.
        VideoOneFragment userQuetionOneFragment3 = findRestored(VideoOneFragment.class, VideoOneFragment.newInstance());
        new VideoOnePresenter(VideoRepositity.getInstance(RetrofitHelper
                .getInstance(UserRelevantActivity.this).getVideoData()), userQuetionOneFragment3, 0, -3);
        fragments.add(userQuetionOneFragment3);

        xtab.setTabMode(1);
        // Titles are matched to pages by position, so the array's order must follow the order in
        // which fragments were added above.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.user_relevant_type));
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Runs after the adapter is set, so the tabs are built from its titles.
        xtab.setupWithViewPager(viewpager);
    }

}
