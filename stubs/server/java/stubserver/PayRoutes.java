package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Points, orders, payment, membership, the talent pool and my exhibitions (issue #11), and the
 * event paths of the user centre (my registrations, check-in and sign-in), which ActionRoutes
 * (issue #8) serves too. Payment answers unpaid: an order becomes paid only through paid(), which
 * tests call in place of the payment platform's notice.
 */
public class PayRoutes {

    static final int PAY_ALIPAY = 1;
    static final int FOR_MEMBER = 1;
    static final int FOR_POINT = 2;
    static final String[] APPLY_STATUS = {"", "待缴费", "审核中", "报名成功", "审核未通过", "已取消"};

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
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject e : store.where("exhibitions", e -> num(e, "user_id") == user)) {
                JsonObject mine = Store.copy(e, new JsonObject());
                if (!mine.has("reviewed_status_id")) mine.addProperty("reviewed_status_id", 2);
                own.add(mine);
            }
            own.sort((a, b) -> str(b, "date_created_str").compareTo(str(a, "date_created_str")));
            return c.page(own);
        });

        events(s, store);
    }

    /**
     * The user centre's event paths (net.api.ActionService): my registrations, their detail, the
     * voucher image and attendee edits; the staff's sign list, check-in and sign-in.
     */
    static void events(StubServer s, Store store) {
        s.get("activity/get_my_activity_list", c -> {
            int user = num(c.member(), "user_id");
            boolean ended = c.integer("activity_apply_status_id", 1) == 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject apply : store.where("activity_applies", a -> num(a, "user_id") == user)) {
                JsonObject activity = store.find("activities", "activity_id", num(apply, "activity_id"));
                if (activity == null || joinEnded(activity) != ended) continue;
                letter(store, apply);
                JsonObject item = Store.copy(activity, new JsonObject(), "activity_id", "title", "image_path",
                        "date_join_from_str", "date_join_to_str");
                Store.copy(apply, item, "user_apply_status_id", "confirmation_letter_image_path");
                item.addProperty("user_apply_status_name", APPLY_STATUS[num(apply, "user_apply_status_id")]);
                out.add(item);
            }
            JsonObject page = c.page(out);
            page.addProperty("total_count", out.size());
            return page;
        });
        // The older list of my registrations (user/my_activity): activity_status 1 not open yet,
        // 2 open, 3 ended; review_status_id 1 in review, 2 passed, 3 failed, 4 not submitted.
        s.get("user/my_activity", c -> {
            int user = num(c.member(), "user_id");
            int type = c.integer("activity_type_id", 0);
            String keywords = c.str("keywords").trim();
            int[] review = {0, 4, 1, 2, 3, 3};
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject apply : store.where("activity_applies", a -> num(a, "user_id") == user)) {
                JsonObject activity = store.find("activities", "activity_id", num(apply, "activity_id"));
                if (activity == null || type != 0 && num(activity, "activity_type_id") != type
                        || !str(activity, "title").contains(keywords)) continue;
                JsonObject item = Store.copy(activity, new JsonObject(), "activity_id", "activity_type_id", "title",
                        "image_path", "intro", "date_join_from_str", "date_join_to_str");
                item.addProperty("activity_status", joinEnded(activity) ? 3
                        : str(activity, "date_join_from_str").compareTo(AccountRoutes.today()) > 0 ? 1 : 2);
                item.addProperty("review_status_id", review[num(apply, "user_apply_status_id")]);
                out.add(item);
            }
            return c.page(out);
        });
        s.get("activity/get_my_activity_detail", c -> {
            JsonObject apply = myApply(store, c.member(), c.integer("activity_id", 0));
            JsonObject activity = store.get("activities", "activity_id", num(apply, "activity_id"));
            JsonObject detail = Store.copy(apply, new JsonObject());
            Store.copy(activity, detail, "title", "image_path", "address", "date_join_from_str", "date_join_to_str");
            detail.add("date_activity_from_str", activity.get("date_from_str"));
            detail.add("date_activity_to_str", activity.get("date_to_str"));
            detail.addProperty("activity_apply_status_id", joinEnded(activity) ? 2 : 1);
            detail.addProperty("user_apply_status_name", APPLY_STATUS[num(apply, "user_apply_status_id")]);
            return detail;
        });
        s.post("activity/user_submit_activity_invoice_image", c -> {
            JsonObject apply = ownApply(store, c.member(), c.integer("apply_id", 0));
            if (c.str("invoice_image_path").isEmpty()) throw new StubServer.Fail("请上传凭证");
            apply.addProperty("invoice_image_path", c.str("invoice_image_path"));
            if (num(apply, "user_apply_status_id") == 1) apply.addProperty("user_apply_status_id", 2);
            return null;
        });
        s.post("activity/user_edit_activity_info", c -> {
            JsonObject apply = ownApply(store, c.member(), c.integer("apply_id", 0));
            if (c.str("name").trim().isEmpty() || c.str("mobile").trim().isEmpty()) throw new StubServer.Fail("请填写姓名和手机号");
            for (String f : new String[]{"name", "school_name", "major", "company_name", "position", "department", "phone", "mobile", "email"}) {
                if (c.param(f) != null) apply.addProperty(f, c.str(f));
            }
            apply.addProperty("gender", c.integer("gender", num(apply, "gender")));
            return null;
        });

        s.get("activity/get_sign_list", c -> {
            staff(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject activity : store.list("activities")) {
                JsonObject item = Store.copy(activity, new JsonObject(), "activity_id", "title", "image_path");
                item.add("date_activity_from_str", activity.get("date_from_str"));
                item.add("date_activity_to_str", activity.get("date_to_str"));
                JsonArray places = new JsonArray();
                store.where("meeting_places", p -> num(p, "activity_id") == num(activity, "activity_id")).forEach(places::add);
                item.add("meeting_places", places);
                out.add(item);
            }
            JsonObject page = c.page(out);
            page.addProperty("total_count", out.size());
            return page;
        });
        s.post("activity/activity_check_in", c -> {
            staff(c);
            JsonObject apply = scanned(store, c.str("apply_id"));
            if (apply.has("date_check_in")) throw new StubServer.Fail("该报名已报到，请勿重复报到");
            apply.addProperty("date_check_in", now());
            return null;
        });
        s.post("activity/activity_sign_in", c -> {
            staff(c);
            JsonObject apply = scanned(store, c.str("apply_id"));
            int placeId = c.integer("meeting_place_id", 0);
            JsonObject place = null;
            if (placeId != 0) {
                place = store.get("meeting_places", "meeting_place_id", placeId);
                if (num(place, "activity_id") != num(apply, "activity_id")) throw new StubServer.Fail("该报名不属于本会场的活动");
                if (num(place, "current_quantity") >= num(place, "max_quantity")) throw new StubServer.Fail("该会场人数已满");
            }
            JsonArray signs = apply.has("sign_ins") ? apply.getAsJsonArray("sign_ins") : new JsonArray();
            for (int i = 0; i < signs.size(); i++) {
                if (num(signs.get(i).getAsJsonObject(), "meeting_place_id") == placeId) throw new StubServer.Fail("该报名已签到，请勿重复签到");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("meeting_place_id", placeId);
            sign.addProperty("date_sign_in", now());
            signs.add(sign);
            apply.add("sign_ins", signs);
            if (place != null) place.addProperty("current_quantity", num(place, "current_quantity") + 1);
            return null;
        });
    }

    /**
     * The payment platform's notice that the order is paid (tests call it; no route leads here):
     * points are credited, or the membership runs a year longer.
     */
    public static void paid(Store store, int orderId) {
        JsonObject order = store.get("orders", "order_id", orderId);
        if (order.get("paid").getAsBoolean()) return;
        order.addProperty("paid", true);
        JsonObject user = store.userById(num(order, "user_id"));
        if (num(order, "trade_type_id") == FOR_POINT) {
            user.addProperty("user_points", num(user, "user_points") + num(order, "point"));
            record(store, num(user, "user_id"), num(order, "point"), 19, "积分充值");
        } else {
            Calendar expiry = Calendar.getInstance();
            try {
                String from = str(user, "date_expired_str");
                if (from.compareTo(AccountRoutes.today()) > 0) expiry.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(from));
            } catch (java.text.ParseException ignored) {
                // no valid expiry: a year from today
            }
            expiry.add(Calendar.YEAR, 1);
            user.addProperty("date_expired_str", new SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime()));
        }
    }

    static JsonObject order(Store store, JsonObject user, int tradeType, int points, double amount) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", num(user, "user_id"));
        order.addProperty("trade_type_id", tradeType);
        order.addProperty("point", points);
        order.addProperty("amount", amount);
        order.addProperty("paid", false);
        order.addProperty("date_created_str", now());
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
        r.addProperty("date_point", now());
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

    /** An approved registration's confirmation letter, issued (and stored) on first demand. */
    static void letter(Store store, JsonObject apply) throws java.io.IOException {
        if (num(apply, "user_apply_status_id") != 3 || !str(apply, "confirmation_letter_image_path").isEmpty()) return;
        String key = "letters/apply_" + num(apply, "apply_id") + ".png";
        store.files.put(key, image(0x5A96DC, "Confirmation No." + num(apply, "apply_id"), str(apply, "mobile")));
        apply.addProperty("confirmation_letter_image_path", key);
    }

    static boolean joinEnded(JsonObject activity) {
        return str(activity, "date_join_to_str").compareTo(AccountRoutes.today()) < 0;
    }

    static JsonObject myApply(Store store, JsonObject user, int activityId) {
        List<JsonObject> found = store.where("activity_applies", a -> num(a, "user_id") == num(user, "user_id")
                && num(a, "activity_id") == activityId);
        if (found.isEmpty()) throw new StubServer.Fail("您未报名该活动");
        return found.get(0);
    }

    static JsonObject ownApply(Store store, JsonObject user, int applyId) {
        JsonObject apply = store.find("activity_applies", "apply_id", applyId);
        if (apply == null || num(apply, "user_id") != num(user, "user_id")) throw new StubServer.Fail("报名不存在");
        return apply;
    }

    static void staff(StubServer.Call c) {
        if (!c.member().has("scan_qr_code") || !c.member().get("scan_qr_code").getAsBoolean()) {
            throw new StubServer.Fail("您没有现场验证的权限");
        }
    }

    /** The registration a scanned code names; a code that is none is refused. */
    static JsonObject scanned(Store store, String code) {
        JsonObject apply = code.matches("\\d{1,9}") ? store.find("activity_applies", "apply_id", Integer.parseInt(code)) : null;
        if (apply == null) throw new StubServer.Fail("无效的二维码，不是活动报名凭证");
        if (num(apply, "user_apply_status_id") != 3) throw new StubServer.Fail("该报名尚未审核通过");
        return apply;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
