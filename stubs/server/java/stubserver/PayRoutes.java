package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Points, orders, payment, membership, the talent pool and my exhibitions; the user
 * centre's event paths are ActionRoutes'. Payment answers unpaid: no route marks an order paid.
 */
public class PayRoutes {

    static final int PAY_ALIPAY = 1;
    static final int FOR_MEMBER = 1;
    static final int FOR_POINT = 2;

    static void register(StubServer s) {
        Store store = s.store;

        // Points
        s.get("user/point_topup", c -> {
            c.member();
            return store.list("point_topups");
        });
        s.get("user/point_earn", c -> store.list("point_earns"));
        s.get("user/point_rule", c -> store.list("point_rules").get(0));
        s.get("user/point_record", c -> {
            int user = num(c.member(), "user_id");
            List<JsonObject> own = store.where("point_records", r -> num(r, "user_id") == user);
            own.sort((a, b) -> str(b, "date_point").compareTo(str(a, "date_point")));
            return c.page(own);
        });

        // Orders and payment
        s.post("user/create_order", c -> {
            JsonObject user = c.member();
            double amount = Double.parseDouble(c.str("amount").isEmpty() ? "0" : c.str("amount"));
            for (JsonObject topup : store.list("point_topups")) {
                if (topup.get("price").getAsDouble() == amount) {
                    return num(order(store, user, FOR_POINT, num(topup, "points"), amount), "order_id");
                }
            }
            throw new StubServer.Fail("请选择要充值积分数");
        });
        s.get("user/get_order_detail", c -> {
            JsonObject order = ownOrder(store, c.member(), c.integer("order_id", 0));
            if (num(order, "trade_type_id") != c.integer("trade_type_id", 0)) throw new StubServer.Fail("订单不存在");
            return order;
        });
        s.post("payment/trade_third_party", c -> {
            JsonObject order = ownOrder(store, c.member(), c.integer("order_id", 0));
            if (order.get("paid").getAsBoolean()) throw new StubServer.Fail("订单已支付");
            if (order.get("amount").getAsDouble() != Double.parseDouble(c.str("amount").isEmpty() ? "0" : c.str("amount"))) {
                throw new StubServer.Fail("订单金额不符");
            }
            int type = c.integer("payment_type_id", 0);
            order.addProperty("payment_type_id", type);
            JsonObject pay = new JsonObject();
            String nonce = Store.newToken();
            // The pay parameters are made up here: the Alipay "sign" is a plain query string with
            // a random nonce and no signature, and the WeChat "sign" is the hex of a Java String
            // hash. Real Alipay and WeChat Pay parameters carry a signature made with the
            // merchant's key.
            if (type == PAY_ALIPAY) {
                pay.addProperty("sign", "app_id=" + c.str("app_id") + "&out_trade_no=" + str(order, "order_number")
                        + "&total_amount=" + order.get("amount").getAsDouble() + "&nonce=" + nonce);
            } else {
                pay.addProperty("prepay_id", "wx" + str(order, "order_number"));
                pay.addProperty("nonce", nonce);
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", Integer.toHexString((str(order, "order_number") + nonce).hashCode()).toUpperCase());
            }
            return pay;
        });

        // Membership
        s.get("user/get_user_renewal_amount", c -> renewal(store, c.member()));
        s.post("user/renew", c -> {
            JsonObject user = c.member();
            return num(order(store, user, FOR_MEMBER, 0, renewal(store, user)), "order_id");
        });
        s.post("user/get_member_card_image", c -> {
            JsonObject user = c.member();
            String key = "cards/member_" + num(user, "user_id") + ".png";
            store.files.put(key, card(user));
            JsonObject image = new JsonObject();
            image.addProperty("oss_path", key);
            image.addProperty("file_type", 1);
            return image;
        });

        // Talent pool (company members) and contact details bought with points
        s.get("user/talent_pool_list", c -> {
            if (num(c.member(), "user_type_id") != 2) throw new StubServer.Fail("人才库仅对企业会员开放");
            String keywords = c.str("keywords").trim();
            List<String> cats = c.str("category_ids").isEmpty() ? new ArrayList<>() : Arrays.asList(c.str("category_ids").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : store.list("talent_pool")) {
                JsonObject person = store.userById(num(t, "person_id"));
                List<String> own = Arrays.asList(str(t, "category_ids").split(","));
                if (!str(person, "user_name").contains(keywords) || cats.stream().noneMatch(own::contains) && !cats.isEmpty()) continue;
                JsonObject talent = Store.copy(t, new JsonObject());
                talent.remove("contact_point");
                talent.addProperty("person_name", str(person, "user_name"));
                Store.copy(person, talent, "head_image_path", "vip_level", "possie");
                out.add(talent);
            }
            return c.page(out);
        });
        s.get("user/get_person_contact", c -> {
            JsonObject caller = c.member();
            int person = c.integer("contact_id", 0);
            talent(store, person);
            if (store.where("contact_purchases", p -> num(p, "user_id") == num(caller, "user_id")
                    && num(p, "person_id") == person).isEmpty()) {
                throw new StubServer.Fail(-1, "尚未获取联系方式");
            }
            return contact(store.userById(person));
        });
        s.get("user/get_talent_pool_point", c -> {
            c.member();
            return String.valueOf(num(talent(store, c.integer("contact_id", 0)), "contact_point"));
        });
        s.post("user/pay_person_contact", c -> {
            JsonObject caller = c.member();
            int person = c.integer("contact_id", 0);
            int price = num(talent(store, person), "contact_point");
            boolean bought = !store.where("contact_purchases", p -> num(p, "user_id") == num(caller, "user_id")
                    && num(p, "person_id") == person).isEmpty();
            if (!bought) {
                if (num(caller, "user_points") < price) throw new StubServer.Fail("积分不足，请先充值");
                caller.addProperty("user_points", num(caller, "user_points") - price);
                record(store, num(caller, "user_id"), -price, 20, "获取人才联系方式");
                JsonObject purchase = new JsonObject();
                purchase.addProperty("user_id", num(caller, "user_id"));
                purchase.addProperty("person_id", person);
                store.add("contact_purchases", "purchase_id", purchase);
            }
            return contact(store.userById(person));
        });

        // My exhibitions
        s.get("user/exhibition_list", c -> {
            int user = num(c.member(), "user_id");
            List<JsonObject> own = UserRoutes.reviewed(store.where("exhibitions", e -> num(e, "user_id") == user));
            own.sort((a, b) -> str(b, "date_created_str").compareTo(str(a, "date_created_str")));
            return c.page(own);
        });
    }

