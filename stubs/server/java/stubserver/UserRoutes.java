package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * The user centre: the person's profile (person_infos with the skills,
 * work_experiences, education_experiences and honors of each user) and the company's profile
 * (its user record), the contact person, the caller's collections (collections {user_id,
 * collection_type_id 1 article .. 5 series, target_id}), content related to the caller's
 * categories, the caller's own articles, applications (article_applies), videos and series, their
 * questions and answers, follows ("follows" {user_id, attention_user_id}; the users'
 * total_attention_count and total_fans_count are counted from it), the password, the mobile number
 * (SMS codes issued into store.smsCodes) and the message reminder settings (message_settings).
 */
class UserRoutes {

    static final String[] EDUCATIONS = {"博士研究生", "硕士研究生", "大学本科", "大学专科", "中专及以下"};
    static final String[] POLITICS = {"中共党员", "中共预备党员", "共青团员", "群众", "其他党派"};
    static final String[] TITLES = {"正高级工程师", "高级工程师", "工程师", "助理工程师", "技术员", "其他"};
    static final String[] SEXES = {"男", "女"};
    static final String[] DEGREES = {"博士", "硕士", "学士", "无"};
    static final String[] LANGUAGES = {"英语", "日语", "德语", "法语", "俄语", "其他"};
    static final String[] LEVELS = {"一般", "良好", "熟练", "精通"};
    /** Collection types, in the order of collection_type_id (1..5), with their records' id fields. */
    static final String[][] KINDS = {{"articles", "article_id"}, {"questions", "question_id"},
            {"exhibitions", "exhibition_id"}, {"videos", "video_id"}, {"video_series", "series_id"}};

