/*
 * Shows one user's personal space: a header with the profile and follow state, and six tabbed
 * lists for that user. onCreate reads userId and has_attention from the intent extras, builds the
 * tabs, shows a loading dialog and hides the app bar until the profile arrives. Profile data come
 * in as a USERINFO_TYPE MessageEvent on EventBus, received only between onStart and onStop; the
 * handler fills the header and wires the ask, message and follow buttons to
 * presenter.getPermission with type 1, 2 or 3. showSuccess uses the same type codes to open a
 * screen or flip the follow state, and changeItemsStatus applies the new state to the button.
 */
package com.ixdevia.personal.engine.framework.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MessageEvent;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.VideoRepositity;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.common.SendMessageActivity;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowOneFragment;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowOnePresenter;
import com.ixdevia.personal.engine.framework.question.AddQuestionActivity;
import com.ixdevia.personal.engine.framework.question.IndexQuestionOnePresenter;
import com.ixdevia.personal.engine.framework.question.IndexQuetionOneFragment;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterInfoPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserInfoFragment;
import com.ixdevia.personal.engine.framework.video.VideoOneFragment;
import com.ixdevia.personal.engine.framework.video.VideoOnePresenter;
import com.ixdevia.personal.engine.framework.video.VideoSericesFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人空间界面
 */
