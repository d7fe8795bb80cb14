/*
 * Keeps one process-wide stack of activities and finishes them singly, by class, or all at once.
 * Activities are added through addActivity, and the lookup and kill methods walk the same static
 * stack in insertion order, with index 0 the oldest. Most methods use the stack without a null
 * check, so addActivity must have run at least once before they are called. AppExit finishes
 * everything and ends the process, and setTopBarColor tints the system bars through
 * SystemBarTintManager.
 */
package library;

import activity.BaseActivity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import library.systembar.SystemBarTintManager;

/**
 * activity管理器
 */
public class ActivityHelper {

    /**
     * getInstance creates this lazily with no locking, so it should be reached from one thread
     * such as the main thread.
     */
    private static ActivityHelper mActUtil = null;

    /**
     * Static, so entries are shared by every caller; addActivity appends, so lastElement is the
     * newest.
     */
    private static Stack<AppCompatActivity> mActivityStack;

    private ActivityHelper() {

    }

    /**
     * 获取一个公用管理
     * @return
     */
    public static ActivityHelper getInstance() {
        if(mActUtil == null) {
            mActUtil = new ActivityHelper();
        }
        return mActUtil;
    }

    /**
     * 添加一个activity 到管理中
     * @param activity
     */
    public void addActivity(AppCompatActivity activity) {
        if(mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(activity);
    }

    /**
     * 获取当期栈最后一个
     * @return
     */
    public AppCompatActivity getTopActivity() {
        // Stack.lastElement throws NoSuchElementException when the stack is empty.
        AppCompatActivity activity = mActivityStack.lastElement();
        return activity;
    }

    /**
     * 退出最后一个activity
     */
    public void killTopActivity() {
        AppCompatActivity activity = mActivityStack.lastElement();
        killActivity(activity);
    }

    public void  killActivity(AppCompatActivity appCompatActivity) {
        if(appCompatActivity != null) {
            // The entry is removed before finish, so the stack no longer lists an activity that is
            // closing.
            mActivityStack.remove(appCompatActivity);
            appCompatActivity.finish();
        }
    }

    /**
     * 移除指定activty
     * @param appCompatActivity
     */
    public void killActivity(Class<?> appCompatActivity) {
        if(mActivityStack != null && mActivityStack.size() > 0) {
            // Only the first, oldest match is finished. The break also stops the for-each before
            // it reads the stack again after the removal.
            for (AppCompatActivity activity : mActivityStack) {
                if(activity.getClass().equals(appCompatActivity)) {
                    killActivity(activity);
                    break;
                }
            }
        }
    }

    /**
     * 移除所有activity
     */
    public void killAllActivity() {
        int size = mActivityStack.size();
        for(int i=0;i<size;i++) {
            if(mActivityStack.get(i) != null) {
                mActivityStack.get(i).finish();
            }
        }
        // Every tracked activity is finished first, and then all entries are dropped at once.
        mActivityStack.clear();
    }

    /**
     * 退出所有栈中除去指定activity
     * @param appCompatActivity
     */
    public void killAllActivity(Class<?> appCompatActivity) {
        int size = mActivityStack.size();
        for(int i=0;i<size;i++) {
            // For example, with stack [A, B, A, C] and class A kept, B and C are finished; the
            // reverse pass then removes indexes 3 and 1, leaving [A, A].
            if(mActivityStack.get(i) != null && !mActivityStack.get(i).getClass().equals(appCompatActivity)) {
                mActivityStack.get(i).finish();
            }
        }
        // Drops the finished entries, so only the kept activity stays tracked.
        for(int i=size-1;i>=0;i--) {
            if(mActivityStack.get(i) == null || !mActivityStack.get(i).getClass().equals(appCompatActivity)) {
                mActivityStack.remove(i);
            }
        }
    }

    /**
     * 判断是否存在某个activity,并返回
     *
     * @param pageName
     */
    public AppCompatActivity getActivityByName(String pageName) {

        int size = mActivityStack.size();

        for (int i = 0; i < size; i++) {

            AppCompatActivity activity = mActivityStack.get(i);
            // Compares the fully qualified class name and returns the oldest match, or null.
            if (activity != null
                    && activity.getClass().getName().equals(pageName)) {
                return activity;
            }
        }
        return null;
    }


    /**
     * 关闭activity,保留自己
     * @param appCompatActivity
     */
    public void killAllActivityExceptOne (Class<?> appCompatActivity) {
        int size = mActivityStack.size();
        for(int i=0;i < size; i++) {
            // Unlike killAllActivity(Class), this finishes the others but leaves every entry on
            // the stack.
            if((!mActivityStack.get(i).getClass().equals(appCompatActivity))
                    && mActivityStack.get(i) != null){
                mActivityStack.get(i).finish();
            }
        }
    }

    /**
     * 是否结束
     * @return
     */
    public boolean isKilledActivity(BaseActivity baseActivity) {
        // A null activity counts as killed, as does one that is finishing or already destroyed.
        if (baseActivity == null
                || baseActivity.isFinishing()
                || baseActivity.isDestroyed())
            return true;
        return false;
    }

    /**
     * 栈中是否有这个activity，返回这个指定界面
     *
     * @return
     */
    public BaseActivity getActivity(Class<?> cls) {
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            // Activities that are already finishing are skipped. The cast requires the stored
            // activity to extend BaseActivity.
            if (mActivityStack.get(i) != null && mActivityStack.get(i).getClass().equals(cls) && !mActivityStack.get(i).isFinishing()) {
                return (BaseActivity) mActivityStack.get(i);
            }
        }
        return null;
    }

    /**
     * 返回只含栈中第一个未结束activity的列表，没有则返回null
     *
     * @return
     */
    public List<BaseActivity> getStackActivity() {
        List<BaseActivity> baseActivities = new ArrayList<>();
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            // Returns at the first unfinished entry, so the list holds at most one activity. An
            // empty or all-finishing stack gives null, not an empty list.
            if (mActivityStack.get(i) != null && !mActivityStack.get(i).isFinishing()) {
                baseActivities.add((BaseActivity) mActivityStack.get(i));
                return baseActivities;
            }
        }
        return null;
    }

    /**
     * 退出整个app
     */
    @SuppressLint("MissingPermission")
    public void AppExit(Context context) {
        try {
            // Tracked activities are finished first, then the system is asked to kill this
            // package's background processes. System.exit(0) then ends the process, so no code
            // after it runs; an exception before that point is only printed.
            killAllActivity();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置顶部状态栏颜色
     * @param color
     */
    public void setTopBarColor(int color, AppCompatActivity context) {
        // A new manager is built from this activity on each call and is not kept.
        SystemBarTintManager tintManager = new SystemBarTintManager(context);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        // 设置状态栏颜色
        tintManager.setTintColor(color);
    }
}
