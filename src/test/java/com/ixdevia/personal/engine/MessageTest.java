/*
 * Robolectric tests of messaging for user 1 with user 3 against the stub server. Received messages
 * land in the DBFlow tables DBMessage and DBMessageList through MessageHelper. The tests read
 * those rows, the server's store and recorded calls, and the views. User 3's side goes straight to
 * the server over OkHttp through sendAs, login, post, get and call, not through the app. @Before
 * clears the static hub connection and sets the storage state, and @After tears down any chat that
 * openChatWithLiHua opened.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.message.ChatActivity;
import com.ixdevia.personal.engine.framework.message.MessageIndexActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.fragment.UserCenterFragment;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import activity.BaseImgViewerActivity;
import activity.BasePhotoAlbumActivity;
import activity.BaseSpaceImageDetailActivity;
import configuration.FileConfig;
import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;
import dbmodels.DBMessage_Table;
import library.FileHelper;
import library.MessageHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Store;

/** Receiving messages, the message centre and private chat, as 张明 (user 1) with 李华 (user 3). */
public class MessageTest extends AppTest {

    /**
     * Set only by openChatWithLiHua; stays null when a test opened no chat through it.
     */
    private ActivityController<ChatActivity> openChat;

    @Before
    public void newProcess() {
        // The hub connection lives in a static, as long as the app's process: each test is a new start.
        MessageHelper.stopReceiveMessage(null);
        // The device's storage is mounted (the record button needs it) and stays where the app's folders
        // were fixed at its start (FileConfig, read by the camera's FileProvider).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // getParent makes APP_PATH's parent the storage root, so the app's folders fall under it
        // again.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FileConfig.APP_PATH).getParent());
    }

    @After
    public void endProcess() {
        // An open chat takes every stored message of its partner (EventBus): close it with its test.
        if (openChat != null) openChat.pause().stop().destroy();
    }

