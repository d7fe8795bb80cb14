package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * The base library's own calls, as its HttpHelper sends them: feedback ("feedbacks"),
 * password change and reset, the mobile code check, log out, the Alipay account, head image and
 * city of the caller's user record, the pay password, top-ups ("topups", answered unpaid: only the
 * payment platform's notice, which never comes here, would make one paid),
 * stored crash logs ("logs"), image uploads (multipart field "file", kept in store.files), the
 * server's clock, and the provinces, cities and districts of the "regions" collection.
 */
class BaseRoutes {

    static void register(StubServer s) {
        Store store = s.store;

        // {description, model, photo_paths}; several paths are sent as "a,b".
        s.post("passenger/feedback", c -> {
            JsonObject user = c.login();
            if (c.str("description").trim().isEmpty()) throw new StubServer.Fail("请填写反馈内容");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", num(user, "user_id"));
            feedback.addProperty("description", c.str("description"));
            feedback.addProperty("model", c.str("model"));
            feedback.addProperty("photo_paths", c.str("photo_paths"));
            feedback.addProperty("date_created_str", AccountRoutes.today());
            store.add("feedbacks", "feedback_id", feedback);
            return null;
        });

        s.on("PATCH", "user/change_password", c -> {
            JsonObject user = c.member();
            if (!str(user, "password").equals(c.str("old_password"))) throw new StubServer.Fail("原密码错误");
            user.addProperty("password", password(c.str("new_password")));
            return null;
        });

        s.post("account/verify_mobile_code", c -> {
            LoginRoutes.checkCode(store, c.str("mobile"), c.str("mobile_code"));
            return null;
        });

        s.on("DELETE", "user/logout", c -> {
            c.login().addProperty("access_token", "");
            return null;
        });

        s.post("user/update_alipay", c -> {
            JsonObject user = c.member();
            if (c.str("alipay_account_name").isEmpty() || c.str("alipay_account").isEmpty()) {
                throw new StubServer.Fail("请填写支付宝账户");
            }
            Store.copy(c.body(), user, "alipay_account_name", "alipay_account");
            return null;
        });

        s.on("PATCH", "user/update_head_image", c -> {
            JsonObject user = c.login();
            if (c.str("head_image_path").isEmpty()) throw new StubServer.Fail("请上传头像");
            user.addProperty("head_image_path", c.str("head_image_path"));
            return null;
        });

        s.on("PATCH", "user/update_city", c -> {
            JsonObject user = c.login();
            if (store.find("regions", "region_id", c.integer("location_city_id", 0)) == null) throw new StubServer.Fail("城市不存在");
            Store.copy(c.body(), user, "location_city_id", "location");
            return null;
        });

        // {password}: six digits.
        s.post("payment/set_password", c -> {
            JsonObject user = c.member();
            if (!c.str("password").matches("\\d{6}")) throw new StubServer.Fail("请输入6位数字支付密码");
            user.addProperty("pay_password", c.str("password"));
            return null;
        });

        // {amount, payment_type_id}: the top-up is recorded unpaid and answered with what the
        // payment app is handed.
        s.post("payment/trade_topup", c -> {
            JsonObject user = c.member();
            double amount = c.param("amount") == null || c.str("amount").isEmpty() ? 0 : Double.parseDouble(c.str("amount"));
            if (amount <= 0) throw new StubServer.Fail("请输入充值金额");
            JsonObject topup = new JsonObject();
            topup.addProperty("user_id", num(user, "user_id"));
            topup.addProperty("amount", amount);
            topup.addProperty("payment_type_id", c.integer("payment_type_id", 1));
            topup.addProperty("paid", false);
            store.add("topups", "topup_id", topup);
            topup.addProperty("trade_number", "T" + System.currentTimeMillis() + num(topup, "topup_id"));
            topup.addProperty("sign", "out_trade_no=" + str(topup, "trade_number") + "&total_amount=" + amount
                    + "&nonce=" + Store.newToken());
            return topup;
        });

        s.post("logger/log", c -> {
            if (str(c.body(), "stack_trace").isEmpty()) throw new StubServer.Fail("日志为空");
            store.add("logs", "log_id", Store.copy(c.body(), new JsonObject()));
            return null;
        });

        // The server's clock, which HttpHelper signs its requests against.
        s.get("system/ping", c -> {
            JsonObject ping = new JsonObject();
            ping.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
            return ping;
        });

        s.get("entity/provinces", c -> regions(store, 1, 0, "province_id"));
        s.get("entity/cities_by_province/{id}", c -> regions(store, 2, c.pathInt("id"), "city_id"));
        s.get("entity/regions_by_city/{id}", c -> regions(store, 3, c.pathInt("id"), "region_id"));
    }

    static String password(String password) {
        if (password.length() < 6 || password.length() > 16) throw new StubServer.Fail("请输入6-16位密码");
        return password;
    }

    /** The regions of the type (under the parent, unless 0), with their id under the given name. */
    static List<JsonObject> regions(Store store, int type, int parent, String idField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where("regions", r -> num(r, "region_type_id") == type
                && (parent == 0 || num(r, "parent_region_id") == parent))) {
            JsonObject region = Store.copy(r, new JsonObject());
            region.addProperty(idField, num(r, "region_id"));
            if (type == 3) region.addProperty("city_id", parent);
            out.add(region);
        }
        return out;
    }

    /** The region's name as the region picker joins it, province, city and district, or "" for an unknown id. */
    static String regionName(Store store, int regionId) {
        JsonObject region = store.find("regions", "region_id", regionId);
        return region == null ? "" : regionName(store, num(region, "parent_region_id")) + str(region, "name");
    }
}
