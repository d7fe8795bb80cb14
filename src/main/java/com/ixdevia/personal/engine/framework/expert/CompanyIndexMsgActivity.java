/*
 * Shows a company's profile page: a header with name, avatar, follow and fan counts and action
 * buttons, above six tabbed content lists for the account whose id arrives in the intent. onCreate
 * binds views, hides the action row when the signed-in user is viewing their own page, shows a
 * loading dialog, hides the header and builds the tabs. The header is filled only when a
 * MessageEvent reaches onMessageEvent through EventBus, which is registered between onStart and
 * onStop. Header buttons call presenter.getPermission with a type code (1 ask, 2 message, 3
 * follow), and the presenter answers through showSuccess, misDialog and changeItemsStatus.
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
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.common.SendMessageActivity;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowOneFragment;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowOnePresenter;
import com.ixdevia.personal.engine.framework.question.AddQuestionActivity;
import com.ixdevia.personal.engine.framework.question.IndexQuestionOnePresenter;
import com.ixdevia.personal.engine.framework.question.IndexQuetionOneFragment;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyInfoPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.CompanyInfoFragment;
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

public class CompanyIndexMsgActivity extends BaseActivity{
    /**
     * Company details from the last accepted MessageEvent; null until one arrives, so showSuccess
     * adds name and avatar to the bundle only after that.
     */
    CompanyInfo userInfo ;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.frame_level)
    FrameLayout frameLevel;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.professional_title)
    TextView professionalTitle;
    @BindView(R.id.person_possie)
    TextView personPossie;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rel_attention)
    RelativeLayout relAttention;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rel_message)
    RelativeLayout relMessage;
    @BindView(R.id.tv_ask_problem)
    TextView tvAskProblem;
    @BindView(R.id.rel_ask_problem)
    RelativeLayout relAskProblem;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout mainCollapsing;
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.main_appbar)
    AppBarLayout mainAppbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.head_image)
    CircleImageView headImage;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.lin_function)
    LinearLayout linFunction;

    /**
     * Id of the account shown; given to every tab presenter and forwarded as "userId" to the
     * screens opened from showSuccess.
     */
    int userId ;
    /**
     * Order here is the tab order and must line up index by index with the title array set in
     * initFragment.
     */
    List<Fragment> fragments;
    CompanyInfoIndexPresenter presenter;
    /**
     * Follow state and counts from the event; showSuccess case 3 and changeItemsStatus dereference
     * it without a null check.
     */
    UserExt userExt ;
    /**
     * Holds only the latest dialog, because showDialog replaces it on each call.
     */
    LoadingDailog dialog ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_person_info);
        setTitle("企业资料");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // Bundle.getInt gives 0 when the key is absent, which then matches no signed-in user id in
        // the check below.
        userId=getIntent().getExtras().getInt("userId");
        // The message row stays hidden on this page whatever the viewer, so its listener set in
        // onMessageEvent is never reachable by touch.
        relMessage.setVisibility(View.GONE);
        User user = MyApplication.getInstance().getUser_2();
        // Visible by default, including when nobody is signed in (user is null); hidden only when
        // the viewer's id equals userId.
        linFunction.setVisibility(View.VISIBLE);
        if(user!=null&&user.getUser_id()==userId){
            linFunction.setVisibility(View.GONE);
        }

        presenter = new CompanyInfoIndexPresenter(this, RetrofitHelper.getInstance(this).getCommonData());
        // The dialog and the hidden app bar last until onMessageEvent dismisses one and shows the
        // other.
        showDialog();
        mainAppbar.setVisibility(View.GONE);
        initFragment();
    }

    /**
     * Each fragment gets its own presenter built with the viewed userId. The two question tabs
     * differ only in the last argument (-1 versus -2), and so do the two video-based tabs.
     */
    private void initFragment() {
        fragments =new ArrayList<>();
        CompanyInfoFragment companyInfoFragment = CompanyInfoFragment.newInstance();
        new CompanyInfoPresenter(UserRepositity.getInstance(RetrofitHelper.getInstance(this)
                .getUserData()),companyInfoFragment,userId);
        IndexKnowOneFragment one = IndexKnowOneFragment.newInstance();
        new IndexKnowOnePresenter(KnowledgeRepositity.getInstance(RetrofitHelper
                .getInstance(this).getKnowledgeData()),one,userId,-1);
        //问答
        IndexQuetionOneFragment two = IndexQuetionOneFragment.newInstance();
        new IndexQuestionOnePresenter(QuestionRepositity.getInstance(RetrofitHelper
                .getInstance(this).getQuestionData()),two,userId,-1);
        IndexQuetionOneFragment collect = IndexQuetionOneFragment.newInstance();
        new IndexQuestionOnePresenter(QuestionRepositity.getInstance(RetrofitHelper
                .getInstance(this).getQuestionData()),collect,userId,-2);
        VideoOneFragment work = VideoOneFragment.newInstance();
        new VideoOnePresenter(VideoRepositity.getInstance(RetrofitHelper
                .getInstance(this).getVideoData()),work,userId,-1);

        VideoSericesFragment serices =VideoSericesFragment.newInstance();
        new VideoOnePresenter(VideoRepositity.getInstance(RetrofitHelper
                .getInstance(this).getVideoData()),serices,userId,-2);

        fragments.add(companyInfoFragment);
        fragments.add(one);
        fragments.add(two);
        fragments.add(collect);
        fragments.add(work);
        fragments.add(serices);
        // The first title is overwritten so the first tab matches companyInfoFragment;
        // Arrays.asList wraps the array, so the edit is visible in the list.
        String[] menugroups = getResources().getStringArray(R.array.person_info_type);
        menugroups[0]="企业资料";
        List list= Arrays.asList(menugroups);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),list,fragments));
        // Tab labels come from the adapter's title list, so the adapter must be set before this
        // call.
        xtab.setupWithViewPager(viewpager);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps EventBus registration balanced;
        // registering an already registered subscriber throws.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets this touch views directly. Any event dismisses the dialog; only
     * USERINFO_TYPE with a non-null payload fills the header, and every other event shows the
     * failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if(dialog!=null){
            dialog.dismiss();
        }
        if(messageEvent.getType()==MessageEvent.USERINFO_TYPE&&messageEvent.getCompanyIndexMsg()!=null){
           mainAppbar.setVisibility(View.VISIBLE);
           userInfo =messageEvent.getCompanyIndexMsg().getCompany_detail();
           if(userInfo!=null){
               personName.setText(userInfo.getCompany_name());
               // Listeners are attached only once data has arrived, so the buttons do nothing
               // before that.
               relAskProblem.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       presenter.getPermission(1);
                   }
               });
               relMessage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       presenter.getPermission(2);
                   }
               });
              // Company pages use a fixed member title and drop the position and level views.
              professionalTitle.setText("企业会员");
              personPossie.setVisibility(View.GONE);
              frameLevel.setVisibility(View.GONE);
               // The avatar URL is Config.picUrl followed by the stored relative path; an empty or
               // null path keeps the default image.
               if(!StringUtil.NullOrKong(userInfo.getHead_image_path()))
                   Glide.with(this).load(Config.picUrl
                           +userInfo.getHead_image_path()).into(headImage);
           }
           userExt =messageEvent.getCompanyIndexMsg().getUser_detail();
            if(userExt!=null){
                // Followed shows grey text on a grey-bordered background, not followed shows blue;
                // changeItemsStatus uses the same pairs and must stay in step.
                if(userExt.isHas_attention()){
                    tvAttention.setText("已关注");
                    tvAttention.setTextColor(getResources().getColor(R.color.textshallow));
                    relAttention.setBackgroundResource(R.drawable.white_gray_soild);

                }else{
                    tvAttention.setText("关注");
                    tvAttention.setTextColor(getResources().getColor(R.color.btn_blue));
                    relAttention.setBackgroundResource(R.drawable.solid_btn_white_blue);

                }
                // The follow listener is set only when userExt is non-null, which is what lets
                // showSuccess case 3 read userExt safely.
                relAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.getPermission(3);
                    }
                });
                // Counts are written as plain decimal strings, for example 1520 fans becomes
                // "1520".
                tvFansNum.setText(String.valueOf(userExt.getTotal_fans_count()));
               tvAttentionNum.setText(String.valueOf(userExt.getTotal_attention_count()));
            }
        }else{
            Toast.makeText(getApplicationContext(),"加载失败",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancelable by back press and outside touch, so the user can close it before data arrives;
     * also called by the presenter before each permission check.
     */
    public void showDialog(){
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }

    /**
     * An empty or null error only closes the dialog, which is how callers dismiss it without a
     * toast.
     */
    public void misDialog(String error){
        if(dialog!=null)
            dialog.dismiss();
        if(error!=null&&!error.equals(""))
            Toast.makeText(getApplicationContext(),error,Toast.LENGTH_LONG).show();
    }

    /**
     * Runs once permission is granted. userInfo is read for the bundle only when it is non-null,
     * for any type.
     */
    public void showSuccess(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        if(userInfo!=null){
            bundle.putString("username",userInfo.getCompany_name());
            bundle.putString("headImage",userInfo.getHead_image_path());
        }
        // Type values are the codes set on the header buttons; any other value does nothing and
        // leaves the dialog open.
        switch (type){
            case 3:
                // Sends the inverse of the current flag; for example, already followed (true)
                // sends false. The dialog stays up until changeItemsStatus or misDialog closes it.
                presenter.changeStatus(userExt.getUser_id(),!userExt.isHas_attention());
                break;
            case 2:
                misDialog("");
                startActivity(new Intent(getApplication(), SendMessageActivity.class).putExtras(bundle));
                break;
            case 1:
                misDialog("");
                startActivity(new Intent(getApplication(), AddQuestionActivity.class).putExtras(bundle));
                break;
        }
    }

    /**
     * 关注或取消关注成功
     * @param status
     */
    public void changeItemsStatus(boolean status) {
        misDialog("");
        // Storing the new flag makes the next tap on the button send its inverse again.
        userExt.setHas_attention(status);
        if(status){
            tvAttention.setText("已关注");
            tvAttention.setTextColor(getResources().getColor(R.color.textshallow));
            relAttention.setBackgroundResource(R.drawable.white_gray_soild);
        }else{
            tvAttention.setText("关注");
            tvAttention.setTextColor(getResources().getColor(R.color.btn_blue));
            relAttention.setBackgroundResource(R.drawable.solid_btn_white_blue);
        }
    }
}