    @Test
    public void aMessageFromAnotherUserArrivesIsNotifiedAndItsTapOpensTheMessageCentre() throws Exception {
        start(IndexActivity.class, loginPerson());
        // Message 4 arrives from the unreceived list fetched at login.
        waitUntil("the unreceived messages", () -> MessageHelper.getMessageById(4) != null);
        // Each message is marked received on the server once the app has sent its receipts.
        waitUntil("their receipts", () -> serverList("messages").stream().allMatch(m -> m.get("date_received").getAsBoolean()));

        // User 3 signs in and sends the text straight to the server, as another device would.
        JsonObject sent = sendAs("13800000003", "message/send_text", "{\"receiver_user_id\":\"1\",\"text\":\"明天的会议改到下午三点。\"}");
        long id = sent.get("message_id").getAsLong();
        // There is still only one fetch of the unreceived list, so the new message came by push.
        assertEquals(1, count("GET /message/get_unreceived_message_list"));
        waitUntil("the pushed message", () -> MessageHelper.getMessageById(id) != null);
        DBMessage stored = MessageHelper.getMessageById(id);
        assertEquals("明天的会议改到下午三点。", stored.sub_title);
        // target_user_id holds the conversation partner, here the sender, user 3.
        assertEquals(3, stored.target_user_id);
        waitUntil("its receipt", () -> server.store.find("messages", "message_id", (int) id).get("date_received").getAsBoolean());

        Context app = RuntimeEnvironment.getApplication();
        // The notification text is "sender:text"; get() fails the test if no notification matches.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream()
                .filter(n -> "李华:明天的会议改到下午三点。".equals(n.extras.getString(Notification.EXTRA_TEXT)))
                .findFirst().get();
        assertEquals("私信", notification.extras.getString(Notification.EXTRA_TITLE));

        // A task whose top activity is IndexActivity is set as running before the tap. With it,
        // the notification's intent leads to MessageIndexActivity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, IndexActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        notification.contentIntent.send();
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageIndexActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theMessageCentreShowsTheStoredMessagesByGroupAndTheUnreadCountFollows() throws Exception {
        // Built through a controller so the shell can be paused and resumed around the message
        // centre.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, loginPerson()).setup();
        IndexActivity index = controller.get();
        View centre = userCentre(index);
        // Four unread messages come from the login fetch.
        waitUntil("the unread count", () -> "4".equals(((TextView) centre.findViewById(R.id.tv_unread)).getText().toString()));
        waitUntil("the receipts", () -> serverList("messages").stream().allMatch(m -> m.get("date_received").getAsBoolean()));

        centre.findViewById(R.id.rel_03).performClick();
        Intent open = nextStarted(index);
        // Paused while the centre is open; resuming it later makes the shell show the new count.
        controller.pause();
        MessageIndexActivity messages = start(MessageIndexActivity.class, open);
        assertTrue(shows(messages, "会员资料审核通过"));
        assertTrue(shows(messages, "高温合金的疲劳寿命预测"));
        assertTrue(shows(messages, "李华:回答了你的问题：锂电池低温性能如何改善？"));
        assertTrue(shows(messages, "张老师您好，想请教铝合金热处理的问题。"));
        // Groups 1401, 1402 and 1404 read as 0 once the centre is shown. Group 1, the private
        // messages, keeps its one unread message until its conversation opens.
        for (int group : new int[]{1401, 1402, 1404}) {
            assertEquals(0, unread(group));
        }
        assertEquals(1, unread(1));

        messages.finish();
        controller.resume();
        idle();
        // The badge follows the stored counts: only the private message is left.
        assertEquals("1", ((TextView) centre.findViewById(R.id.tv_unread)).getText().toString());
    }

    @Test
    public void aChatFromTheConversationListSendsTextAFaceAndAnAlbumPhotoThatOpensFullSize() throws Exception {
        ChatActivity chat = openChatWithLiHua();
        assertTrue(shows(chat, "李华"));
        assertTrue(shows(chat, "张老师您好，想请教铝合金热处理的问题。"));

        ((EditText) chat.findViewById(R.id.ed_content)).setText("周三下午有空，欢迎来实验室。");
        chat.findViewById(R.id.tv_sendmsg).performClick();
        // In sentTo, chat type 1 is text here, 2 is voice and 3 is photo, as the later calls use
        // them.
        waitUntil("the text sent", () -> sentTo(3, 1) != null);
        assertEquals("周三下午有空，欢迎来实验室。", str(sentTo(3, 1), "sub_title"));
        assertTrue(shows(chat, "周三下午有空，欢迎来实验室。"));

        // A face from the emoji asset goes into the input as its text and shows as its image in the chat.
        chat.findViewById(R.id.iv_expression).performClick();
        idle();
        GridView faces = chat.findViewById(R.id.face_pager).findViewById(R.id.gridview);
        // The first face puts its bracketed name into the input.
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        assertEquals("[微笑]", ((EditText) chat.findViewById(R.id.ed_content)).getText().toString());
        chat.findViewById(R.id.tv_sendmsg).performClick();
        waitUntil("the face sent", () -> "[微笑]".equals(str(sentTo(3, 1), "sub_title")));
        ListView rows = chat.findViewById(R.id.chat_listview);
        TextView face = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.msgtext);
        // The sent face shows as exactly one ImageSpan in the last row.
        assertEquals(1, ((Spanned) face.getText()).getSpans(0, face.length(), ImageSpan.class).length);
        // The face panel's delete key removes a typed "]" that closes no face as one character.
        EditText input = chat.findViewById(R.id.ed_content);
        input.setText("好]");
        input.setSelection(2);
        // The last grid item is the delete key. With the cursor after a "]" that has no "[" before
        // it, only one character goes.
        faces.performItemClick(faces.getChildAt(faces.getCount() - 1), faces.getCount() - 1, 0);
        assertEquals("好", input.getText().toString());
        input.setText("");

        // Written into the folder that the Pictures provider lists.
        File picture = picture("lab.png");
        // Registered under the authority media, the one MediaStore URIs use, so the album's query
        // reaches Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_add).performClick();
        // Lets the add panel open before its 相册 label is tapped.
        idleFor(100);
        tapText(chat.getWindow().getDecorView(), "相册");
        Intent pick = nextStarted(chat);
        BasePhotoAlbumActivity album = start(BasePhotoAlbumActivity.class, pick);
        // One folder named pictures, holding one image.
        waitUntil("the album", () -> shows(album, "pictures（1张）"));
        ((GridView) album.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.id_item_image).performClick();
        // One picked, out of at most nine.
        assertTrue(shows(album, "完成(1/9)"));
        album.findViewById(R.id.ixdevia_right_textview).performClick();
        assertEquals(picture.getPath(), shadowOf(album).getResultIntent().getStringArrayListExtra("image_folder").get(0));
        // The album's result is handed to the chat as the answer to the pick it started.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // Waits for a local photo row with message_status 1, the sent state.
        waitUntil("the photo sent", () -> SQLite.select().from(DBMessage.class)
                .where(DBMessage_Table.chat_type_id.eq(3), DBMessage_Table.message_status.eq(1)).querySingle() != null);
        String path = str(sentTo(3, 3), "photo_path");
        // The server's file key is the path without its /files/ prefix.
        assertTrue(server.store.files.containsKey(path.substring("/files/".length())));
        assertTrue(Store.num(sentTo(3, 3), "photo_size") > 0);

        ListView list = chat.findViewById(R.id.chat_listview);
        View image = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.msg_image);
        image.performClick();
        Intent full = nextStarted(chat);
        // The full-size viewer gets the server path, which it then fetches.
        assertEquals(path, full.getStringExtra("server_url"));
        start(BaseSpaceImageDetailActivity.class, full);
        waitUntil("the picture fetched", () -> server.calls.contains("GET " + path));