    static void register(StubServer s) {
        Store store = s.store;
        for (JsonObject user : store.list("users")) recount(store, user);

        // The person's own profile as UserCenterInfo.
        s.get("user/person_info", c -> personInfo(store, c.member()));

        // show_type_id 1 work, 2 education, 3 honours: whether others see that part.
        s.post("user/change_show", c -> {
            JsonObject info = LoginRoutes.info(store, c.member());
            String[] fields = {"show_work_experience", "show_education_experience", "show_honor"};
            int type = c.integer("show_type_id", 0);
            if (type < 1 || type > 3) throw new StubServer.Fail("参数错误");
            info.addProperty(fields[type - 1], "true".equals(c.param("show")));
            return null;
        });

        // UserInfoQuest: the profile fields with the skills, works, educations and honors lists.
        s.post("user/edit_person", c -> {
            JsonObject user = c.member();
            if (c.str("name").trim().isEmpty()) throw new StubServer.Fail("姓名不能为空");
            int userId = num(user, "user_id");
            replace(store, userId, c.array("skills"), "skills", "verify_skill_id");
            replace(store, userId, c.array("works"), "work_experiences", "experience_id");
            replace(store, userId, c.array("educations"), "education_experiences", "experience_id");
            replace(store, userId, c.array("honors"), "honors", "honor_id");
            JsonObject body = Store.copy(c.body(), new JsonObject());
            for (String list : new String[]{"skills", "works", "educations", "honors"}) body.remove(list);
            Store.copy(body, LoginRoutes.info(store, user)).addProperty("date_of_birth_str", c.str("date_of_birth"));
            user.addProperty("user_name", c.str("name"));
            Store.copy(body, user, "head_image_path", "email", "possie", "professional_title_id", "region_id");
            return null;
        });

        // The company's profile as CompanyInfo, with its contact person.
        s.get("user/company_info", c -> companyInfo(store, company(c)));

        // Makes the person member with that member number (or mobile) the company's contact.
        s.get("user/change_contact", c -> {
            JsonObject company = company(c);
            JsonObject person = person(store, c.str("contact"));
            company.addProperty("contact_user_id", num(person, "user_id"));
            return LoginRoutes.contact(person);
        });

        // UpdateCompany, confirmed by the code sent to the contact's mobile.
        s.post("user/edit_company", c -> {
            JsonObject company = company(c);
            JsonObject contact = store.userById(num(company, "contact_user_id"));
            if (contact == null || !str(contact, "mobile").equals(c.str("contact_mobile"))) {
                throw new StubServer.Fail("联系人信息有误");
            }
            LoginRoutes.useCode(store, c.str("contact_mobile"), c.str("mobile_code"));
            if (c.str("company_name").trim().isEmpty()) throw new StubServer.Fail("企业名称不能为空");
            Store.copy(c.body(), company, "address", "region_id", "contact_phone", "email", "official",
                    "description", "head_image_path", "business_license_path");
            company.addProperty("user_name", c.str("company_name"));
            return null;
        });

        // Query mobile and code: the new mobile and its code; form field password: the login password,
        // which is refused in the URL.
        s.post("user/change_mobile", c -> {
            JsonObject user = c.member();
            String query = c.ex.getRequestURI().getRawQuery();
            if (query != null && query.contains("password=")) throw new StubServer.Fail("登录密码错误");
            if (!str(user, "password").equals(c.str("password"))) throw new StubServer.Fail("登录密码错误");
            String mobile = c.str("mobile");
            if (LoginRoutes.member(store, mobile, 0) != null) throw new StubServer.Fail("该手机号已注册");
            LoginRoutes.useCode(store, mobile, c.str("code"));
            user.addProperty("mobile", mobile);
            user.addProperty("access_token", "");
            return null;
        });

        // {old_password, new_password}; the session ends, the new password logs in.
        s.post("account/change_password", c -> {
            JsonObject user = c.member();
            if (!str(user, "password").equals(c.str("old_password"))) throw new StubServer.Fail("原密码错误");
            user.addProperty("password", LoginRoutes.password(c.str("new_password")));
            user.addProperty("access_token", "");
            return null;
        });

        String[] collected = {"articles", "questions", "exhibitions", "videos", "series"};
        for (int i = 0; i < collected.length; i++) {
            int type = i + 1;
            s.get("user/collection_" + collected[i], c -> c.page(collections(store, c.member(), type)));
        }
        String[] related = {"articles", "questions", "exhibitions", "videos"};
        for (int i = 0; i < related.length; i++) {
            String[] kind = KINDS[i];
            s.get("user/relevant_" + related[i], c -> c.page(related(store, c.member(), kind[0])));
        }

        s.get("user/get_creation_articles", c -> {
            int me = num(c.member(), "user_id");
            return c.page(reviewed(store.where("articles", a -> num(a, "user_id") == me)));
        });
        s.get("user/get_creation_article_applies", c -> {
            int me = num(c.member(), "user_id");
            return c.page(reviewed(store.where("article_applies", a -> num(a, "user_id") == me)));
        });
        s.get("user/get_creation_videos", c -> {
            int me = num(c.member(), "user_id");
            return c.page(reviewed(store.where("videos", v -> num(v, "user_id") == me)));
        });
        s.get("user/get_creation_series", c -> {
            int me = num(c.member(), "user_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject series : store.where("video_series", v -> num(v, "user_id") == me)) out.add(series(store, series));
            return c.page(out);
        });

        // Query verify_id (an application) or article_id (a published article) of the caller.
        s.post("user/delete_my_article", c -> {
            int me = num(c.member(), "user_id");
            int apply = c.integer("verify_id", 0);
            int article = c.integer("article_id", 0);
            boolean removed = apply != 0
                    ? store.remove("article_applies", a -> num(a, "article_apply_id") == apply && num(a, "user_id") == me)
                    : store.remove("articles", a -> num(a, "article_id") == article && num(a, "user_id") == me);
            if (!removed) throw new StubServer.Fail("记录不存在");
            return null;
        });
        s.post("user/delete_my_video", c -> {
            int me = num(c.member(), "user_id");
            int video = c.integer("video_id", 0);
            if (!store.remove("videos", v -> num(v, "video_id") == video && num(v, "user_id") == me)) {
                throw new StubServer.Fail("记录不存在");
            }
            return null;
        });
        s.post("user/delete_my_series", c -> {
            int me = num(c.member(), "user_id");
            int id = c.integer("series_id", 0);
            if (!store.remove("video_series", v -> num(v, "series_id") == id && num(v, "user_id") == me)) {
                throw new StubServer.Fail("记录不存在");
            }
            return null;
        });

        // AddSerices {series_id, series_name, category_ids, description}.
        s.post("user/add_series", c -> {
            JsonObject user = c.member();
            JsonObject series = new JsonObject();
            series.addProperty("user_id", num(user, "user_id"));
            series.addProperty("user_name", str(user, "user_name"));
            series.addProperty("head_image_path", str(user, "head_image_path"));
            series.addProperty("date_created", AccountRoutes.today());
            series.addProperty("date_created_str", AccountRoutes.today());
            editSeries(store, series, c);
            return store.add("video_series", "series_id", series);
        });
        s.post("user/edit_series", c -> {
            int me = num(c.member(), "user_id");
            JsonObject series = store.get("video_series", "series_id", c.integer("series_id", 0));
            if (num(series, "user_id") != me) throw new StubServer.Fail("记录不存在");
            editSeries(store, series, c);
            return null;
        });
        s.get("user/get_series_detail/{id}", c -> {
            int me = num(c.member(), "user_id");
            JsonObject series = store.get("video_series", "series_id", c.pathInt("id"));
            if (num(series, "user_id") != me) throw new StubServer.Fail("记录不存在");
            JsonObject out = series(store, series);
            out.add("series_video_list", ContentRoutes.json(reviewed(store.where("videos", v -> num(v, "series_id") == num(series, "series_id")))));
            return out;
        });

        // question_target_tab 1 my questions, 2 those I answered, 3 those I am invited to answer.
        s.get("user/question_answer_list", c -> {
            int me = num(c.member(), "user_id");
            int tab = c.integer("question_target_tab", 1);
            Set<Integer> mine = QuestionRoutes.answered(store, me);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : store.list("questions")) {
                boolean answered = mine.contains(num(q, "question_id"));
                boolean invited = Arrays.asList(str(q, "expert_ids").split(",")).contains(String.valueOf(me));
                if (tab == 1 ? num(q, "user_id") != me : tab == 2 ? !answered : !invited) continue;
                JsonObject item = Store.copy(q, new JsonObject());
                item.addProperty("has_answer", num(q, "total_answer_count") > 0);
                item.addProperty("answered", answered);
                out.add(item);
            }
            out.sort((a, b) -> str(b, "date_created_str").compareTo(str(a, "date_created_str")));
            return c.page(out);
        });

        // Type 1 the users the caller follows, 2 the caller's fans.
        s.get("user/get_user_friends/{type}", c -> {
            int me = num(c.member(), "user_id");
            boolean fans = c.pathInt("type") == 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : store.where("follows", f -> num(f, fans ? "attention_user_id" : "user_id") == me)) {
                JsonObject u = store.userById(num(f, fans ? "user_id" : "attention_user_id"));
                if (u == null) continue;
                JsonObject p = Store.copy(u, new JsonObject(), "user_id", "user_name", "head_image_path",
                        "user_type_id", "vip_level", "professional_title_id");
                p.addProperty("sub_title", str(u, "possie").isEmpty() ? str(u, "address") : str(u, "possie"));
                p.addProperty("has_attention", follows(store, me, num(u, "user_id")));
                p.addProperty("is_fans", follows(store, num(u, "user_id"), me));
                out.add(p);
            }
            return c.page(out);
        });