public class PersonInfoActivity extends BaseActivity {
    /**
     * The fields below are filled by ButterKnife.bind(this) in onCreate and are null before that
     * call.
     */
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.frame_level)
    FrameLayout frameLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.professional_title)
    TextView professionalTitle;
    @BindView(R.id.person_possie)
    TextView personPossie;
    @BindView(R.id.rel_message)
    RelativeLayout relMessage;
    @BindView(R.id.rel_ask_problem)
    RelativeLayout relAskProblem;
    @BindView(R.id.lin_function)
    LinearLayout linFunction;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout mainCollapsing;
    @BindView(R.id.rel_attention)
    RelativeLayout relAttention;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_ask_problem)
    TextView tvAskProblem;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.main_appbar)
    AppBarLayout mainAppbar;
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.head_image)
    CircleImageView headImage;

    /**
     * The loading dialog most recently made by showDialog; onMessageEvent and misDialog dismiss
     * it.
     */
    LoadingDailog dialog;
    PersonInfoPresenter presenter;

    /**
     * Id of the profile being shown. Every tab presenter gets it, and it is compared with the
     * logged-in user.
     */
    int userId;

    /**
     * Null until a USERINFO_TYPE event brings data; showSuccess only adds name and image to the
     * bundle when it is set.
     */
    UserCenterInfo userInfo;
    /**
     * Set from the event's user details; the follow click, showSuccess(3) and changeItemsStatus
     * all read it.
     */
    UserExt userExt;
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_person_info);
        setTitle("个人资料");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // The starting intent must carry extras, since getExtras() is dereferenced directly. A
        // missing "userId" key reads as 0.
        userId=getIntent().getExtras().getInt("userId");

        // The follow button starts from the caller's has_attention extra (false when absent) until
        // the server's user details replace it in onMessageEvent.
        if(getIntent().getExtras().getBoolean("has_attention")){
            tvAttention.setText("已关注");
            tvAttention.setTextColor(getResources().getColor(R.color.textshallow));
            relAttention.setBackgroundResource(R.drawable.white_gray_soild);
        }else {
            tvAttention.setText("关注");
            tvAttention.setTextColor(getResources().getColor(R.color.btn_blue));
            relAttention.setBackgroundResource(R.drawable.solid_btn_white_blue);
        }
        linFunction.setVisibility(View.VISIBLE);
        // The action row stays visible when no user is logged in. It is hidden only when the
        // logged-in user's id equals userId, so users cannot ask, message or follow themselves.
        User user= MyApplication.getInstance().getUser_2();
        if(user!=null){
            if(user.getUser_id()==userId){
                linFunction.setVisibility(View.GONE);
            }
        }

        presenter=new PersonInfoPresenter(this, RetrofitHelper.getInstance(this).getCommonData());
        // The loading dialog stays up and the app bar stays hidden until the profile event
        // arrives.
        showDialog();
        mainAppbar.setVisibility(View.GONE);
        initFragment();

    }

    /**
     * Fragments are added in tab order, and this list is handed to MyPagerAdapter together with
     * the person_info_type titles. Reordering the tabs here therefore also affects which title
     * goes with which tab.
     */
    private void initFragment() {
        fragments=new ArrayList<>();
        UserInfoFragment userInfoFragment=UserInfoFragment.newInstance();
        // The presenters are not stored in fields; each one receives its fragment in the
        // constructor, which is the only link to it kept here.
        new UserCenterInfoPresenter(UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()),
                userInfoFragment,userId);
        IndexKnowOneFragment indexKnowOneFragment=IndexKnowOneFragment.newInstance();
        new IndexKnowOnePresenter(KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(this).getKnowledgeData()),indexKnowOneFragment,userId,-1);
        IndexQuetionOneFragment indexQuetionOneFragment=IndexQuetionOneFragment.newInstance();
        // The two question tabs, like the two video tabs below, get the same userId and differ
        // only in the last constructor argument, -1 or -2.
        new IndexQuestionOnePresenter(QuestionRepositity.getInstance(RetrofitHelper.getInstance(this).getQuestionData()),indexQuetionOneFragment,userId,-1);
        IndexQuetionOneFragment indexQuetionOneFragment1=IndexQuetionOneFragment.newInstance();
        new IndexQuestionOnePresenter(QuestionRepositity.getInstance(RetrofitHelper.getInstance(this).getQuestionData()),indexQuetionOneFragment1,userId,-2);
        VideoOneFragment videoOneFragment=VideoOneFragment.newInstance();
        new VideoOnePresenter(VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()),videoOneFragment,userId,-1);
        VideoSericesFragment videoOneFragment1=VideoSericesFragment.newInstance();
        new VideoOnePresenter(VideoRepositity.getInstance(RetrofitHelper.getInstance(this).getVideoData()),videoOneFragment1,userId,-2);

        fragments.add(userInfoFragment);
        fragments.add(indexKnowOneFragment);
        fragments.add(indexQuetionOneFragment);
        fragments.add(indexQuetionOneFragment1);
        fragments.add(videoOneFragment);
        fragments.add(videoOneFragment1);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.person_info_type));
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),titles,fragments));
        xtab.setupWithViewPager(viewpager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the
        // activity is stopped do not reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // The loading dialog is dismissed for every event, whatever its type.
        if(dialog!=null){
            dialog.dismiss();
        }

        // Any other event, including one of a different type, shows the load-failed toast and
        // leaves the app bar hidden.
        if(event.getType() == MessageEvent.USERINFO_TYPE && event.getUserInfo()!=null){
            mainAppbar.setVisibility(View.VISIBLE);
            userInfo=event.getUserInfo().getPerson_detail();
            if(userInfo!=null){
                personName.setText(userInfo.getPerson_name());

                // The ask and message listeners are attached only when person details are present,
                // so until then those rows do nothing. Each new event replaces the listeners.
                relAskProblem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.getPermission(1);

                    }
                });

                relMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.getPermission(2);

                    }
                });
                personPossie.setText(userInfo.getPossie());
                professionalTitle.setText(userInfo.getProfessional_title_name());
                // A level of 0 or below hides the level badge; a level of 3 shows "LV3".
                if(userInfo.getVip_level()<=0){
                    frameLevel.setVisibility(View.GONE);
                }else {
                    tvLevel.setText("LV"+userInfo.getVip_level());
                }

                // The avatar is loaded only when StringUtil.NullOrKong rejects the path; the URL
                // is Config.picUrl followed by the stored path.
                if(!StringUtil.NullOrKong(userInfo.getHead_image_path()))
                Glide.with(this).load(Config.picUrl + userInfo.getHead_image_path() ).into(headImage);

            }

            userExt=event.getUserInfo().getUser_detail();
            if(userExt!=null){
                // The server's follow state overrides the one taken from the intent extra.
                if(userExt.isHas_attention()){
                    tvAttention.setText("已关注");
                    tvAttention.setTextColor(getResources().getColor(R.color.textshallow));
                    relAttention.setBackgroundResource(R.drawable.white_gray_soild);
                }else {
                    tvAttention.setText("关注");
                    tvAttention.setTextColor(getResources().getColor(R.color.btn_blue));
                    relAttention.setBackgroundResource(R.drawable.solid_btn_white_blue);
                }

                // The follow listener exists only inside this userExt != null branch, which lets
                // showSuccess(3) read userExt without a null check.
                relAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.getPermission(3);
                    }
                });
                tvFansNum.setText(String.valueOf(userExt.getTotal_fans_count()));
                tvAttentionNum.setText(String.valueOf(userExt.getTotal_attention_count()));
            }
        }else {
            Toast.makeText(getApplicationContext(),"加载失败",Toast.LENGTH_LONG).show();
        }

    }

    public void showDialog(){
        // Builds a new dialog on every call that the user can cancel with the back key or an
        // outside touch.
        LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog=loadBuilder.create();
        dialog.show();
    }

    public void misDialog(String message){
        if(dialog!=null){
            dialog.dismiss();
        }

        // A null or empty message only dismisses the dialog, which is how showSuccess and
        // changeItemsStatus use it.
        if(message!=null && !message.equals(""))
            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
    }

    /**
     * 权限判断结束后跳转到各自的界面中
     * @param type
     * 1为提问
     * 2为发信息
     * 3为关注
     */
    public void showSuccess(int type){

        // userInfo may be null when only user details arrived; the follow action does not need it.
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        if(userInfo!=null){
            bundle.putString("username", userInfo.getPerson_name());
            bundle.putString("headImage", userInfo.getHead_image_path());
        }

        switch (type){
            case 1:
                // The dialog is dismissed before the question screen opens, so it does not stay
                // over this activity.
                misDialog("");
                startActivity(new Intent(getApplication(), AddQuestionActivity.class).putExtras(bundle));
                break;
            case 2:
                misDialog("");
                startActivity(new Intent(getApplication(), SendMessageActivity.class).putExtras(bundle));
                break;
            case 3:
                // Requests the opposite of the current state: if has_attention is true, false is
                // sent. The dialog stays up here until changeItemsStatus dismisses it.
                presenter.changeStatus(userExt.getUser_id(),!userExt.isHas_attention());
                break;
            default:
                break;
        }

    }


    /**
     * 关注状态变化
     * @param hasAttention
     */
    public void changeItemsStatus(boolean hasAttention){

        // The new state is stored in userExt so the next tap on the follow button requests the
        // reverse.
        misDialog("");
        userExt.setHas_attention(hasAttention);
        if(hasAttention){
            tvAttention.setText("已关注");
            tvAttention.setTextColor(getResources().getColor(R.color.textshallow));
            relAttention.setBackgroundResource(R.drawable.white_gray_soild);
        }else {
            tvAttention.setText("关注");
            tvAttention.setTextColor(getResources().getColor(R.color.btn_blue));
            relAttention.setBackgroundResource(R.drawable.solid_btn_white_blue);
        }

    }


}
