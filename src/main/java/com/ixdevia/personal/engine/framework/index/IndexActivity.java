/*
 * Runs the app's main screen, which holds five tab fragments, each built with its own presenter
 * and switched through FragmentTabAdapter by the bottom radio group. The last tab needs a user
 * whose ext data carries a non-empty mobile number. If the user has none, choosing that tab opens
 * SelectTypeActivity, and the next onResume falls back to the first tab. Once such a user is
 * present, message fetching and receiving start a single time. Incoming messages post a
 * notification and refresh the unread count of the home or user-center fragment, depending on
 * currentPage. Between onStart and onStop, EventBus events can switch tabs, and the back key needs
 * a second press within 2000 ms to quit.
 */
package com.ixdevia.personal.engine.framework.index;

import activity.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MessageEvent;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.FragmentTabAdapter;
import com.ixdevia.personal.engine.common.view.FirstRunDialogFragment;
import com.ixdevia.personal.engine.data.IndexRepositity;
import com.ixdevia.personal.engine.data.KnowledgeRepositity;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.exhibition.IndexExhibitionFragment;
import com.ixdevia.personal.engine.framework.exhibition.IndexExhibitionPresenter;
import com.ixdevia.personal.engine.framework.knowledge.IndexKnowFragment;
import com.ixdevia.personal.engine.framework.knowledge.KnowledgeIndexPresenter;
import com.ixdevia.personal.engine.framework.login.RegisterPersonInfoActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.question.IndexQuestionFragment;
import com.ixdevia.personal.engine.framework.question.QueationIndexPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCenterFragment;
import com.ixdevia.personal.engine.notification.NotificationHelper;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import library.MessageHelper;
import library.SharedPreferencesHelper;

import models.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.VersionPresenter;

import timber.log.Timber;

public class IndexActivity extends BaseActivity {


