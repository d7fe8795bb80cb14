package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * The society pages and news: the society home, its text pages, councils, awards,
 * journals, chapters and partners, and the news lists by column with their details.
 * A news record's news_type_id is its kind (1 notice, 2 news, 3 party building) and its column_id
 * the app's column (2037 notices, 2038 society news, 2039 news and trends, 4059/4060 party building).
 */
class SocietyRoutes {

    static void register(StubServer s) {
        Store store = s.store;

        s.get("society/get_all_home_page", c -> {
            JsonObject home = new JsonObject();
            home.add("notice", ContentRoutes.json(ContentRoutes.first(news(store, 1), 4)));
            home.add("news_and_trends", ContentRoutes.json(ContentRoutes.first(news(store, 2), 4)));
            return home;
        });

        for (String page : new String[]{"history", "rule"}) {
            s.get("society/" + page, c -> {
                for (JsonObject p : store.list("society_pages")) if (page.equals(str(p, "page"))) return p;
                throw new StubServer.Fail("记录不存在");
            });
        }

        // The council members grouped by period, the latest council first.
        s.get("society/council", c -> {
            Map<Integer, JsonArray> periods = new TreeMap<>((a, b) -> b - a);
            for (JsonObject m : store.list("councils")) {
                periods.computeIfAbsent(num(m, "period"), p -> new JsonArray()).add(m);
            }
            List<JsonObject> groups = new ArrayList<>();
            periods.forEach((period, members) -> {
                JsonObject group = new JsonObject();
                group.addProperty("period", period);
                group.add("councils", members);
                groups.add(group);
            });
            return groups;
        });

        s.get("society/awards", c -> {
            List<JsonObject> awards = store.list("awards");
            awards.sort((a, b) -> num(a, "sequence") - num(b, "sequence"));
            return awards;
        });

        s.get("society/periodical", c -> store.list("periodicals"));

        s.get("society/chapter", c -> store.where("chapters", ch -> num(ch, "chapter_type_id") == 1));
        s.get("society/local_chapter", c -> store.where("chapters", ch -> num(ch, "chapter_type_id") == 2));
        s.get("society/chapter_detail/{id}", c -> chapter(store, c.pathInt("id"), 1));
        s.get("society/local_chapter_detail/{id}", c -> chapter(store, c.pathInt("id"), 2));

        s.get("society/cooperation", c -> store.where("cooperations",
                co -> num(co, "cooperation_type_id") == c.integer("cooperation_type_id", 0)));
        s.get("society/cooperation_detail/{id}", c -> store.get("cooperations", "cooperation_id", c.pathInt("id")));

        // A column's news (or a kind's, by 1/2/3), the latest first, one page.
        s.get("news/get_news_list", c -> {
            int type = c.integer("news_type_id", 0);
            List<JsonObject> list = store.where("news", n -> num(n, "column_id") == type || num(n, "news_type_id") == type);
            list.sort((a, b) -> str(b, "date_published").compareTo(str(a, "date_published")));
            return c.page(list);
        });

        // The news with its attachments' paths as one comma-separated file_paths.
        s.get("news/get_news_detail", c -> {
            JsonObject news = Store.copy(store.get("news", "news_id", c.integer("news_id", 0)), new JsonObject());
            List<String> paths = new ArrayList<>();
            if (news.has("files")) {
                for (JsonElement f : news.getAsJsonArray("files")) paths.add(str(f.getAsJsonObject(), "path"));
            }
            news.addProperty("file_paths", String.join(",", paths));
            return news;
        });
    }

    /** The news of a kind, the latest first. */
    private static List<JsonObject> news(Store store, int kind) {
        List<JsonObject> list = store.where("news", n -> num(n, "news_type_id") == kind);
        list.sort((a, b) -> str(b, "date_published").compareTo(str(a, "date_published")));
        return list;
    }

    private static JsonObject chapter(Store store, int id, int type) {
        JsonObject chapter = store.get("chapters", "chapter_id", id);
        if (num(chapter, "chapter_type_id") != type) throw new StubServer.Fail("记录不存在");
        return chapter;
    }
}
