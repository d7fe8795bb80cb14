/*
 * Handles the broadcast fired when a message notification is tapped. It finds where the app's
 * package sits in the running task list, then either opens the message screen directly, rebuilds a
 * two-screen stack beneath it, or does nothing. isAppAlive supplies the 0/1/2 code that onReceive
 * switches on, so the two must agree on those values.
 */
package com.ixdevia.personal.engine.notification;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.message.MessageIndexActivity;

import java.util.List;

import models.Message;

public class MessageReceiver extends BroadcastReceiver {
    /**
     * NotificationHelper sets this action on its broadcast intent; onReceive ignores any intent
     * whose action differs.
     */
    public static final String ACTION_BUTTON = "com.notification.intent.action.ButtonClick";


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_BUTTON)) {
            Message msg = (Message) intent.getSerializableExtra("msg");
            // The package name is a literal, so it must match the app's package for codes 1 or 2
            // to come back.
            int taskType = isAppAlive(context, "com.ixdevia.personal.engine");
            switch (taskType) {
                // 应用进程不存在
                case 0:
                    // With no task for the package found, the tap has no effect.
                    break;
                case 1:
                    // 应用在前台运行
                    Intent intentNotification = new Intent(context, MessageIndexActivity.class);
                    // Starting an activity from a receiver's Context, which is not an Activity,
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentNotification);
                    break;
                case 2:
                    // 应用在后台运行
                    Intent intentRoot = new Intent(context, IndexActivity.class);
                    // setFlags replaces any existing flags and addFlags then ORs in NEW_TASK, so
                    // the root intent carries both CLEAR_TOP and NEW_TASK.
                    intentRoot.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentRoot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intentSecond = new Intent(context, MessageIndexActivity.class);
                    // Launching both intents together places the message screen on top of
                    // IndexActivity, so pressing back from it lands on the index screen.
                    context.startActivities(new Intent[]{intentRoot, intentSecond});
                    break;
            }

        }
    }

    public static int isAppAlive(Context context, String packageName) {
        // 获取Activity管理器
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取任务列表
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(20);
        // The isEmpty check guards get(0); task 0 is the foreground one, so a match there returns
        // 1.
        if (!taskList.isEmpty() && taskList.get(0).topActivity.getPackageName().equals(packageName)) {
            // 应用在前台存活
            return 1;
        }
        // Task 0 was already ruled out, so a match here is in a later task: a package task at
        // position 3 of 5 yields 2, and no match anywhere yields 0.
        for (ActivityManager.RunningTaskInfo process : taskList) {
            if (process.topActivity.getPackageName().equals(packageName)) {
                // 应用在后台存活
                return 2;
            }
        }
        // 进程不存在
        return 0;
    }
}
