package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Accounts, sessions and the caller's own user: guests, the permission check, activity and the
 * app version the base library asks for.
 */
class AccountRoutes {

    static final int TYPEISGUEST = 20001;
    static final int TYPENEEDFINISSHINFO = 20002;
    static final int MEMBER_FINISHED = 20003;
    static final int MEMBER_FROZEN = 20004;
    static final int MEMBER_NOAuthorization = 20005;

    static void register(StubServer s) {
        Store store = s.store;

        s.post("account/register_guest", c -> {
            JsonObject user = new JsonObject();
            user.addProperty("user_type_id", c.integer("user_type_id", 1));
            user.addProperty("mobile", "");
            user.addProperty("app_id", c.integer("app_id", 0));
            user.addProperty("device_id", c.integer("device_id", 0));
            store.add("users", "user_id", user);
            user.addProperty("user_name", "游客" + num(user, "user_id"));
            user.addProperty("guest", true);
            user.addProperty("access_token", Store.newToken());
            return session(user);
        });

        s.post("account/login", c -> {
            JsonObject user = LoginRoutes.member(store, c.str("mobile"), c.integer("user_type_id", 1));
            if (user == null) throw new StubServer.Fail("账号不存在");
            if (!str(user, "password").equals(c.str("password"))) throw new StubServer.Fail("密码错误");
            user.addProperty("access_token", Store.newToken());
            return session(user);
        });

        s.get("user/get_user_detail", c -> ext(c.login()));

        // The permission the app asks for before members-only actions, by the caller's state.
        s.get("engine_shared/has_permission", c -> {
            JsonObject user = c.login();
            if (str(user, "mobile").isEmpty()) throw new StubServer.Fail(TYPEISGUEST, "请先登录或注册会员");
            if (num(user, "user_status_id") == 3) throw new StubServer.Fail(MEMBER_FROZEN, "您的账号已被冻结");
            if (!"true".equals(c.param("is_company")) && !user.has("info_finished"))
                throw new StubServer.Fail(TYPENEEDFINISSHINFO, "请先完善会员资料");
            if (!str(user, "date_expired_str").isEmpty() && str(user, "date_expired_str").compareTo(today()) < 0)
                throw new StubServer.Fail(MEMBER_FINISHED, "您的会员已到期，请续费");
            if (num(user, "user_status_id") == 2) throw new StubServer.Fail(MEMBER_NOAuthorization, "您的会员资料正在审核中");
            return null;
        });

        s.post("user/become_active", c -> {
            JsonObject user = c.login();
            user.addProperty("date_active_str", today());
            return null;
        });

        s.get("entity/versions", c -> {
            for (JsonObject v : store.list("versions")) {
                if (num(v, "app_id") == c.integer("app_id", 0) && num(v, "device_id") == c.integer("device_id", 0)) return v;
            }
            return new JsonObject();
        });
    }

    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    /** The user as the app's User reads it: id, token and the profile under ext. */
    static JsonObject session(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("user_id", num(user, "user_id"));
        out.addProperty("access_token", str(user, "access_token"));
        out.add("ext", ext(user));
        return out;
    }

    /** The user's public profile (UserExt): the record without its secrets. */
    static JsonObject ext(JsonObject user) {
        JsonObject out = Store.copy(user, new JsonObject());
        out.remove("password");
        out.remove("access_token");
        return out;
    }
}
