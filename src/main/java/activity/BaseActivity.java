/*
 * Base screen for the app's activities: it sets up the status bar, a loading indicator and an
 * error-report upload on creation, and forwards each lifecycle step to the subclass's presenters.
 * onStop and onStart share a "background" flag kept in shared preferences. onStop sets it when the
 * app has left the foreground, and the next onStart reads it to re-announce the user and notify
 * subclasses that implement OnBecomeActiveListener. It also hides the soft keyboard when a tap
 * lands outside the focused EditText, and clears the access token on an unauthorized HTTP reply.
 */
package activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import api.HttpHelper;

import com.kaopiz.kprogresshud.KProgressHUD;

import configuration.Config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.ActivityHelper;
import library.ConfigHelper;
import library.MessageHelper;
import library.SharedPreferencesHelper;
import library.StringHelper;
import library.systembar.StatusBarHelper;

import models.BaseUser;
import models.Message;

import presenter.BecomeActivePresenter;
import presenter.IPresenter;
import presenter.PermissionPresenter;

public abstract class BaseActivity extends AppCompatActivity implements Serializable,
        HttpHelper.OnHttpHelperListener,
        PermissionPresenter.OnRequestPermissionsListener,
        MessageHelper.OnMessageHelperListener {

    /**
     * Spinner shared with subclasses; it is created here but shown and dismissed elsewhere, and
     * the user can cancel it.
     */
    public KProgressHUD loadProgressHUD;

    private Map<String, Object> logMap;

    /**
     * Set by subclasses in their own onCreate, after super.onCreate, so that it is in place before
     * onStart. Each lifecycle method below forwards to every entry in array order, and null means
     * no presenters.
     */
    protected IPresenter[] presenters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setRootViewFitsSystemWindows(this, true);
        StatusBarHelper.setTranslucentStatus(this);
        // Asks for dark status-bar icons; when the helper reports it could not apply them, a fixed
        // translucent bar color keeps light content readable instead.
        if (!StatusBarHelper.setStatusBarDarkTheme(this, true)) {
            StatusBarHelper.setStatusBarColor(this, 0x55000000);
        }
        ConfigHelper.configActivity(this);
        this.loadProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在加载...")
                .setCancellable(true);

        // Runs for every activity created, so a pending exception log is uploaded as soon as any
        // screen opens.
        this.postLogReson();
    }

    /**
     * Builds a report from the exception text stored under "log_exception" plus device, OS, app
     * and configuration fields, and posts it through HttpHelper. Nothing is sent when that stored
     * text is empty or absent.
     */
    private void postLogReson() {
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getString(this, "log_exception"))) {
            logMap = new HashMap<>();
            logMap.put("environment", Config.environment);
            logMap.put("level", "AndroidException");
            logMap.put("device", Build.MODEL);
            logMap.put("app", this.getPackageName() + " " + StringHelper.getVersionName(this));
            logMap.put("os_version", Build.VERSION.SDK_INT);
            logMap.put("app_name", Config.appName);
            logMap.put("app_key", Config.appKey);

            // The current user id is put on the first line of the stack trace, ahead of the saved
            // exception text.
            logMap.put("stack_trace", BaseUser.getInstance().getUser_id(this) + "\n" +
                    SharedPreferencesHelper.getString(this, "log_exception"));
            logMap.put("message", "");
            HttpHelper.post(this, logMap);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenters != null) {
            for (IPresenter presenter : presenters) {
                Log.d("lifecycle", "presenters onStart");
                presenter.onStart();
            }
        }

        // An empty value is read as "background", so the first start after install goes through
        // the same path as a return from background.
        String background = SharedPreferencesHelper.getString(this, "background");
        Log.d("lifecycle", "backround onStart: " + background);
        if (TextUtils.isEmpty(background) || background.equals("true")) {
            // The user is re-announced only with a non-empty access token, and only then is the
            // flag reset to "false". Without a token the flag keeps its value, so
            // onEnterForeground also fires on the next start.
            if (!TextUtils.isEmpty(BaseUser.getInstance().getAccess_token(this))) {
                Log.d("active", "active");
                BecomeActivePresenter.becomeActive(this);
                SharedPreferencesHelper.setString(this, "background", "false");
            }
            // The foreground callback is optional; only subclasses that implement
            // OnBecomeActiveListener receive it.
            if (OnBecomeActiveListener.class.isAssignableFrom(this.getClass())) {
                ((OnBecomeActiveListener) this).onEnterForeground();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenters != null) {
            for (IPresenter presenter : presenters) {
                presenter.onResume();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (presenters != null) {
            for (IPresenter presenter : presenters) {
                presenter.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenters != null) {
            for (IPresenter presenter : presenters) {
                presenter.onStop();
            }
        }
        // The app counts as backgrounded when its process is not at foreground importance or the
        // screen is off. Moving between two of the app's own activities with the screen on leaves
        // the flag unset.
        if (!(isAppOnForeground() && isInteractive())) {
            SharedPreferencesHelper.setString(this, "background", "true");
            Log.d("lifecycle", "background mode");
            if (OnBecomeActiveListener.class.isAssignableFrom(this.getClass())) {
                ((OnBecomeActiveListener) this).onEnterBackground();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenters != null) {
            for (IPresenter presenter : presenters) {
                presenter.onDestroy();
            }
        }
        ActivityHelper.getInstance().killActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (presenters != null) {
            for (IPresenter presenter : presenters) {
                // The class must match exactly, so a subclass of PermissionPresenter would not be
                // notified here.
                if (presenter.getClass() == PermissionPresenter.class) {
                    ((PermissionPresenter) presenter).fireOnRequestPermissions();
                }
            }
        }
    }

    /**
     * Scans the running processes for one named after this package that has IMPORTANCE_FOREGROUND.
     * Any other state, or no match at all, returns false.
     */
    private boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // The system may return null instead of a list; that case is treated as not in the
        // foreground.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    private boolean isInteractive() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    @Override
    public void onHttpUnAuthorized() {
        // An empty token also makes onStart skip the become-active call until a new token is
        // stored.
        BaseUser.getInstance().setAccess_token("", this);
    }

    @Override
    public void onMessageReceived(Message message, int what) {
        Log.d("message", "base收到消息");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked for hiding the keyboard; every other action goes to the
        // window and then falls back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its box
     * in window coordinates. A null or non-EditText focus returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The right edge is pushed 100000 px past the left edge, so any point to the right of
            // the field's left edge and within its height counts as inside. For example, with
            // left=20 and top=300 on a field 80 high, a tap at (900, 350) keeps the keyboard open.
            int right = left + 100000;
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void OnRequestPermissions(int requestCode, int grantResults, int extra) {
    }

    /**
     * Optional callbacks driven by the shared "background" flag: onEnterBackground from onStop,
     * onEnterForeground from onStart.
     */
    public interface OnBecomeActiveListener {
        void onEnterBackground();

        void onEnterForeground();
    }
}
