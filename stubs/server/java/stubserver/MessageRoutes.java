package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Messages and the SignalR hub. A message is a record of "messages" (id message_id) with
 * the fields of the base library's models.Message: sender and receiver, target (the receiver, as the
 * sender sees it), message_type_id (1 private message, 2-9 notices), message_type_group_id (1 private,
 * 1401 notices, 1402 messages, 1404 Q&A messages), chat_type_id (1 text, 2 voice, 3 photo,
 * 4 location), title, sub_title, paths, date_created ("yyyy-MM-dd HH:mm") and the receiver's
 * date_received / date_read flags.
 * The hub speaks the long-polling protocol of the SignalR client stand-in (HubConnection): connect
 * with the caller's access_token, then each poll waits up to 20 s and answers the "onReceived" events
 * of the messages added for that user since the connection's last answer, whoever added them.
 */
class MessageRoutes {

    static final long POLL_MS = 20_000;

    /** A hub connection: its user and the last message id it was given. */
    static class Connection {
        final int userId;
        int seen;

        Connection(int userId, int seen) {
            this.userId = userId;
            this.seen = seen;
        }
    }

    static void register(StubServer s) {
        Store store = s.store;
        Map<String, Connection> connections = new ConcurrentHashMap<>();

        s.get("message/get_unreceived_message_list", c -> {
            int me = num(c.login(), "user_id");
            return store.where("messages", m -> num(m, "receiver_user_id") == me
                    && !(m.has("date_received") && m.get("date_received").getAsBoolean()));
        });

        // message_ids: the received ids, comma-separated.
        s.on("PATCH", "message/receive_message", c -> {
            int me = num(c.login(), "user_id");
            for (String id : c.str("message_ids").split(",")) {
                JsonObject m = id.trim().isEmpty() ? null : store.find("messages", "message_id", Integer.parseInt(id.trim()));
                if (m != null && num(m, "receiver_user_id") == me) m.addProperty("date_received", true);
            }
            return null;
        });

        s.post("message/send_text", c -> {
            if (c.str("text").trim().isEmpty()) throw new StubServer.Fail("请输入内容");
            return send(store, c, 1, c.str("text"));
        });
        s.post("message/send_photo", c -> {
            JsonObject m = send(store, c, 3, "[图片]");
            m.addProperty("photo_path", c.str("path"));
            m.addProperty("photo_size", c.integer("photo_size", 0));
            return m;
        });
        s.post("message/send_voice", c -> {
            JsonObject m = send(store, c, 2, "[语音]");
            m.addProperty("voice_path", c.str("path"));
            m.addProperty("voice_length", c.integer("voice_length", 0));
            return m;
        });
        s.post("message/send_location", c -> {
            JsonObject m = send(store, c, 4, "[位置]");
            m.addProperty("location_map_path", c.str("path"));
            m.addProperty("location_latitude", c.str("latitude"));
            m.addProperty("location_longitude", c.str("longitude"));
            m.addProperty("location_address", c.str("location"));
            return m;
        });

        // The chat's pictures (with the caller's token) and voice clips (with the anonymous file token),
        // multipart field "file"; the path answered is served under Config.fileUri.
        s.post("file/upload_image", c -> {
            c.login();
            return upload(store, c, "jpg");
        });
        s.post("file/upload_voice", c -> upload(store, c, "m4a"));

        s.post("signalr/connect", c -> {
            JsonObject user = store.userByToken(c.param("access_token"));
            if (user == null) return new StubServer.Raw(401, "text/plain", new byte[0]);
            int last = 0;
            for (JsonObject m : store.list("messages")) last = Math.max(last, num(m, "message_id"));
            String id = Store.newToken();
            connections.put(id, new Connection(num(user, "user_id"), last));
            JsonObject answer = new JsonObject();
            answer.addProperty("connectionId", id);
            return StubServer.Raw.json(answer);
        });

        // Waits on the store's monitor, which lets the other requests run meanwhile.
        s.get("signalr/poll", c -> {
            Connection conn = connections.get(c.str("connectionId"));
            if (conn == null) return new StubServer.Raw(404, "text/plain", new byte[0]);
            long end = System.currentTimeMillis() + POLL_MS;
            JsonArray events = new JsonArray();
            while (events.size() == 0 && connections.containsKey(c.str("connectionId"))) {
                for (JsonObject m : store.list("messages")) {
                    if (num(m, "receiver_user_id") != conn.userId || num(m, "message_id") <= conn.seen) continue;
                    conn.seen = num(m, "message_id");
                    JsonObject event = new JsonObject();
                    event.addProperty("hub", "messaging");
                    event.addProperty("method", "onReceived");
                    JsonArray args = new JsonArray();
                    args.add(m);
                    event.add("args", args);
                    events.add(event);
                }
                long left = end - System.currentTimeMillis();
                if (events.size() > 0 || left <= 0) break;
                store.wait(Math.min(left, 200));
            }
            return StubServer.Raw.json(events);
        });

        s.post("signalr/disconnect", c -> {
            connections.remove(c.str("connectionId"));
            store.notifyAll();
            return StubServer.Raw.json(new JsonObject());
        });
    }

    /** Adds a private message of the caller to receiver_user_id and wakes the waiting polls. */
    static JsonObject send(Store store, StubServer.Call c, int chatType, String subTitle) {
        JsonObject me = c.login();
        JsonObject to = store.userById(c.integer("receiver_user_id", 0));
        if (to == null) throw new StubServer.Fail("收信用户不存在");
        JsonObject m = new JsonObject();
        m.addProperty("message_type_id", 1);
        m.addProperty("message_type_group_id", 1);
        m.addProperty("chat_type_id", chatType);
        m.addProperty("sender_user_id", num(me, "user_id"));
        m.addProperty("sender_user_name", str(me, "user_name"));
        m.addProperty("sender_head_image_path", str(me, "head_image_path"));
        m.addProperty("receiver_user_id", num(to, "user_id"));
        m.addProperty("target_user_id", num(to, "user_id"));
        m.addProperty("target_user_name", str(to, "user_name"));
        m.addProperty("target_head_image_path", str(to, "head_image_path"));
        m.addProperty("title", str(me, "user_name"));
        m.addProperty("sub_title", subTitle);
        m.addProperty("date_created", AccountRoutes.now());
        m.addProperty("date_received", false);
        m.addProperty("date_read", false);
        store.add("messages", "message_id", m);
        store.notifyAll();
        return m;
    }

    /** Stores the multipart body's first file under chat/ and answers its path. */
    static JsonObject upload(Store store, StubServer.Call c, String ext) {
        String type = c.header("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new StubServer.Fail("没有文件");
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(c.bytes, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int stop = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        if (start < 4 || stop < 0) throw new StubServer.Fail("没有文件");
        String key = "chat/" + Store.newToken() + "." + ext;
        store.files.put(key, text.substring(start, stop).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject path = new JsonObject();
        path.addProperty("path", "/files/" + key);
        return path;
    }
}