    static JsonObject order(Store store, JsonObject user, int tradeType, int points, double amount) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", num(user, "user_id"));
        order.addProperty("trade_type_id", tradeType);
        order.addProperty("point", points);
        order.addProperty("amount", amount);
        order.addProperty("paid", false);
        order.addProperty("date_created_str", AccountRoutes.now());
        store.add("orders", "order_id", order);
        order.addProperty("order_number", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", num(order, "order_id")));
        return order;
    }

    static JsonObject ownOrder(Store store, JsonObject user, int orderId) {
        JsonObject order = store.find("orders", "order_id", orderId);
        if (order == null || num(order, "user_id") != num(user, "user_id")) throw new StubServer.Fail("订单不存在");
        return order;
    }

    static double renewal(Store store, JsonObject user) {
        for (JsonObject fee : store.list("member_fees")) {
            if (num(fee, "user_type_id") == num(user, "user_type_id")) return fee.get("amount").getAsDouble();
        }
        throw new StubServer.Fail("暂无续费标准");
    }

    static void record(Store store, int userId, int points, int type, String name) {
        JsonObject r = new JsonObject();
        r.addProperty("user_id", userId);
        r.addProperty("points", points);
        r.addProperty("point_type_id", type);
        r.addProperty("point_name", name);
        r.addProperty("date_point", AccountRoutes.now());
        store.add("point_records", "point_id", r);
    }

    static JsonObject talent(Store store, int personId) {
        JsonObject t = store.find("talent_pool", "person_id", personId);
        if (t == null) throw new StubServer.Fail("人才不存在");
        return t;
    }

    static JsonObject contact(JsonObject person) {
        JsonObject msg = new JsonObject();
        msg.addProperty("name", str(person, "user_name"));
        msg.addProperty("mobile", str(person, "mobile"));
        msg.addProperty("email", str(person, "email"));
        return msg;
    }

    /** The member's e-card: a card-sized PNG with the membership number and expiry date. */
    static byte[] card(JsonObject user) throws java.io.IOException {
        return image(num(user, "user_type_id") == 1 ? 0x3B6FD8 : 0x2E9E6A, "NO." + str(user, "membership_number"),
                "Date Expired: " + str(user, "date_expired_str"));
    }

    /** A 640x400 PNG in the colour with the lines of text at its foot. */
    static byte[] image(int rgb, String... lines) throws java.io.IOException {
        BufferedImage image = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRoundRect(0, 0, 640, 400, 40, 40);
        g.setColor(Color.WHITE);
        g.setFont(g.getFont().deriveFont(36f));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 40, 400 - 50 * (lines.length - i));
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
