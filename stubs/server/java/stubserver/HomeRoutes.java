package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * The home feed, knowledge, follows and the H5 detail pages: follows are kept in the
 * "follows" collection ({user_id, attention_user_id}) and change both users' follow counts; the
 * /app.../detail pages that WebViewActivity opens are rendered as HTML from the stored records.
 */
class HomeRoutes {

    static void register(StubServer s) {
        Store store = s.store;

        // Body StatusChange {user_id, is_attention}: the caller follows or unfollows that user.
        s.post("engine_shared/attention_user", c -> {
            JsonObject me = ExpertRoutes.signedMember(c);
            int target = c.integer("user_id", 0);
            int myId = num(me, "user_id");
            if (target == myId) throw new StubServer.Fail("不能关注自己");
            if (store.userById(target) == null && store.find("experts", "expert_id", target) == null) {
                throw new StubServer.Fail("用户不存在");
            }
            boolean follow = "true".equals(c.param("is_attention"));
            store.remove("follows", f -> num(f, "user_id") == myId && num(f, "attention_user_id") == target);
            if (follow) {
                JsonObject f = new JsonObject();
                f.addProperty("user_id", myId);
                f.addProperty("attention_user_id", target);
                f.addProperty("date_created_str", AccountRoutes.today());
                store.add("follows", "follow_id", f);
            }
            UserRoutes.recount(store, me);
            if (store.userById(target) != null) UserRoutes.recount(store, store.userById(target));
            return null;
        });

        s.get("apparticle/detail/{id}", c -> page(store.find("articles", "article_id", c.pathInt("id")),
                "user_name", "date_published_str", "content"));
        s.get("appquestion/detail/{id}", c -> {
            JsonObject q = store.find("questions", "question_id", c.pathInt("id"));
            StringBuilder answers = new StringBuilder();
            for (JsonObject a : store.where("answers", a -> q != null && num(a, "question_id") == num(q, "question_id"))) {
                answers.append("<div class=\"answer\"><p>").append(esc(str(a, "user_name"))).append(" ")
                        .append(esc(str(a, "date_created_str"))).append("</p><p>").append(esc(str(a, "content"))).append("</p></div>");
            }
            return page(q, "user_name", "date_created_str", "description", answers.toString());
        });
        s.get("appexhibition/detail/{id}", c -> page(store.find("exhibitions", "exhibition_id", c.pathInt("id")),
                "name", "date_created_str", "description"));
        s.get("appvideo/detail/{id}", c -> {
            JsonObject v = store.find("videos", "video_id", c.pathInt("id"));
            String video = v == null ? "" : "<video controls src=\"/files/" + esc(str(v, "video_path")) + "\"></video>";
            return page(v, "teacher", "date_created_str", "description", video);
        });
        s.get("appvideo/seriesdetail/{id}", c -> {
            JsonObject series = store.find("video_series", "series_id", c.pathInt("id"));
            StringBuilder videos = new StringBuilder("<ul>");
            for (JsonObject v : store.where("videos", v -> series != null && num(v, "series_id") == num(series, "series_id"))) {
                videos.append("<li><a href=\"/appvideo/detail/").append(num(v, "video_id")).append("\">")
                        .append(esc(str(v, "title"))).append("</a></li>");
            }
            return page(series, "user_name", "date_created_str", "description", videos.append("</ul>").toString());
        });
        s.get("appnews/detail/{id}", c -> page(store.find("news", "news_id", c.pathInt("id")),
                "source", "date_published", "content"));
    }

    /** The record as an H5 page: title, author and date, then its HTML content and any extra HTML. */
    private static StubServer.Raw page(JsonObject record, String author, String date, String content, String... extra) {
        if (record == null) {
            StubServer.Raw missing = html("内容不存在", "<p>内容不存在或已删除</p>");
            return new StubServer.Raw(404, missing.type, missing.body);
        }
        String by = (esc(str(record, author)) + " " + esc(str(record, date))).trim();
        return html(str(record, "title"), "<h1>" + esc(str(record, "title")) + "</h1><p class=\"info\">" + by + "</p>"
                + "<div class=\"content\">" + str(record, content) + "</div>" + String.join("", extra));
    }

    private static StubServer.Raw html(String title, String body) {
        return StubServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
