package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Questions, answers and videos: a question's detail with its answers, the experts and
 * tags a question may name, asking and editing a question, and the searchable, sorted, paged lists
 * of videos and video series.
 */
class QuestionRoutes {

    static void register(StubServer s) {
        Store store = s.store;

        // The detail as QuestionDetail reads it; userExt is the caller, whom the app compares with the asker.
        s.get("question/detail/{id}", c -> {
            JsonObject user = c.login();
            JsonObject q = store.get("questions", "question_id", c.pathInt("id"));
            q.addProperty("total_browse_count", num(q, "total_browse_count") + 1);
            JsonObject out = Store.copy(q, new JsonObject());
            out.addProperty("category_names", categoryNames(store, str(q, "category_ids")));
            out.add("userExt", AccountRoutes.ext(user));
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject a : store.where("answers", a -> num(a, "question_id") == num(q, "question_id"))) {
                JsonObject answer = Store.copy(a, new JsonObject());
                answer.addProperty("description", str(a, "content"));
                answer.addProperty("head_image_path", str(store.userById(num(a, "user_id")), "head_image_path"));
                answers.add(answer);
            }
            out.addProperty("has_answer", !answers.isEmpty());
            out.add("question_answers", ContentRoutes.json(answers));
            List<String> cats = Arrays.asList(str(q, "category_ids").split(","));
            out.add("related_questions", ContentRoutes.json(store.where("questions", o -> num(o, "question_id") != num(q, "question_id")
                    && Arrays.stream(str(o, "category_ids").split(",")).anyMatch(cats::contains))));
            return out;
        });

        // Members who may be invited to answer: the persons whose names hold the keywords, the caller aside.
        s.get("question/get_experts", c -> {
            JsonObject me = c.login();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : store.where("users", u -> num(u, "user_type_id") == 1 && !str(u, "mobile").isEmpty()
                    && num(u, "user_id") != num(me, "user_id") && str(u, "user_name").contains(c.str("keywords").trim()))) {
                out.add(Store.copy(u, new JsonObject(), "user_id", "user_name", "head_image_path"));
            }
            return out;
        });

        // The known tags (the questions' own and the seeded ones) that hold the keywords.
        s.get("question/get_tags", c -> {
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject q : store.list("questions")) tags.addAll(Arrays.asList(str(q, "tags").split(",")));
            for (JsonObject t : store.list("question_tags")) tags.add(str(t, "name"));
            List<String> out = new ArrayList<>();
            for (String t : tags) if (!t.isEmpty() && t.contains(c.str("keywords").trim())) out.add(t);
            return out;
        });

        // A new question (question_id 0) or a change to the caller's own; a reward is paid from the asker's
        // points and, once paid, is not taken back by an edit.
        s.post("question/ask_question", c -> {
            JsonObject user = c.member();
            for (String field : new String[]{"title", "description", "category_ids"}) {
                if (c.str(field).trim().isEmpty()) throw new StubServer.Fail("请填写完整的问题");
            }
            int point = "true".equals(c.str("has_reward")) ? c.integer("point", 0) : 0;
            JsonObject q;
            if (c.integer("question_id", 0) > 0) {
                q = store.get("questions", "question_id", c.integer("question_id", 0));
                if (num(q, "user_id") != num(user, "user_id")) throw new StubServer.Fail("只能修改自己的问题");
                point = Math.max(point, num(q, "point"));
            } else {
                q = new JsonObject();
            }
            int cost = point - num(q, "point");
            if (cost > num(user, "user_points")) throw new StubServer.Fail("积分不足，无法悬赏");
            user.addProperty("user_points", num(user, "user_points") - cost);
            Store.copy(c.body(), q, "title", "description", "category_ids", "image_paths", "expert_ids", "tags", "anonymous");
            q.addProperty("point", point);
            if (!q.has("question_id")) {
                q.addProperty("user_id", num(user, "user_id"));
                Store.copy(user, q, "user_name", "head_image_path", "user_type_id", "vip_level");
                q.addProperty("date_created_str", AccountRoutes.now());
                q.addProperty("total_answer_count", 0);
                q.addProperty("total_browse_count", 0);
                store.add("questions", "question_id", q);
                user.addProperty("total_question_count", num(user, "total_question_count") + 1);
            }
            return null;
        });

        // Videos (search_type_id 1) or series (2), by keywords, categories and series; sort 1 most played,
        // 2 newest, 3 free only; paged. The reply holds the page under videos or series.
        s.get("video/get_video_list", c -> {
            int type = c.integer("search_type_id", 1);
            int seriesId = c.integer("series_id", 0);
            List<JsonObject> all = new ArrayList<>();
            if (type == 1) {
                all.addAll(store.where("videos", v -> seriesId == 0 || num(v, "series_id") == seriesId));
            } else {
                for (JsonObject series : store.list("video_series")) all.add(series(store, series));
            }
            List<JsonObject> found = ContentRoutes.search(all, c, "", 0);
            int sort = c.integer("sort_type_id", 0);
            if (sort == 3) found.removeIf(v -> num(v, "need_point") > 0);
            found.sort(sort == 1 ? Comparator.comparingInt((JsonObject v) -> -num(v, "total_play_count"))
                    : Comparator.comparing((JsonObject v) -> str(v, "date_created_str")).reversed());
            JsonObject data = new JsonObject();
            data.addProperty("search_type_id", type);
            data.addProperty("sort_type_id", sort);
            data.add(type == 1 ? "videos" : "series", c.page(found));
            return data;
        });
    }

    /** The ids of the questions the user answered. */
    static Set<Integer> answered(Store store, int userId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject a : store.where("answers", a -> num(a, "user_id") == userId)) ids.add(num(a, "question_id"));
        return ids;
    }

    /** The names of the comma-separated category ids, comma-separated. */
    static String categoryNames(Store store, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<String> names = new ArrayList<>();
        for (JsonObject group : store.list("categories")) {
            group.getAsJsonArray("categories").forEach(e -> {
                JsonObject cat = e.getAsJsonObject();
                if (wanted.contains(String.valueOf(num(cat, "category_id")))) names.add(str(cat, "category_name"));
            });
        }
        return String.join(",", names);
    }

    /** A series as VideoSeries reads it, with its categories, count, plays and price from its videos. */
    static JsonObject series(Store store, JsonObject series) {
        JsonObject out = Store.copy(series, new JsonObject());
        List<JsonObject> videos = store.where("videos", v -> num(v, "series_id") == num(series, "series_id"));
        out.addProperty("series_name", str(series, "title"));
        out.addProperty("date_created", str(series, "date_created_str"));
        Set<String> cats = new LinkedHashSet<>();
        for (JsonObject v : videos) cats.addAll(Arrays.asList(str(v, "category_ids").split(",")));
        out.addProperty("category_ids", String.join(",", cats));
        out.addProperty("total_video_count", videos.size());
        out.addProperty("total_play_count", videos.stream().mapToInt(v -> num(v, "total_play_count")).sum());
        out.addProperty("need_point", videos.stream().mapToInt(v -> num(v, "need_point")).sum());
        return out;
    }
}
