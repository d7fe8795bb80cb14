/*
 * Start screen that shows the app version, records the screen size and decides how the user enters
 * the app. A saved token, together with a local user record for the saved id, restores that user.
 * Otherwise a guest token is requested through AppStartPresenter, which calls guestLoginSuccess
 * when registration succeeds. Both paths open IndexActivity after a 3000 ms delay posted on one
 * Handler, and onDestroy removes those posts.
 */
package com.ixdevia.personal.engine.framework.appstart;

import activity.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.utils.UserHelp;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.localdata.UserData;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;
import com.ixdevia.personal.engine.framework.index.IndexActivity;

import library.StringHelper;

public class AppStartActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Assigned in initPessmion before the guest request starts, so it is ready when
     * guestLoginSuccess writes to it.
     */
    SharedPreferences sharedPreferences;
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appstart);
        ButterKnife.bind(this);
        tvVersion.setText("V" + StringHelper.getVersionName(this));

        // Runs before initPessmion, so Constant.width and Constant.height are filled before
        // IndexActivity can open.
        getWidth();
        initPessmion();
    }

    @SuppressLint("CheckResult")
    private void initPessmion() {
        sharedPreferences = getSharedPreferences("login_msg", MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // 0 means no id was saved. The local lookup is then skipped and ext stays null.
        int userid = sharedPreferences.getInt("userId", 0);
        UserExt ext = null;
        if (userid != 0)
            ext = UserData.getInstance().getUserById(userid);
        // The restore path needs both the token and the local user record; if either is missing,
        // the code falls back to guest registration.
        if (!token.equals("") && ext != null) {

            MyApplication.getInstance().setToken(token);
            User user = new User();
            user.setAccess_token(token);
            user.setUser_id(userid);
            user.setExt(ext);
            // UserHelp.initUsers runs only when the stored user has a mobile number, while the
            // user is set on MyApplication in both cases.
            if (!StringUtil.NullOrKong(ext.getMobile()))
                UserHelp.initUsers(user, this);
            MyApplication.getInstance().setUser(user);
            handler.postDelayed(() -> {
                startActivity(new Intent(AppStartActivity.this, IndexActivity.class));
                finish();
            }, 3000);
        } else {

            // Config.SOURCETOKEN stays the app token unless the presenter replaces it with the
            // token it receives.
            MyApplication.getInstance().setToken(Config.SOURCETOKEN);
            AppStartPresenter presenter = new AppStartPresenter(this, UserRepositity.getInstance(RetrofitHelper.getInstance(this).getUserData()));

            presenter.subRegisterQuest();
        }

    }

    private void getWidth() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Constant.width = dm.widthPixels;
        Constant.height = dm.heightPixels;
    }


   /**
    * Called by AppStartPresenter after a successful guest registration. Saving the token and
    * userId lets a later launch take the restore path, provided UserData then finds that id.
    */
   public void guestLoginSuccess(String token,int userid) {
        sharedPreferences.edit().putString("token", token).apply();
       sharedPreferences.edit().putInt("userId",userid).apply();
        handler.postDelayed(() -> {
            startActivity(new Intent(AppStartActivity.this, IndexActivity.class));
            finish();
        }, 3000);
    }

    @Override
    public void onDestroy() {
        // Clears both delayed navigation posts, so a screen closed early does not open
        // IndexActivity later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
