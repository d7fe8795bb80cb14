package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Log in, registration, password reset and the member profile: SMS codes (issued per
 * mobile, held in store.smsCodes, used once), person and company registration, the reset, the
 * agreement, and the person's info, skills, work, education and honours, each kept per user.
 */
class LoginRoutes {

    static final int CODE_REGISTER = 1;
    static final int CODE_FIND_PWD = 2;
    static final int CODE_CHANGE_PHONE = 4;
    static final int CODE_COMPANY_CONTACT = 10;

    static void register(StubServer s) {
        Store store = s.store;
        Random random = new Random();

        s.post("account/get_mobile_code", c -> {
            String mobile = c.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("请输入正确的手机号");
            int type = c.integer("code_type_id", CODE_REGISTER);
            boolean known = member(store, mobile, 0) != null;
            if ((type == CODE_REGISTER || type == CODE_CHANGE_PHONE) && known) throw new StubServer.Fail("该手机号已注册");
            if ((type == CODE_FIND_PWD || type == CODE_COMPANY_CONTACT) && !known) throw new StubServer.Fail("该手机号未注册");
            // No SMS goes out in this stub: the six-digit code is only kept in store.smsCodes
            // against the mobile, whereas the real service texts it to that phone.
            store.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return "验证码已发送";
        });

        s.post("account/person_register", c -> {
            String mobile = c.str("mobile");
            if (member(store, mobile, 0) != null) throw new StubServer.Fail("该手机号已注册");
            JsonObject user = newUser(c, 1, mobile);
            user.addProperty("user_name", mobile);
            useCode(store, mobile, c.str("mobile_code"));
            store.add("users", "user_id", user);
            return AccountRoutes.session(user);
        });

        s.post("account/verify_company_register", c -> {
            String mobile = c.str("mobile");
            if (member(store, mobile, 0) != null) throw new StubServer.Fail("该手机号已注册");
            String number = c.str("contact_user");
            for (JsonObject u : store.list("users")) {
                if (num(u, "user_type_id") == 1 && !number.isEmpty()
                        && (number.equals(str(u, "membership_number")) || number.equals(str(u, "mobile")))) {
                    useCode(store, mobile, c.str("mobile_code"));
                    return contact(u);
                }
            }
            throw new StubServer.Fail("联系人会员号不存在");
        });

        s.post("account/company_register", c -> {
            String mobile = c.str("mobile");
            if (member(store, mobile, 0) != null) throw new StubServer.Fail("该手机号已注册");
            JsonObject contact = store.find("users", "user_id", c.integer("contact_user_id", 0));
            if (contact == null) throw new StubServer.Fail("联系人会员号不存在");
            JsonObject user = newUser(c, 2, mobile);
            user.addProperty("user_name", c.str("name"));
            Store.copy(c.body(), user, "head_image_path", "email", "region_id", "address", "description",
                    "business_license_path", "official", "contact_user_id", "contact_phone");
            user.addProperty("info_finished", true);
            useCode(store, str(contact, "mobile"), c.str("mobile_code"));
            store.add("users", "user_id", user);
            return AccountRoutes.session(user);
        });

        s.post("account/reset_password", c -> {
            String mobile = c.str("mobile");
            JsonObject user = member(store, mobile, c.integer("user_type_id", 1));
            if (user == null) throw new StubServer.Fail("账号不存在");
            String password = password(c.str("password"));
            useCode(store, mobile, c.str("mobile_code"));
            user.addProperty("password", password);
            return null;
        });

        s.get("declare/agreement", c -> {
            for (JsonObject a : store.list("declares")) if ("agreement".equals(str(a, "name"))) return a;
            throw new StubServer.Fail("记录不存在");
        });

        s.get("person/info", c -> info(store, c.member()));

        s.post("person/save_info", c -> {
            JsonObject user = c.member();
            if (c.str("name").trim().isEmpty()) throw new StubServer.Fail("姓名不能为空");
            JsonObject info = info(store, user);
            int id = num(info, "verify_id");
            Store.copy(c.body(), info);
            info.addProperty("verify_id", id);
            info.addProperty("user_id", num(user, "user_id"));
            info.addProperty("person_id", num(user, "user_id"));
            info.addProperty("date_of_birth_str", c.str("date_of_birth"));
            user.addProperty("user_name", c.str("name"));
            Store.copy(c.body(), user, "head_image_path", "email", "possie", "professional_title_id", "region_id");
            user.addProperty("info_finished", true);
            return null;
        });

        list(s, "skill", "save_skills", "skills", "skills", "verify_skill_id");
        list(s, "work", "save_works", "works", "work_experiences", "verify_work_id");
        list(s, "education", "save_educations", "educations", "education_experiences", "verify_experience_id");
        list(s, "honor", "save_honors", "honors", "honors", "verify_honor_id");
    }