        s.get("user/get_message_setting", c -> setting(store, c.member()));

        // MessageSetting {message_mobile_remind, message_email_remind, message_email, message_mobile}.
        s.post("user/change_send_message", c -> {
            JsonObject setting = setting(store, c.member());
            if ("true".equals(c.param("message_mobile_remind")) && !c.str("message_mobile").matches("1\\d{10}")) {
                throw new StubServer.Fail("请填写正确的手机号");
            }
            if ("true".equals(c.param("message_email_remind")) && !c.str("message_email").contains("@")) {
                throw new StubServer.Fail("请填写正确的邮箱地址");
            }
            Store.copy(c.body(), setting, "message_mobile_remind", "message_email_remind", "message_email", "message_mobile");
            return null;
        });
    }

    static JsonObject personInfo(Store store, JsonObject user) {
        int userId = num(user, "user_id");
        JsonObject out = Store.copy(LoginRoutes.info(store, user), new JsonObject());
        out.addProperty("person_name", str(out, "name"));
        Store.copy(user, out, "mobile", "membership_number", "date_expired_str", "vip_level", "date_created_str");
        out.addProperty("education_name", name(EDUCATIONS, num(out, "education_id") - 1));
        out.addProperty("policital_status_name", name(POLITICS, num(out, "policital_status_id") - 1));
        out.addProperty("region_name", BaseRoutes.regionName(store, num(out, "region_id")));
        out.addProperty("professional_title_name", name(TITLES, num(out, "professional_title_id") - 1));
        out.addProperty("gender_name", name(SEXES, num(out, "gender")));
        out.addProperty("category_names", QuestionRoutes.categoryNames(store, str(out, "category_ids")));
        out.add("skills", ContentRoutes.json(store.where("skills", o -> num(o, "user_id") == userId)));
        out.add("work_experiences", dated(store.where("work_experiences", o -> num(o, "user_id") == userId), "date_from", "date_to"));
        List<JsonObject> educations = store.where("education_experiences", o -> num(o, "user_id") == userId);
        JsonArray dated = dated(educations, "date_from", "date_to");
        for (JsonElement item : dated) {
            JsonObject e = item.getAsJsonObject();
            e.addProperty("education_name", name(EDUCATIONS, num(e, "education_id") - 1));
            e.addProperty("degree_name", name(DEGREES, num(e, "degree_id") - 1));
            e.addProperty("language_name", name(LANGUAGES, num(e, "language_id") - 1));
            e.addProperty("language_level_name", name(LEVELS, num(e, "language_level_id") - 1));
        }
        out.add("education_experiences", dated);
        out.add("honors", dated(store.where("honors", o -> num(o, "user_id") == userId), "date_award"));
        return out;
    }

    /** The records with each date field also under its _str name, as the lists show them. */
    static JsonArray dated(List<JsonObject> records, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            JsonObject item = Store.copy(r, new JsonObject());
            for (String f : fields) item.addProperty(f + "_str", str(r, f));
            out.add(item);
        }
        return out;
    }

    /** Replaces the user's records of the collection by the submitted items. */
    static void replace(Store store, int userId, JsonArray items, String collection, String idField) {
        store.remove(collection, o -> num(o, "user_id") == userId);
        for (JsonElement item : items) {
            JsonObject record = Store.copy(item.getAsJsonObject(), new JsonObject());
            record.addProperty("user_id", userId);
            record.addProperty("person_id", userId);
            record.addProperty("date_created", AccountRoutes.today());
            store.add(collection, idField, record);
        }
    }

    static String name(String[] names, int index) {
        return index >= 0 && index < names.length ? names[index] : "";
    }

    /** The caller, who must be a company member. */
    static JsonObject company(StubServer.Call c) {
        JsonObject user = c.member();
        if (num(user, "user_type_id") != 2) throw new StubServer.Fail("仅限企业会员");
        return user;
    }

    static JsonObject companyInfo(Store store, JsonObject company) {
        JsonObject out = Store.copy(company, new JsonObject(), "address", "contact_phone", "description", "official",
                "business_license_path", "region_id", "email", "head_image_path", "mobile",
                "membership_number", "date_expired_str", "date_created_str", "contact_user_id");
        out.addProperty("company_id", num(company, "user_id"));
        out.addProperty("company_name", str(company, "user_name"));
        out.addProperty("region_name", BaseRoutes.regionName(store, num(company, "region_id")));
        JsonObject contact = store.userById(num(company, "contact_user_id"));
        if (contact != null) {
            out.addProperty("contact_user_name", str(contact, "user_name"));
            out.addProperty("contact_user_mobile", str(contact, "mobile"));
            out.addProperty("contact_user_membership_number", str(contact, "membership_number"));
            out.addProperty("contact_user_status_id", num(contact, "user_status_id"));
            out.addProperty("contact_user_date_expired_str", str(contact, "date_expired_str"));
        }
        return out;
    }

    /** A person member by member number or mobile. */
    static JsonObject person(Store store, String number) {
        for (JsonObject u : store.list("users")) {
            if (num(u, "user_type_id") == 1 && !number.isEmpty()
                    && (number.equals(str(u, "membership_number")) || number.equals(str(u, "mobile")))) return u;
        }
        throw new StubServer.Fail("会员号不存在");
    }

    /** The records the user collected of the type, newest collection first. */
    static List<JsonObject> collections(Store store, JsonObject user, int type) {
        String[] kind = KINDS[type - 1];
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject col : store.where("collections", o -> num(o, "user_id") == num(user, "user_id")
                && num(o, "collection_type_id") == type)) {
            JsonObject record = store.find(kind[0], kind[1], num(col, "target_id"));
            if (record == null) continue;
            JsonObject item = type == 5 ? series(store, record) : Store.copy(record, new JsonObject());
            item.addProperty("collection_id", num(col, "collection_id"));
            item.addProperty("has_collection", true);
            out.add(0, item);
        }
        return out;
    }

    /** Others' records sharing a category with the user's profile. */
    static List<JsonObject> related(Store store, JsonObject user, String collection) {
        List<String> mine = Arrays.asList(str(LoginRoutes.info(store, user), "category_ids").split(","));
        return store.where(collection, o -> num(o, "user_id") != num(user, "user_id")
                && Arrays.stream(str(o, "category_ids").split(",")).anyMatch(id -> !id.isEmpty() && mine.contains(id)));
    }

    /** Copies with the review state (published records count as passed). */
    static List<JsonObject> reviewed(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            JsonObject item = Store.copy(r, new JsonObject());
            if (!item.has("reviewed_status_id")) item.addProperty("reviewed_status_id", 2);
            out.add(item);
        }
        return out;
    }

    /** A series as MyVideoSeries reads it: its name, category names and video count. */
    static JsonObject series(Store store, JsonObject series) {
        JsonObject out = Store.copy(series, new JsonObject());
        if (!out.has("series_name")) out.addProperty("series_name", str(series, "title"));
        if (!out.has("date_created")) out.addProperty("date_created", str(series, "date_created_str"));
        out.addProperty("category_names", QuestionRoutes.categoryNames(store, str(series, "category_ids")));
        out.addProperty("total_video_count", store.where("videos", v -> num(v, "series_id") == num(series, "series_id")).size());
        return out;
    }

    static void editSeries(Store store, JsonObject series, StubServer.Call c) {
        if (c.str("series_name").trim().isEmpty()) throw new StubServer.Fail("请输入标题");
        series.addProperty("series_name", c.str("series_name"));
        series.addProperty("title", c.str("series_name"));
        series.addProperty("description", c.str("description"));
        series.addProperty("category_ids", c.str("category_ids"));
    }

    static boolean follows(Store store, int userId, int otherId) {
        return !store.where("follows", f -> num(f, "user_id") == userId && num(f, "attention_user_id") == otherId).isEmpty();
    }

    /** Sets the user's follow and fan counts from the follows. */
    static void recount(Store store, JsonObject user) {
        int id = num(user, "user_id");
        user.addProperty("total_attention_count", store.where("follows", f -> num(f, "user_id") == id).size());
        user.addProperty("total_fans_count", store.where("follows", f -> num(f, "attention_user_id") == id).size());
    }

    /** The user's reminder settings, first off, with the user's mobile and email. */
    static JsonObject setting(Store store, JsonObject user) {
        int userId = num(user, "user_id");
        JsonObject setting = store.find("message_settings", "user_id", userId);
        if (setting != null) return setting;
        setting = new JsonObject();
        setting.addProperty("user_id", userId);
        setting.addProperty("message_mobile_remind", false);
        setting.addProperty("message_email_remind", false);
        setting.addProperty("message_mobile", str(user, "mobile"));
        setting.addProperty("message_email", str(user, "email"));
        store.data.getAsJsonArray("message_settings").add(setting);
        return setting;
    }
}
