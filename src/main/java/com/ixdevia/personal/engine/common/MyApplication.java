package com.ixdevia.personal.engine.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.room.Room;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.dao.AppDatabase;
import com.ixdevia.personal.engine.data.localdata.RegionLocalData;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

import library.ConfigHelper;
import library.SharedPreferencesHelper;

/**
 * The application singleton: holds the session (token, user), the open screens, the category and
 * user-centre caches and the Room database, and sets up the base library at start.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    private String token;
    private User user;
    private List<CategoryItem> categoryItemList;
    private UserCenterInfo centerInfo;
    private AppDatabase appDatabase;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The base library's Constant and FileConfig read these two when they load, so they go
        // first.
        configuration.Config.appPackageName = getPackageName();
        configuration.Config.appKey = "engine";
        configuration.Config.appName = getString(R.string.app_name);
        configuration.Config.environment = constant.Constant.Environment.Debug;
        configuration.Config.apiAnonymousToken = Config.SOURCETOKEN;
        configuration.Config.fileAnonymousToken = Config.SOURCETOKEN;
        configuration.Config.logAnonymousToken = Config.SOURCETOKEN;
        configuration.Config.ossImageUploadBuckName = Config.ossImageUploadBuckName;
        configuration.Config.ossVideoUploadBuckName = Config.ossImageUploadBuckName;
        configuration.Config.hasMessage = true;
        // Where view.DownloadDialog saves a newer version of the app.
        configuration.Config.downloadSaveDir = configuration.FileConfig.DIR_UPDATE;
        configuration.Config.downloadSaveDirPath = configuration.FileConfig.DIR_UPDATE + "/engine.apk";
        Config.setApiUri(System.getProperty("engine.server", Config.apiUri));

        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "engine.db")
                .allowMainThreadQueries()
                .build();
        ConfigHelper.configApplication(this);
        // A crash's stack trace is kept under Constant.错误日志 for the next start's first screen
        // (BaseActivity) to post; the crash then goes on to the handler that was there before.
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            SharedPreferencesHelper.setString(this, constant.Constant.错误日志, Log.getStackTraceString(e));
            if (crash != null) crash.uncaughtException(thread, e);
        });
        NotificationHelper.getInstance().create(this);
        RegionLocalData.getInstance().insertRegions(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<CategoryItem> getCategoryItemList() {
        return categoryItemList;
    }

    public void setCategoryItemList(List<CategoryItem> categoryItemList) {
        this.categoryItemList = categoryItemList;
    }

    public UserCenterInfo getCenterInfo() {
        return centerInfo;
    }

    public void setCenterInfo(UserCenterInfo centerInfo) {
        this.centerInfo = centerInfo;
    }

    /**
     * Records an open screen so closeActivity and exit can finish it later.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every recorded screen of the given class name.
     */
    public void closeActivity(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /**
     * Finishes every recorded screen.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
