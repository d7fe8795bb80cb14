/*
 * Builds and posts system notifications for incoming Message objects and routes taps on them to
 * MessageReceiver. create must run once with a Context before cancel, since it fills the manager
 * that cancel uses; on Android 8.0 and later it also registers the "message" channel that every
 * notification built here names. sendNotification is static and uses only the Context it is given,
 * so it runs without the singleton but relies on that channel existing.
 */
package com.ixdevia.personal.engine.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixdevia.personal.engine.R;

import java.util.Random;

import models.Message;

public class NotificationHelper {

    private static final String CHANNEL_ID = "message";

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static NotificationHelper INSTANCE;

    private NotificationManager mNotificationManager;

    public static NotificationHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NotificationHelper();
        }
        return INSTANCE;
    }

    public void create(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name literal is the label users see in system settings; the id stays
            // CHANNEL_ID.
            createNotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // Lets the launcher show a badge for notifications posted to this channel.
        channel.setShowBadge(true);
        mNotificationManager.createNotificationChannel(channel);
    }

    public static void sendNotification(Context context, Message message) {
        // The title stays empty for any group id not matched below, and the content defaults to
        // the sub_title.
        String title = "";
        if (context == null || message == null) {
            return;
        }
        String content = message.getSub_title();
        switch (message.getMessage_type_group_id()) {
            // 私信
            case 1:
                title = "私信";
                // Only this case changes the content, prefixing the sender name: sender "A" with
                // sub_title "hi" gives "A:hi".
                content = message.getSender_user_name() + ":" + message.getSub_title();
                break;
            case 1404:
                title = "问答消息";
                break;
            case 1401:
                title = "系统消息";
                break;
            case 1402:
                // Case 1402 takes the message's own title and falls through to default, which only
                // breaks.
                title = message.getTitle();
            default:
                break;

        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true) //自动消失
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent intent = new Intent(context, MessageReceiver.class);
        intent.setAction(MessageReceiver.ACTION_BUTTON);
        // The key "msg" must match the key MessageReceiver reads with getSerializableExtra.
        intent.putExtra("msg", message);
        // A random request code from 0 to 999 keeps most pending intents distinct, so
        // FLAG_UPDATE_CURRENT overwrites an earlier notification's extras only when two codes
        // collide.
        PendingIntent pending = PendingIntent.getBroadcast(context, new Random().nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pending);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The notification id is also random in 0 to 999; posting with an id already on screen
        // replaces that notification.
        notificationManager.notify(new Random().nextInt(1000), mBuilder.build());
    }


    public void cancel() {
        // Requires create to have run first; it removes every notification this app has posted.
        mNotificationManager.cancelAll();
    }
}
