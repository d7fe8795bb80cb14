/*
 * Hosts the reminder settings screen. onCreate inflates the shared main layout and puts a
 * MessageNoticeFragment into contentFrame unless one survived recreation. It then connects that
 * fragment to a MessageSettingPresenter backed by the Retrofit user repository.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.MessageSettingPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.MessageNoticeFragment;

/**
 * Hosts the user-centre MessageNoticeFragment: the SMS and email reminder settings.
 */
public class MessageSettingActivity extends BaseActivity {
    /**
     * Assigned once in onCreate; holding it in a field keeps the presenter reachable for as long
     * as the activity lives.
     */
    MessageSettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("消息提醒");
        MyApplication.getInstance().addActivity(this);
        // A fragment restored after recreation is reused instead of adding a second one.
        MessageNoticeFragment fragment = (MessageNoticeFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = MessageNoticeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // This must run after the find-or-add step, so the presenter is bound to the fragment that
        // is really on screen.
        presenter = new MessageSettingPresenter(fragment, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));
    }
}