    /**
     * Created in initFragment; onResume and onDestroy call it, so initFragment must have run in
     * onCreate first.
     */
    IndexPresenter mPresenter;
    @BindView(R.id.navigation_1)
    RadioButton navigation1;
    @BindView(R.id.navigation_2)
    RadioButton navigation2;
    @BindView(R.id.navigation_3)
    RadioButton navigation3;
    @BindView(R.id.navigation_4)
    RadioButton navigation4;
    @BindView(R.id.navigation_5)
    RadioButton navigation5;
    @BindView(R.id.index_radio_rg)
    RadioGroup indexRadioRg;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    FragmentTabAdapter adapter;
    /**
     * Position in this list is the tab index: 0 home, 1 knowledge, 2 question, 3 exhibition, 4
     * user center. The last-tab check and onMessageReceived depend on this order.
     */
    List<Fragment> fragments;
    /**
     * Re-read in initFragment and onResume; null, a null ext or an empty mobile all count as not
     * registered.
     */
    User user;
    /**
     * Starts true and is cleared by the first onResume, so the permission request runs only once
     * per instance.
     */
    boolean isFirt=true;
    boolean isMessageStarted=false;
    VersionPresenter mVersionPresenter;
    /**
     * Index of the selected tab, updated by the adapter listener; 0 until a tab change is
     * reported.
     */
    int currentPage=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        // Views must be bound before initFragment passes indexRadioRg to the adapter.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Screen size is stored in shared Constant fields for other code to read.
        getWidth();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Light-status-bar mode makes the icons dark, so they stay visible on the white color set
        // just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mVersionPresenter = new VersionPresenter(this, Config.app_id, Config.device_id);
        firstRun();
        initFragment();

    }

    /**
     * Reads the default display's metrics in pixels into Constant.width and Constant.height.
     */
    private void getWidth() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Constant.width = dm.widthPixels;
        Constant.height = dm.heightPixels;
    }

    private void initFragment() {

        // Read before the listener below, which tests this field when the last tab is chosen.
        user = MyApplication.getInstance().getUser_2();
        fragments = new ArrayList<>();
        IndexHomeFragment indexHomeFragment = IndexHomeFragment.newInstance();
        fragments.add(indexHomeFragment);
        // The presenter is not kept here; the fragment is handed to it as its view.
        new IndexHomePresenter(IndexRepositity.getInstance(RetrofitHelper.getInstance(this).getIndexData()), indexHomeFragment);

        IndexKnowFragment indexKnowFragment = IndexKnowFragment.newInstance();
        // The knowledge, question and exhibition presenters all get their repository from
        // KnowledgeRepositity.getInstance over the same knowledge data source.
        new KnowledgeIndexPresenter(KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(this).getKnowledgeData()), indexKnowFragment);
        fragments.add(indexKnowFragment);

        IndexQuestionFragment indexQuestionFragment = IndexQuestionFragment.newInstance();
        new QueationIndexPresenter(KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(this).getKnowledgeData()), indexQuestionFragment);
        fragments.add(indexQuestionFragment);

        IndexExhibitionFragment indexExhibitionFragment = IndexExhibitionFragment.newInstance();
        new IndexExhibitionPresenter(KnowledgeRepositity.getInstance(RetrofitHelper.getInstance(this).getKnowledgeData()), indexExhibitionFragment);
        fragments.add(indexExhibitionFragment);

        UserCenterFragment userCenterFragment = UserCenterFragment.newInstance();
        new UserCenterPresenter(UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()), userCenterFragment);
        fragments.add(userCenterFragment);

        // The adapter maps each radio button in indexRadioRg to the fragment at the same position
        // and shows it in the container.
        adapter = new FragmentTabAdapter(this, fragments, R.id.container, indexRadioRg);

        mPresenter = new IndexPresenter(
                this, RetrofitHelper.getInstance(this).getCommonData()
        );
        mPresenter.getCategory();
        adapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                // Recorded for onResume and onMessageReceived.
                currentPage=index;
                // With five fragments this is index 4, the user-center tab; no other tab is gated.
                if (index==fragments.size()-1) {
                    // The tab stays checked while SelectTypeActivity opens; if the user is still
                    // unregistered on return, onResume moves the selection back to the first tab.
                    if (user == null || user.getExt() == null || user.getExt().getMobile().equals("")) {
                        startActivity(new Intent(IndexActivity.this, SelectTypeActivity.class));
                    }
                }
            }
        });

        // Any extras on the launching intent, whatever they hold, preselect the fifth tab.
        if (getIntent().getExtras() != null) {
            navigation5.setChecked(true);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshed because registration may have finished in another activity while this one was
        // paused.
        user = MyApplication.getInstance().getUser_2();
        if (user ==null || user.getExt() == null || user.getExt().getMobile().equals("")) {
            // Applies only when the user-center tab is showing, so other tabs stay as they were.
            if(currentPage==fragments.size()-1){
                navigation1.setChecked(true);
            }
        } else {
            // The flag keeps the unreceived-message fetch and the receiver start to one call each
            // per activity instance.
            if (!isMessageStarted) {
                isMessageStarted = true;
                MessageHelper.getUnreceivedMessageList(this);
                MessageHelper.startReceiveMessage(this);
            }
        }
        // Returns on every resume after the first, so getPermission runs once.
        if (!isFirt) {
            return;
        }
        isFirt = false;
        mPresenter.getPermission();
    }

    public void shownomal() {

    }

    /**
     * Opens MyDialogActivity with a title, a content text, a confirm label, type 2 and
     * RegisterPersonInfoActivity's class name under CLASSNAME.
     */
    public void showDialog() {


        Bundle bundle = new Bundle();
        bundle.putString(Constant.MYDIALOG.TITLE, "示例平台提示");
        bundle.putString(Constant.MYDIALOG.CONTENT, "当前不是会员，是否前去填写申请成为会员?");
        bundle.putString(Constant.MYDIALOG.SURETV, "确认");
        bundle.putInt(Constant.MYDIALOG.TYPE, 2);
        bundle.putString(Constant.MYDIALOG.CLASSNAME, RegisterPersonInfoActivity.class.getName());

        startActivity(new Intent(this, MyDialogActivity.class).putExtras(bundle));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber registers
        // twice, and events arrive only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the UI thread, where setChecked may be called. Types 2, 3 and 4 check
     * navigation2 to navigation4, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getType()) {

            case 2:
                navigation2.setChecked(true);
                break;
            case 3:
                navigation3.setChecked(true);
                break;
            case 4:
                navigation4.setChecked(true);
                break;

        }


    }


    @Override
    public void onMessageReceived(Message message, int unreadCount) {
        super.onMessageReceived(message, unreadCount);

        Timber.d(unreadCount + "++++++");
        NotificationHelper.sendNotification(this, message);
        // For example, currentPage 1 refreshes the home fragment, 4 refreshes the user center, and
        // 2 refreshes neither.
        if (currentPage == 0 || currentPage == 1) {
            IndexHomeFragment indexHomeFragment = (IndexHomeFragment) fragments.get(0);
            if (indexHomeFragment != null) {
                indexHomeFragment.getUnreadCount();
            }
        }
        if (currentPage == 3 || currentPage == 4) {
            UserCenterFragment  userCenterFragment = (UserCenterFragment ) fragments.get(4);
            if (userCenterFragment != null) {
                userCenterFragment.getUnreadCount();
            }
        }
    }


    /**
     * Time of the last prompting back press. It starts at 0, so the first press always shows the
     * toast.
     */
    private long mExitTime;

    /**
     * @see android.app.Activity#onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 skips the auto-repeats sent while the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: press at t and again at t+1500 and the app exits; press again at t+2500 instead
        // and the toast shows again, resetting the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // App-level exit first, then finish this activity, then end the process.
            MyApplication.getInstance().exit();
            finish();
            System.exit(0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    private void firstRun() {
        // A missing "FirstRun" key defaults to true and counts as a first run; this method only
        // reads the flag.
        if (!(boolean) SharedPreferencesHelper.getBoolean(this, "FirstRun", true)) {// 判断程序是否是第一次运行
            return;
        }
        new FirstRunDialogFragment().show(getSupportFragmentManager(), "");

    }
}
