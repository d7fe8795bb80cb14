package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Exhibitions, experts, person and company pages, private letters. Experts are the
 * council (expert_type_id 1) and academician (2) records of "experts" plus the person members with
 * category_ids; follows live in "follows" {user_id, attention_user_id}, and each change recounts
 * the users' total_attention_count and total_fans_count; letters go to "messages" as models.Message.
 */
class ExpertRoutes {

    static void register(StubServer s) {
        Store store = s.store;

        s.get("expert/get_all_expert_page", c -> {
            JsonObject me = c.user();
            JsonObject page = new JsonObject();
            page.add("council", items(store, me, 1));
            page.add("academician", items(store, me, 2));
            JsonArray list = new JsonArray();
            for (JsonObject p : persons(store)) {
                for (String cat : str(p, "category_ids").split(",")) {
                    JsonObject item = expertInfo(store, p, me);
                    item.addProperty("category_id", Integer.parseInt(cat.trim()));
                    item.addProperty("expert_id", 0);
                    list.add(item);
                }
            }
            page.add("list", list);
            return page;
        });

        s.get("expert/get_expert_list", c -> {
            String keywords = c.str("keywords").trim();
            List<String> cats = c.str("category_ids").isEmpty() ? new ArrayList<>() : Arrays.asList(c.str("category_ids").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : persons(store)) {
                if (!keywords.isEmpty() && !(str(p, "user_name") + str(p, "possie") + str(p, "skill_names")).contains(keywords)) continue;
                List<String> own = Arrays.asList(str(p, "category_ids").split(","));
                if (!cats.isEmpty() && cats.stream().noneMatch(own::contains)) continue;
                out.add(expertInfo(store, p, c.user()));
            }
            return c.page(out);
        });

        s.get("expert/more", c -> {
            String cat = String.valueOf(c.integer("id", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : persons(store)) {
                if (Arrays.asList(str(p, "category_ids").split(",")).contains(cat)) out.add(expertInfo(store, p, c.user()));
            }
            return out;
        });

        s.get("expert/detail/{id}", c -> store.get("experts", "expert_id", c.pathInt("id")));

        s.get("home_page/person_detail", c -> {
            JsonObject user = store.get("users", "user_id", c.integer("id", 0));
            JsonObject person = Store.copy(user, new JsonObject(), "head_image_path", "possie", "professional_title_id",
                    "professional_title_name", "vip_level", "membership_number", "gender", "category_ids", "category_names",
                    "education_name", "policital_status_name", "region_name", "date_of_birth_str", "email", "skills",
                    "work_experiences", "education_experiences", "honors", "date_created_str");
            person.addProperty("person_id", num(user, "user_id"));
            person.addProperty("person_name", str(user, "user_name"));
            JsonObject detail = new JsonObject();
            detail.add("user_detail", userDetail(store, user, c.user()));
            detail.add("person_detail", person);
            return detail;
        });

        s.get("home_page/company_detail", c -> {
            JsonObject user = store.get("users", "user_id", c.integer("id", 0));
            JsonObject company = Store.copy(user, new JsonObject(), "head_image_path", "address", "contact_phone", "email",
                    "official", "description", "region_name", "contact_user_name", "contact_user_membership_number",
                    "membership_number", "date_created_str");
            company.addProperty("company_id", num(user, "user_id"));
            company.addProperty("company_name", str(user, "user_name"));
            JsonObject detail = new JsonObject();
            detail.add("user_detail", userDetail(store, user, c.user()));
            detail.add("company_detail", company);
            return detail;
        });

        // The tabs of a home page: what the user wrote, asked, answered and filmed.
        s.get("home_page/article_list", c -> c.page(own(store, "articles", c)));
        s.get("home_page/question_list", c -> c.page(own(store, "questions", c)));
        s.get("home_page/video_list", c -> c.page(own(store, "videos", c)));
        s.get("home_page/series_list", c -> c.page(own(store, "video_series", c)));
        s.get("home_page/question_answer_list", c -> {
            Set<Integer> answered = QuestionRoutes.answered(store, c.integer("id", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : newestFirst(store.list("questions"))) {
                if (answered.contains(num(q, "question_id"))) out.add(q);
            }
            return c.page(out);
        });

        // A private letter: stored for the receiver as a text chat message (models.Message).
        s.post("user/send_letter", c -> {
            signedMember(c);
            if (c.str("text").trim().isEmpty()) throw new StubServer.Fail("私信内容不能为空");
            return MessageRoutes.send(store, c, 1, c.str("text"));
        });
    }

    /** The caller as a member; a guest is refused as the permission check refuses it. */
    static JsonObject signedMember(StubServer.Call c) {
        JsonObject me = c.login();
        if (str(me, "mobile").isEmpty()) throw new StubServer.Fail(AccountRoutes.TYPEISGUEST, "请先登录或注册会员");
        return me;
    }

    /** Person members (not guests) who name their categories. */
    private static List<JsonObject> persons(Store store) {
        return store.where("users", u -> num(u, "user_type_id") == 1 && !str(u, "mobile").isEmpty()
                && !str(u, "category_ids").isEmpty());
    }

    /** A person as ExpertInfo reads it, with whether the caller follows them. */
    private static JsonObject expertInfo(Store store, JsonObject p, JsonObject me) {
        JsonObject info = Store.copy(p, new JsonObject(), "head_image_path", "possie", "professional_title_id",
                "professional_title_name", "vip_level", "membership_number", "category_ids", "category_names", "skill_names");
        info.addProperty("person_id", num(p, "user_id"));
        info.addProperty("person_name", str(p, "user_name"));
        info.addProperty("has_attention", me != null && UserRoutes.follows(store, num(me, "user_id"), num(p, "user_id")));
        return info;
    }

    /** The id the app follows an expert by: the person's user id, or for one without an account the expert id, which no user has. */
    static int followId(JsonObject expert) {
        return num(expert, "person_id") == 0 ? num(expert, "expert_id") : num(expert, "person_id");
    }

    /** The experts of one type (1 council, 2 academicians) in their sequence, as ExpertIItem. */
    private static JsonArray items(Store store, JsonObject me, int type) {
        List<JsonObject> experts = store.where("experts", e -> num(e, "expert_type_id") == type);
        experts.sort((a, b) -> num(a, "sequence") - num(b, "sequence"));
        JsonArray out = new JsonArray();
        for (JsonObject e : experts) {
            JsonObject item = Store.copy(e, new JsonObject(), "expert_id", "expert_type_id", "name", "person_id", "person_name",
                    "head_image_path", "professional_title_name", "possie", "vip_level");
            item.addProperty("has_attention", me != null && UserRoutes.follows(store, num(me, "user_id"), followId(e)));
            out.add(item);
        }
        return out;
    }

    /** The public profile (UserExt) with the follow counts and whether the caller follows the user. */
    private static JsonObject userDetail(Store store, JsonObject user, JsonObject me) {
        JsonObject out = Store.copy(user, new JsonObject(), "user_id", "user_type_id", "user_name", "head_image_path",
                "possie", "professional_title_id", "vip_level", "membership_number", "total_article_count",
                "total_question_count", "total_answer_count", "total_video_count", "date_created_str");
        out.addProperty("total_attention_count", num(user, "total_attention_count"));
        out.addProperty("total_fans_count", num(user, "total_fans_count"));
        out.addProperty("has_attention", me != null && UserRoutes.follows(store, num(me, "user_id"), num(user, "user_id")));
        return out;
    }

    /** The records of the collection that the user of the request's id made, newest first. */
    private static List<JsonObject> own(Store store, String collection, StubServer.Call c) {
        int id = c.integer("id", 0);
        return newestFirst(store.where(collection, o -> num(o, "user_id") == id));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> str(b, "date_created_str").compareTo(str(a, "date_created_str")));
        return list;
    }
}
