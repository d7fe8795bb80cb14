package library;

import activity.BaseActivity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import api.BytesCallback;
import api.HttpHelper;
import api.ListCallback;

import businessLogic.BaseMessageLogic;

import cn.net.ixdevia.R;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import configuration.Config;

import constant.Constant;

import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;
import dbmodels.DBMessage_Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

import models.BaseUser;
import models.Message;

import org.greenrobot.eventbus.EventBus;

public class MessageHelper {

    public interface OnMessageHelperListener {
        void onMessageReceived(Message message, int messageOrigin);
    }


    private static HubConnection connection;
    private static HubProxy mHub;
    private static SignalRFuture<Void> signalRFuture;


    /**
     * Stores an incoming message, updates its conversation list entry and alerts the user. Returns
     * null when the message is skipped or anything throws, and callers read null as "already
     * received".
     */
    public static DBMessage saveDBMessage(Context context, final Message message) {
        try {
            // message type groups 2 and 3 are not stored
            if (message.getMessage_type_group_id() == 2 ||
                    message.getMessage_type_group_id() == 3) {
                return null;
            }
            long message_id = BaseUser.getInstance().getLast_message_id(context);

            // Duplicate check against the last stored message id: an equal id is skipped, a lower
            // id is skipped only if a row with that message_id exists, and a higher id always
            // passes. Messages with message_type_id 0 or less bypass the check.
            if (message.getMessage_type_id() > 0) {
                if (message.getMessage_id() < message_id) {

                    DBMessage dbMessageCache = SQLite.select().from(DBMessage.class).where(DBMessage_Table.message_id.eq(message.getMessage_id())).querySingle();

                    if (dbMessageCache != null) {
                        return null;
                    }
                }else if(message.getMessage_id() == message_id){
                    return null;
                }
            }

            message.setLogin_user_id(BaseUser.getInstance().getUser_id(context));

            if (message.getMessage_type_id() == 1) {
                // For type 1 the target is the other party: the receiver when the logged-in user
                // sent it, otherwise the sender. Outgoing messages keep their own target name and
                // image.
                message.setTarget_user_id(message.getSender_user_id() == BaseUser.getInstance().getUser_id(context) ? message.getReceiver_user_id() : message.getSender_user_id());
                message.setTarget_head_image_path(message.getSender_user_id() == BaseUser.getInstance().getUser_id(context) ? message.getTarget_head_image_path() : message.getSender_head_image_path());
                message.setTarget_user_name(message.getSender_user_id() == BaseUser.getInstance().getUser_id(context) ? message.getTarget_user_name() : message.getSender_user_name());
            }
            String jsonString = new Gson().toJson(message);

            // The Gson round trip copies every field whose JSON name matches from Message into
            // DBMessage.
            final DBMessage dbMessage = new Gson().fromJson(jsonString, DBMessage.class);
            dbMessage.save();

            // The list entry is written before last_message_id moves, so an exception here leaves
            // the id unchanged.
            saveDBMessageList(context, message); // 保存到消息列表

            BaseUser.getInstance().setLast_message_id(context, message.getMessage_id());

            // Downloads run asynchronously; the blobs are filled in after this method has already
            // returned.
            if (!TextUtils.isEmpty(message.getVoice_path())) {
                HttpHelper.downloadFile(Config.fileUri + message.getVoice_path(), new BytesCallback() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        dbMessage.voice_data = new Blob(bytes);
                    }
                });
            }

