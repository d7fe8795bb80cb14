package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * The public content: categories, banners, the home page and the searchable lists of articles,
 * questions and exhibitions.
 */
class ContentRoutes {

    static void register(StubServer s) {
        Store store = s.store;

        s.get("entity/get_category", c -> store.list("categories"));

        s.get("banner/list", c -> store.where("banners", b -> num(b, "position_id") == c.integer("position_id", 0)));

        s.get("home/get_all_home_page", c -> {
            JsonObject home = new JsonObject();
            home.add("banner_list", json(store.list("banners")));
            home.add("article_list", json(first(store.where("articles", a -> a.has("home_page_listing")), 6)));
            home.add("questions_list", json(first(store.list("questions"), 4)));
            home.add("exhibition_list", json(first(store.list("exhibitions"), 4)));
            home.add("video_list", json(first(store.list("videos"), 4)));
            home.add("news_and_trends", json(first(store.where("news", n -> num(n, "news_type_id") == 2), 4)));
            home.add("notice", json(first(store.where("news", n -> num(n, "news_type_id") == 1), 4)));
            home.add("newest_member_list", new JsonArray());
            JsonObject me = c.user();
            JsonArray experts = new JsonArray();
            for (JsonObject e : store.list("expert_groups")) {
                JsonObject out = Store.copy(e, new JsonObject());
                out.addProperty("has_attention", me != null && UserRoutes.follows(store, num(me, "user_id"), ExpertRoutes.followId(e)));
                experts.add(out);
            }
            home.add("person_commend_list", experts);
            home.add("activity_list", json(first(store.list("activities"), 4)));
            return home;
        });

        s.get("home/article_home_list", c -> search(store.where("articles", a -> a.has("home_page_listing")), c, "article_type_id", c.integer("search_type_id", 0)));

        s.get("article/get_article_list", c -> c.page(search(store.list("articles"), c, "article_type_id", c.integer("article_type_id", 0))));
        s.get("question/get_question_list", c -> c.page(questions(store.list("questions"), c)));
        s.get("exhibition/get_exhibition_list", c -> c.page(search(store.list("exhibitions"), c, "exhibition_type_id", c.integer("exhibition_type_id", 0))));
    }

    /** Records matching the request's keywords and category_ids, of the type (0 for all types). */
    static List<JsonObject> search(List<JsonObject> all, StubServer.Call c, String typeField, int type) {
        String keywords = c.str("keywords").trim();
        List<String> cats = c.str("category_ids").isEmpty() ? new ArrayList<>() : Arrays.asList(c.str("category_ids").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (type != 0 && num(o, typeField) != type) continue;
            if (!keywords.isEmpty() && !(str(o, "title") + str(o, "name")).contains(keywords)) continue;
            if (!cats.isEmpty()) {
                List<String> own = Arrays.asList(str(o, "category_ids").split(","));
                if (cats.stream().noneMatch(own::contains)) continue;
            }
            out.add(o);
        }
        return out;
    }

    /** Questions by tab: 1 latest first, 2 most answered first, 3 those with a reward. */
    static List<JsonObject> questions(List<JsonObject> all, StubServer.Call c) {
        List<JsonObject> out = search(all, c, "", 0);
        int tab = c.integer("search_type_id", 1);
        if (tab == 3) out.removeIf(q -> num(q, "point") <= 0);
        out.sort((a, b) -> tab == 2 ? num(b, "total_answer_count") - num(a, "total_answer_count")
                : str(b, "date_created_str").compareTo(str(a, "date_created_str")));
        return out;
    }

    static List<JsonObject> first(List<JsonObject> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    static JsonArray json(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