    /**
     * person/{get} lists the caller's records of the collection; person/{save} replaces them with
     * the body's array under field, each given a new id and the date it was saved.
     */
    private static void list(StubServer s, String get, String save, String field, String collection, String idField) {
        Store store = s.store;
        s.get("person/" + get, c -> {
            int userId = num(c.member(), "user_id");
            return store.where(collection, o -> num(o, "user_id") == userId);
        });
        s.post("person/" + save, c -> {
            UserRoutes.replace(store, num(c.member(), "user_id"), c.array(field), collection, idField);
            return null;
        });
    }

    /** The registered (non-guest) user of the mobile, of the type (0 for any type), or null. */
    static JsonObject member(Store store, String mobile, int type) {
        for (JsonObject u : store.list("users")) {
            if (!mobile.isEmpty() && mobile.equals(str(u, "mobile")) && (type == 0 || num(u, "user_type_id") == type)) return u;
        }
        return null;
    }

    /** Checks the code the server issued to the mobile. */
    static void checkCode(Store store, String mobile, String code) {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(mobile))) throw new StubServer.Fail("验证码错误");
    }

    /** Checks the code and uses it up: a code is good for one use. */
    static void useCode(Store store, String mobile, String code) {
        checkCode(store, mobile, code);
        store.smsCodes.remove(mobile);
    }

    /** The app's password rule: 6 to 20 characters. */
    static String password(String password) {
        if (password.length() < 6 || password.length() > 20) throw new StubServer.Fail("请输入6~20位字符密码");
        return password;
    }

    private static JsonObject newUser(StubServer.Call c, int type, String mobile) {
        String password = password(c.str("password"));
        JsonObject user = new JsonObject();
        user.addProperty("user_type_id", type);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("app_id", c.integer("app_id", 0));
        user.addProperty("device_id", c.integer("device_id", 0));
        user.addProperty("user_status_id", 1);
        user.addProperty("user_points", 0);
        user.addProperty("date_created_str", AccountRoutes.today());
        user.addProperty("access_token", Store.newToken());
        return user;
    }

    static JsonObject contact(JsonObject u) {
        JsonObject out = new JsonObject();
        out.addProperty("contact_user_id", num(u, "user_id"));
        out.addProperty("contact_name", str(u, "user_name"));
        out.addProperty("contact_mobile", str(u, "mobile"));
        out.addProperty("contact_membership_number", str(u, "membership_number"));
        return out;
    }

    /** The person's info record (person_infos, by user_id), first made from what the user record holds. */
    static JsonObject info(Store store, JsonObject user) {
        int userId = num(user, "user_id");
        JsonObject info = store.find("person_infos", "user_id", userId);
        if (info != null) return info;
        info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("person_id", userId);
        info.addProperty("name", str(user, "mobile").equals(str(user, "user_name")) ? "" : str(user, "user_name"));
        Store.copy(user, info, "head_image_path", "email", "possie", "professional_title_id", "region_id");
        return store.add("person_infos", "verify_id", info);
    }
}
