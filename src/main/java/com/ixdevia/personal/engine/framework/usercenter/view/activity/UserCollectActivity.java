/*
 * Builds the "my collections" screen: a fixed tab bar over a ViewPager with five pages for
 * knowledge, questionnaires, exhibitions, videos and online services. For each page, initFragment
 * gets a fragment through findRestored and hands it to a matching presenter along with its
 * repository and two integer arguments. It then appends the fragment to fragments. The titles
 * array and the fragment list go together to MyPagerAdapter, so their order must agree position by
 * position.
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
import com.ixdevia.personal.engine.framework.video.VideoSericesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCollectActivity extends BaseActivity {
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
        // Zero elevation removes the toolbar's shadow above the tab bar.
        toolbar.setElevation(0);
        // Registers this activity with the application object.
        MyApplication.getInstance().addActivity(this);
        setTitle("我的收藏");
        // Runs after binding because it uses the bound xtab and viewpager.
        initFragment();
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        //知识中心
        IndexKnowOneFragment knowOneFragment = findRestored(IndexKnowOneFragment.class, IndexKnowOneFragment.newInstance());
        // All five pages pass 0 as the first integer argument and differ only in the second (-3,
        // -4, -3, -4, -5); these values are passed on unchanged.
        IndexKnowOnePresenter knowOnePresenter = new IndexKnowOnePresenter(
                KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(this).getKnowledgeData()),
                knowOneFragment, 0, -3);
        fragments.add(knowOneFragment);
        //问卷调查
        IndexQuetionOneFragment questionOneFragment = findRestored(IndexQuetionOneFragment.class, IndexQuetionOneFragment.newInstance());
        IndexQuestionOnePresenter questionOnePresenter = new IndexQuestionOnePresenter(
                QuestionRepositity.getInstance(RetrofitHelper.getInstance(this).getQuestionData()),
                questionOneFragment, 0, -4);
        fragments.add(questionOneFragment);
        //展览中心
        IndexExhibitionOneFragment exhibitionOneFragment = findRestored(IndexExhibitionOneFragment.class, IndexExhibitionOneFragment.newInstance());
        IndexExhibitionOnePresenter exhibitionOnePresenter = new IndexExhibitionOnePresenter(
                ExhibitionRepositity.getInstance(RetrofitHelper.getInstance(this).getExhibitionData()),
                exhibitionOneFragment, 0, -3);
        fragments.add(exhibitionOneFragment);
        //视频
        VideoOneFragment videoOneFragment = findRestored(VideoOneFragment.class, VideoOneFragment.newInstance());
        // The video page and the online service page both use VideoOnePresenter with the video
        // repository; only the fragment and the last argument (-4 versus -5) differ.
        VideoOnePresenter videoOnePresenter = new VideoOnePresenter(
                VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()),
                videoOneFragment, 0, -4);
        fragments.add(videoOneFragment);
        //线上服务
        VideoSericesFragment videoSericesFragment = findRestored(VideoSericesFragment.class, VideoSericesFragment.newInstance());
        VideoOnePresenter videoOnePresento = new VideoOnePresenter(
                VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()),
                videoSericesFragment, 0, -5);
        fragments.add(videoSericesFragment);
        //设置导航条
        xtab.setTabMode(XTabLayout.MODE_FIXED);
        // The user_collect_type array supplies the titles in order and needs one entry per
        // fragment added above.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.user_collect_type));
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