            if (!TextUtils.isEmpty(message.getPhoto_path())) {
                HttpHelper.downloadFile(Config.fileUri + message.getPhoto_path(), new BytesCallback() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        dbMessage.photo_data = new Blob(bytes);
                    }
                });
            }

            if (!TextUtils.isEmpty(message.getLocation_map_path())) {
                HttpHelper.downloadFile(Config.fileUri + message.getLocation_map_path(), new BytesCallback() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        dbMessage.location_map_data = new Blob(bytes);
                    }
                });
            }

            // Chat types 8 and 6 never trigger sound or vibration.
            if (BaseUser.getInstance().isVoice_alert(context) &&
                    message.getChat_type_id() != 8 &&
                    message.getChat_type_id() != 6
                    ) {
                playVoice(context);
            }

            if (BaseUser.getInstance().isVibrate(context) &&
                    PermissionsHelper.hasPermissions(context, Constant.Permission.VibratePERMISSIONS) &&
                    message.getChat_type_id() != 8 &&
                    message.getChat_type_id() != 6
                    ) {
                playVibrate(context);
            }

            //发送通知广播
            BroadcastHelper.sendBroadcast(context, "ixdevia.message", null);
            // Subscribers receive the stored row, not the incoming Message.
            EventBus.getDefault().post(dbMessage);

            return dbMessage;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("MsgTag", "Exception 异常:" + ex.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Keeps exactly one list row per conversation by deleting the old row and saving a fresh copy
     * of the latest message that carries the previous unread count. Type 1 rows are keyed by
     * target user and other rows by message_type_group_id.
     */
    private static void saveDBMessageList(Context context, Message message) {
        int unreadCount=0;
        if(message.getMessage_type_id()== 1) {
            // 只保留单个消息列表项
            DBMessageList messageList = SQLite.select()
                    .from(DBMessageList.class)
                    .where(DBMessageList_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(context)), DBMessageList_Table.message_type_id.eq(1), DBMessageList_Table.target_user_id.eq(message.getTarget_user_id()))
                    .querySingle();

            if (messageList != null) {
                unreadCount = messageList.unread_count;
                messageList.delete();
            }

            String jsonString = new Gson().toJson(message);
            DBMessageList dbMessageList = new Gson().fromJson(jsonString, DBMessageList.class);

            // An incoming message adds one unless that target's chat is currently open. For
            // example, 3 unread becomes 4. An outgoing message keeps the old count.
            if (message.getSender_user_id() != BaseUser.getInstance().getUser_id(context)) {
                if (message.getTarget_user_id() != BaseUser.getInstance().getChat_target_user_id(context)) {
                    dbMessageList.unread_count = unreadCount + 1;
                }
            } else {
                dbMessageList.unread_count = unreadCount;
            }
            dbMessageList.save();
        }else {

            // 只保留单个消息列表项
            DBMessageList messageList = SQLite.select()
                    .from(DBMessageList.class)
                    .where(DBMessageList_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(context)), DBMessageList_Table.message_type_group_id.eq(message.getMessage_type_group_id()))
                    .querySingle();

            if (messageList != null) {
                unreadCount = messageList.unread_count;
                messageList.delete();
            }

            String jsonString = new Gson().toJson(message);
            DBMessageList dbMessageList = new Gson().fromJson(jsonString, DBMessageList.class);
            // Non-type-1 entries count every message as unread, including ones the user sent.
            dbMessageList.unread_count = unreadCount+1;
            dbMessageList.save();
        }

    }

    /**
     * The connection is static, so only one exists per process. Calls while it is set do nothing
     * until stopReceiveMessage clears it, and this also holds after a failed start.
     */
    public static void startReceiveMessage(final BaseActivity baseActivity) {

        if (Config.hasMessage == true && connection == null) {

            String access_token = BaseUser.getInstance().getAccess_token(baseActivity);

            //连接signalR
            connection = new HubConnection(Config.apiUri, "&app_key=" + Config.appKey + "&device_id=2&access_token=" + StringHelper.toURLEncoded(BaseUser.getInstance().getAccess_token(baseActivity)), true, new Logger() {
                @Override
                public void log(String s, LogLevel logLevel) {
                    Log.d("SignalRLog", "log: " + s);
                }
            });

            mHub = connection.createHubProxy("messaging");

            // The handler is registered after start() but before get(), so messages pushed during
            // the handshake can still reach it.
            signalRFuture = connection.start();

            mHub.on("onReceived", new SubscriptionHandler1<String>() {
                @Override
                public void run(String messageJson) {

                    Message message = new Gson().fromJson(messageJson, Message.class);

                    MessageHelper.ReceiveMessageAsyncTask task = new MessageHelper.ReceiveMessageAsyncTask();
                    // Arguments must stay in this order, message then activity, because
                    // doInBackground casts them by position.
                    task.executeOnExecutor(Executors.newCachedThreadPool(), new Object[]{message, baseActivity});

                    // Origin 1 marks a pushed message. The activity is told immediately, without
                    // waiting for the background save.
                    baseActivity.onMessageReceived(message, 1);

                }
            }, String.class);


            try {
                // Blocks the calling thread until the connection finishes starting. Failures are
                // only logged.
                signalRFuture.get();
                Log.d("MsgTag","signalR 连接正常");
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.d("MsgTag","InterruptedException 异常");
            } catch (ExecutionException e) {
                e.printStackTrace();
                Log.d("MsgTag","ExecutionException 异常");
            }


        }
    }

    /**
     * Clears both statics so that a later startReceiveMessage can connect again.
     */
    public static void stopReceiveMessage(BaseActivity activity) {
        if(connection!=null&&signalRFuture!=null){
            Log.d("MsgTag","关闭长连接");
            connection.stop();
            signalRFuture.cancel();
            connection = null;
            signalRFuture=null;
        }
    }

    /**
     * Pulls messages missed while disconnected and acknowledges them in one request.
     */
    public static void getUnreceivedMessageList(final BaseActivity baseActivity) {

        BaseMessageLogic.api_message_get_unreceived_message_list(baseActivity, new ListCallback<Message>() {
            @Override
            public void onSuccess(List<Message> list) {

                List<Long> messageIds = new ArrayList<>();

                for (Message message : list) {
                    //保存成功后，加入确认列表
                    MessageHelper.saveDBMessage(baseActivity, message);
                    // Every id is acknowledged, including messages that saveDBMessage skipped or
                    // failed to store.
                    messageIds.add(message.getMessage_id());
                    // Origin 0 marks a pulled message.
                    baseActivity.onMessageReceived(message, 0);
                }

                if (messageIds.size() > 0) {
                    Map<String, Object> params = new HashMap<>();
                    // Ids are sent comma-joined, for example "101,102". An empty list sends
                    // nothing.
                    params.put("message_ids", TextUtils.join(",", messageIds)  );
                    BaseMessageLogic.api_message_receive_message(baseActivity, params);
                }

            }
        });

    }

    /**
     * Clears the unread count and marks the messages read. Group 1 is matched by target user as
     * well, and other groups by group only. A missing list row throws inside the try, so nothing
     * is marked read.
     */
    public static void readMessages(BaseActivity activity, DBMessageList messageList) {
        try {
            if (messageList.message_type_group_id == 1) {

                DBMessageList db_messageList = SQLite.select().from(DBMessageList.class)
                        .where(DBMessageList_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(activity)),
                                DBMessageList_Table.target_user_id.eq(messageList.target_user_id),
                                DBMessageList_Table.message_type_group_id.eq(messageList.message_type_group_id))
                        .querySingle();

                db_messageList.unread_count = 0;
                db_messageList.save();

                List<DBMessage> db_messages = SQLite.select().from(DBMessage.class)
                        .where(DBMessage_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(activity)),
                                DBMessage_Table.target_user_id.eq(db_messageList.target_user_id),
                                DBMessage_Table.message_type_group_id.eq(db_messageList.message_type_group_id))
                        .queryList();

                for (DBMessage dbMessage : db_messages) {
                    dbMessage.date_read = true;
                    dbMessage.save();
                }

            } else {

                DBMessageList db_messageList = SQLite.select().from(DBMessageList.class)
                        .where(DBMessageList_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(activity)),
                                DBMessageList_Table.message_type_group_id.eq(messageList.message_type_group_id))
                        .querySingle();

                db_messageList.unread_count = 0;
                db_messageList.save();

                List<DBMessage> db_messages = SQLite.select().from(DBMessage.class)
                        .where(DBMessage_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(activity)),
                                DBMessage_Table.message_type_group_id.eq(db_messageList.message_type_group_id))
                        .queryList();

                for (DBMessage dbMessage : db_messages) {
                    dbMessage.date_read = true;
                    dbMessage.save();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private static void playVoice(Context context) {
        Log.d("MsgTag", "playVoice");
        MediaPlayer mp = MediaPlayer.create(context, R.raw.tap);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp.start();
    }

    private static void playVibrate(Context context) {
        Log.d("MsgTag", "playVibrate");
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 1000 ms.
        vibrator.vibrate(1000);


    }


    private static class ReceiveMessageAsyncTask extends AsyncTask<Object, Void, Long> {

        Message message;
        BaseActivity baseActivity;

        @Override
        protected Long doInBackground(Object... objects) {
            message = (Message) objects[0];
            baseActivity = (BaseActivity) objects[1];
            DBMessage dbMessage = MessageHelper.saveDBMessage(baseActivity, message);

            if (dbMessage == null) {
                // Returning 0 suppresses the acknowledgement, so only newly stored messages are
                // confirmed.
                return 0l; // 防止之前已经接过此消息
            }
            return dbMessage.id;
        }

        @Override
        protected void onPostExecute(Long id) {
            if (id > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("message_ids", message.getMessage_id() + "");
                BaseMessageLogic.api_message_receive_message(baseActivity, params);
            }
        }
    }

    /**
     * Deletes a conversation's messages for the logged-in user and then its list row. Group 1 is
     * limited to one target user.
     */
    public static void deleteDBMessageList(Context context, DBMessageList db) {
        if(db.message_type_group_id != 1){ //非单聊系数据可以直接删除掉
            List<DBMessage> dbMessages=SQLite.select().from(DBMessage.class)
                    .where(DBMessage_Table.message_type_group_id.eq(db.message_type_group_id), DBMessage_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(context))).queryList();
            for(DBMessage dbMessage:dbMessages){
                dbMessage.delete();
            }
            db.delete();
        }else {
            List<DBMessage> dbMessages=SQLite.select().from(DBMessage.class)
                    .where(DBMessage_Table.message_type_group_id.eq(db.message_type_group_id), DBMessage_Table.target_user_id.eq(db.target_user_id),DBMessage_Table.login_user_id.eq(BaseUser.getInstance().getUser_id(context)))
                    .queryList();
            for(DBMessage dbMessage:dbMessages){
                dbMessage.delete();
            }
            db.delete();
        }
    }

    /**
     * Keyset paging by local id, newest first. A lastId of 0 loads the first page. Otherwise pass
     * the smallest id already shown: if a page ends at id 81, the next page returns ids below 81.
     * sender_user_id is matched against login_user_id.
     */
    public static List<DBMessage> getChatItems(int pageSize, long chat_target_user_id, long sender_user_id,long lastId) {
        if(lastId==0){
           return SQLite.select().from(DBMessage.class)
                    .where(DBMessage_Table.target_user_id.eq(chat_target_user_id), DBMessage_Table.login_user_id.eq(sender_user_id)).limit(pageSize).orderBy(DBMessage_Table.id, false).queryList();
        }else {
            return SQLite.select().from(DBMessage.class)
                    .where(DBMessage_Table.target_user_id.eq(chat_target_user_id),
                            DBMessage_Table.login_user_id.eq(sender_user_id),DBMessage_Table.id.lessThan(lastId))
                    .limit(pageSize).orderBy(DBMessage_Table.id, false).queryList();
        }

    }

    /**
     * Looks up by server message_id, not local id, and returns null when there is no match.
     */
    public static DBMessage getMessageById(long message_id) {

       return SQLite.select().from(DBMessage.class)
                .where(DBMessage_Table.message_id.eq(message_id))
                .querySingle();

    }

    public static void saveMessageList(DBMessageList db) {
        List<DBMessageList> newMessageList= SQLite.select().from(DBMessageList.class)
                .where(DBMessage_Table.login_user_id.eq(db.login_user_id),
                        DBMessage_Table.target_user_id.eq(db.target_user_id))
                .queryList();

        if(newMessageList.size()>0){
            FlowManager.getModelAdapter(DBMessageList.class).delete(newMessageList.get(newMessageList.size()-1));

            addMessageList(db);
        }else{
            if(db.unread_count>0) {
                db.unread_count = db.unread_count;
            }
            addMessageList(db);
        }

    }

    private static void addMessageList(DBMessageList db) {
        FlowManager.getModelAdapter(DBMessageList.class).insert(db);
    }

    /**
     * Returns the insert result, or 0 if the insert throws.
     */
    public static long saveSendMessage(DBMessage dbMessage) {
        try{
           return FlowManager.getModelAdapter(DBMessage.class).insert(dbMessage);
        }catch (Exception e){
            return 0l;
        }
    }

    public static void updateMessage(DBMessage item, long dbId) {

        DBMessage dbMessage=SQLite.select().from(DBMessage.class).where(DBMessage_Table.id.eq(dbId)).querySingle();
        if(dbMessage!=null){
            dbMessage.message_status = item.message_status;
            dbMessage.failed = item.failed;
            dbMessage.message_id = item.message_id;
            dbMessage.message_type_id = item.message_type_id;
            dbMessage.message_type_group_id = item.message_type_group_id;
            dbMessage.target_user_name = item.target_user_name;
            dbMessage.target_head_image_path = item.target_head_image_path;
            dbMessage.photo_path=item.photo_path;
            dbMessage.voice_path=item.voice_path;
            // A null zoom_photo_data is stored as an empty Blob.
            dbMessage.zoom_photo_data=item.zoom_photo_data==null?new Blob():item.zoom_photo_data;
            dbMessage.id=item.id;

           dbMessage.update();
        }

    }

    /**
     * Matches by message_type_group_id despite the parameter name. A call with an int first
     * argument resolves to this overload rather than the (long, long) one.
     */
    public static void updateUnReadMessage(int messageTypeId,long user_id) {
        DBMessageList dbMessageList=SQLite.select().from(DBMessageList.class).where(DBMessageList_Table.message_type_group_id.eq(messageTypeId)).and(DBMessageList_Table.login_user_id.eq(user_id)).querySingle();

        if(dbMessageList!=null){
            dbMessageList.unread_count=0;
            dbMessageList.update();
        }

    }

    /**
     * Resets the unread count of the list row for one chat target.
     */
    public static void updateUnReadMessage(long myUserId,long targetUserId) {
        DBMessageList dbMessageList=SQLite.select().from(DBMessageList.class).where(DBMessage_Table.login_user_id.eq(myUserId), DBMessage_Table.target_user_id.eq(targetUserId)).querySingle();

        if(dbMessageList!=null){
            dbMessageList.unread_count=0;
            dbMessageList.update();
        }
    }
}
