/*
 * Message centre screen with four swipeable tabs. onCreate sets the layout, binds the views,
 * cancels the notification, styles the status bar, wires the back control and then calls init.
 * init builds the four tab fragments and hands them, with the tab titles, to a pager adapter
 * linked to the XTabLayout. When a message arrives, onMessageReceived re-runs onResume on the
 * visible page's fragment and its neighbours, so their lists reload.
 */
package com.ixdevia.personal.engine.framework.message;

import activity.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.notification.NotificationHelper;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.Message;

public class MessageIndexActivity extends BaseActivity  {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.head_back)
    LinearLayout headBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.id_tool_bar)
    Toolbar idToolBar;
    @BindView(R.id.xtab)
    XTabLayout xtab;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles, passed to MyPagerAdapter in this order alongside the fragments list built in
     * init.
     */
    private String[] strings = new String[]{"通知", "消息", "问答消息", "私信"};
    /**
     * Filled once by init. onMessageReceived reads it by pager position, so indexes 0 to 3 must
     * keep the order the fragments are added.
     */
    List<Fragment> fragments;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messag_index);
        // Must follow setContentView, because binding looks the annotated views up in the content
        // that was just set.
        ButterKnife.bind(this);
        NotificationHelper.getInstance().cancel();
        StatusBarUtil.setColor(MessageIndexActivity.this, getResources().getColor(R.color.white), 0);
        // The light-status-bar flag draws dark status icons, which stay visible on the white bar
        // set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //设置状态栏灰色模式
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        init();

    }

    private void init() {
        fragments = new ArrayList<>();
        MessageOneFragment fragment1 = MessageOneFragment.newInstance();
        MessageNoticeFragment fragment2 = MessageNoticeFragment.newInstance();
        MessageQuestionFragment fragment3 = MessageQuestionFragment.newInstance();
        MessageChatFrament fragment4 = new MessageChatFrament();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        List<String> list = Arrays.asList(strings);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), list, fragments);
        viewpager.setAdapter(adapter);
        // With four pages and a limit of 3, every page is within three of any other page. From
        // page 0, pages 1 to 3 are all kept, so each fragment stays alive once created.
        viewpager.setOffscreenPageLimit(3);
        xtab.setupWithViewPager(viewpager);

    }

    /**
     * Refreshes the current page and the pages next to it by calling onResume directly. For
     * example, on page 1 fragments 0, 1 and 2 reload. On page 3 (the chat tab) nothing is
     * refreshed.
     */
    @Override
    public void onMessageReceived(Message message, int unreadrecenmessage) {
        if (viewpager.getCurrentItem() == 0) {
            fragments.get(0).onResume();
            fragments.get(1).onResume();
        } else if (viewpager.getCurrentItem() == 1) {
            fragments.get(0).onResume();
            fragments.get(1).onResume();
            fragments.get(2).onResume();
        } else if (viewpager.getCurrentItem() == 2) {
            fragments.get(1).onResume();
            fragments.get(2).onResume();
        }
    }
}