        // Seen from user 3's side, the three messages this test sent are unreceived: the text, the
        // face and the photo.
        JsonObject unreceived = get("message/get_unreceived_message_list", login("13800000003"));
        assertEquals(3, unreceived.getAsJsonArray("data").size());
    }

    @Test
    public void aHeldVoiceClipAndACameraPhotoAreUploadedAndSent() throws Exception {
        ChatActivity chat = openChatWithLiHua();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Switches the input to the hold-to-talk button.
        chat.findViewById(R.id.iv_voice).performClick();
        byte[] clip = "clip from the microphone".getBytes();
        // Held for 1500 ms, with clip as the recorded bytes.
        hold(chat.findViewById(R.id.down_talk), 1500, clip);
        waitUntil("the voice sent", () -> sentTo(3, 2) != null);
        // The recorded length is at least one second.
        int seconds = Store.num(sentTo(3, 2), "voice_length");
        assertTrue(seconds >= 1);
        // The uploaded voice file holds exactly the recorded bytes.
        assertArrayEquals(clip, server.store.files.get(str(sentTo(3, 2), "voice_path").substring("/files/".length())));
        // The length shows as the seconds followed by two single quotes.
        waitUntil("the voice shown as sent", () -> shows(chat, seconds + "''"));

        chat.findViewById(R.id.iv_add).performClick();
        idleFor(100);
        tapText(chat.getWindow().getDecorView(), "拍照");
        Intent camera = nextStarted(chat);
        // The camera intent names where to write, and the test writes a PNG there as the camera
        // would.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = chat.getContentResolver().openOutputStream(output)) {
            out.write(FileHelper.getBytes(picture("shot.png").getPath()));
        }
        // Data is null because the photo sits at EXTRA_OUTPUT; the chat then opens a preview.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        Intent preview = nextStarted(chat);
        BaseImgViewerActivity viewer = start(BaseImgViewerActivity.class, preview);
        // Confirming the preview returns the picture; that result goes back to the chat, which
        // sends it.
        viewer.findViewById(R.id.ixdevia_right_textview).performClick();
        shadowOf(chat).receiveResult(preview, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        waitUntil("the camera photo sent", () -> sentTo(3, 3) != null);
        assertTrue(server.store.files.containsKey(str(sentTo(3, 3), "photo_path").substring("/files/".length())));
    }

    @Test
    public void openingAConversationMarksItReadAndALongPressDeletesItLocally() throws Exception {
        IndexActivity index = start(IndexActivity.class, loginPerson());
        waitUntil("the private message", () -> MessageHelper.getMessageById(4) != null);
        userCentre(index).findViewById(R.id.rel_03).performClick();
        MessageIndexActivity messages = start(MessageIndexActivity.class, nextStarted(index));
        ListView conversations = messages.findViewById(R.id.listview);
        View row = conversations.getChildAt(0);
        // The conversation row shows one unread message.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
        row.findViewById(R.id.item_message_list).performClick();
        // Opening the conversation clears the group count and marks message 4 read.
        assertEquals(0, unread(1));
        assertTrue(MessageHelper.getMessageById(4).date_read);
        assertEquals(ChatActivity.class.getName(), nextStarted(messages).getComponent().getClassName());

        // A long press asks before deleting the whole group.
        row.findViewById(R.id.item_message_list).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("你确定要删除该组记录吗?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(null, MessageHelper.getMessageById(4));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.rl_no_data).getVisibility());
        // The delete is local only: the server still holds message 4.
        assertTrue(server.store.find("messages", "message_id", 4) != null);
    }

    @Test
    public void theChatsChecksSendNothingAndARefusedMessageIsMarkedFailed() throws Exception {
        ChatActivity chat = openChatWithLiHua();
        ((EditText) chat.findViewById(R.id.ed_content)).setText("   ");
        chat.findViewById(R.id.tv_sendmsg).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入内容"));
        assertFalse(server.calls.contains("POST /message/send_text"));

        // With user 3 removed from the server, the send is refused.
        server.store.remove("users", u -> Store.num(u, "user_id") == 3);
        ((EditText) chat.findViewById(R.id.ed_content)).setText("收到请回复。");
        chat.findViewById(R.id.tv_sendmsg).performClick();
        waitUntil("the refusal", () -> failed("收到请回复。"));
        ListView list = chat.findViewById(R.id.chat_listview);
        // The failed row shows its fail icon, and nothing is stored on the server for user 3.
        assertEquals(View.VISIBLE, list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_message_fail).getVisibility());
        assertEquals(null, sentTo(3, 1));

        chat.findViewById(R.id.iv_voice).performClick();
        // Without RECORD_AUDIO, the long press only asks for the microphone.
        chat.findViewById(R.id.down_talk).performLongClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请打开麦克风权限"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A 0 ms hold is too short, so there is no upload and no voice request.
        hold(chat.findViewById(R.id.down_talk), 0, new byte[1]);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("录音时间过短"));
        assertFalse(server.calls.stream().anyMatch(c -> c.contains("/message/send_voice") || c.contains("/file/upload")));

        // A long enough clip is sent, but user 3 is still gone, so it is stored as failed.
        hold(chat.findViewById(R.id.down_talk), 1500, "clip".getBytes());
        waitUntil("the voice refused", () -> {
            DBMessage row = SQLite.select().from(DBMessage.class).where(DBMessage_Table.chat_type_id.eq(2)).querySingle();
            return row != null && row.failed && row.message_status == 0;
        });
    }

    /**
     * A failed send has failed set and message_status 0, where a sent one has 1. querySingle gives
     * the first matching row, or null.
     */
    private static boolean failed(String text) {
        DBMessage row = SQLite.select().from(DBMessage.class).where(DBMessage_Table.sub_title.eq(text)).querySingle();
        return row != null && row.failed && row.message_status == 0;
    }

    /** Logs in as 张明 and opens the conversation with 李华 from the message centre's private messages. */
    private ChatActivity openChatWithLiHua() throws Exception {
        IndexActivity index = start(IndexActivity.class, loginPerson());
        waitUntil("the private message", () -> MessageHelper.getMessageById(4) != null);
        userCentre(index).findViewById(R.id.rel_03).performClick();
        MessageIndexActivity messages = start(MessageIndexActivity.class, nextStarted(index));
        ListView conversations = messages.findViewById(R.id.listview);
        // The conversation with user 3 is the first row.
        conversations.getChildAt(0).findViewById(R.id.item_message_list).performClick();
        // Kept in openChat so @After can pause, stop and destroy it.
        openChat = Robolectric.buildActivity(ChatActivity.class, nextStarted(messages)).setup();
        idle();
        return openChat.get();
    }

    /**
     * The view of the first UserCenterFragment in the shell; get() throws if none is attached.
     */
    private static View userCentre(IndexActivity index) {
        return index.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserCenterFragment).findFirst().get().getView();
    }

    /** The last message the server holds from 张明 to that user with that chat type. */
    private JsonObject sentTo(int receiver, int chatType) {
        // Filters the server's messages by sender 1, the receiver and the chat type. Takes the
        // last of that list, or null when none match.
        List<JsonObject> sent = server.store.where("messages", m -> Store.num(m, "sender_user_id") == 1
                && Store.num(m, "receiver_user_id") == receiver && Store.num(m, "chat_type_id") == chatType);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /**
     * Expects a DBMessageList row for the group; with none, reading unread_count throws.
     */
    private static int unread(int group) {
        DBMessageList row = SQLite.select().from(DBMessageList.class)
                .where(DBMessageList_Table.message_type_group_id.eq(group)).querySingle();
        return row.unread_count;
    }

    /** A picture as the camera would leave it, in the device's pictures folder. */
    private static File picture(String name) throws Exception {
        // The same folder Pictures lists; the file is a 320x240 PNG filled with one colour.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pictures");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The device's picture store: the pictures folder's files as MediaStore rows. */
    public static class Pictures extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers with one DATA column and one row per file in the pictures
            // folder. Projection, selection and order are ignored, and a missing folder gives an
            // empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            File[] files = new File(getContext().getExternalFilesDir(null), "pictures").listFiles();
            for (File file : files == null ? new File[0] : files) cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the write methods below do nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Signs in as another user through the server and posts JSON as that user; returns the reply's data. */
    private JsonObject sendAs(String mobile, String path, String json) throws Exception {
        return post(path, json, login(mobile)).getAsJsonObject("data");
    }

    private String login(String mobile) throws Exception {
        // Every user signed in this way uses password 123456 and user type 1.
        return post("account/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\",\"user_type_id\":1}", "")
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        // The token is sent as the raw Authorization header; login sends it empty.
        return call(new Request.Builder().url(server.url() + "/" + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build());
    }

    private JsonObject get(String path, String token) throws Exception {
        return call(new Request.Builder().url(server.url() + "/" + path).header("Authorization", token).build());
    }

    private static JsonObject call(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // The reply's code must be 10000, and the whole reply is the failure message.
            // try-with-resources closes the response.
            assertEquals(reply.toString(), 10000, reply.get("code").getAsInt());
            return reply;
        }
    }
}
