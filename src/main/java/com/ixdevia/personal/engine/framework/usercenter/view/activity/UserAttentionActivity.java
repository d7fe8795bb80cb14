package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.AttentionPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserAttentionFragment;

/**
 * Hosts UserAttentionFragment. The "type" extra picks the list that AttentionPresenter loads from
 * user/get_user_friends/{type}: the users I follow or my fans.
 */
public class UserAttentionActivity extends BaseActivity {
    /**
     * Values for the "type" extra; the presenter receives the raw number, not these names.
     */
    public static final int TYPE_ATTENTION = 1;
    public static final int TYPE_FANS = 2;
    AttentionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        int type = getIntent().getIntExtra("type", TYPE_ATTENTION);
        // Only 2 gives the fans title. Any other value, such as 3, shows the following title but
        // still reaches the presenter as 3.
        setTitle(type == TYPE_FANS ? "我的粉丝" : "我的关注");
        MyApplication.getInstance().addActivity(this);
        // Reuses a fragment restored after recreation instead of adding a second one to
        // contentFrame.
        UserAttentionFragment fragment = (UserAttentionFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = UserAttentionFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // The third argument hands the same type that chose the title to the presenter.
        presenter = new AttentionPresenter(fragment,
                UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()), type);
    }
}
