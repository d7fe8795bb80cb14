package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Events: types, lists, details, registrations (collection activity_applies, one per user and
 * event), hotels and rooms, payment, invoices, the user's own registrations and the staff's
 * check-in and sign-in. Serves the ActionRemote paths, every net.api.ActionService path
 * and user/my_activity. Review status of a registration: 1 under review, 2 passed, 3 rejected,
 * 4 not yet submitted (the older flow saves the attendee info first and submits with the voucher).
 * A passed registration gets its confirmation letter (an image in store.files) when first listed.
 */
class ActionRoutes {

    static final String[] APPLY_STATUS = {"", "待缴费", "审核中", "报名成功", "审核未通过", "已取消"};
    static final String[] BASE_INFO = {"user_category_id", "name", "gender", "position", "company_name",
            "department", "school_name", "major", "certificate_image_path", "phone", "mobile", "email",
            "meeting_place_id", "guests_type_id", "is_reserve_hotel", "hotel_id", "date_check_in",
            "date_check_out", "hotel_room_id", "is_joint_rent"};
    static final String[] INVOICE = {"invoice_type_id", "invoice_name", "invoice_duty_paragraph", "invoice_address",
            "invoice_phone", "invoice_bank_of_deposit", "invoice_bank_account", "invoice_receiver",
            "invoice_receiver_phone", "invoice_receive_address", "invoice_remark"};
    static final String[] PAY = {"pay_type_id", "pay_mode_id", "pay_status_id", "payer", "pay_amount",
            "pay_image_path", "invoice_type_id", "invoice_image_path"};

    static void register(StubServer s) {
        Store store = s.store;

        s.get("activity/activity_types", c -> store.list("activity_types"));

        s.get("activity/get_activity_list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : ContentRoutes.search(store.list("activities"), c, "activity_type_id", c.integer("activity_type_id", 0))) {
                out.add(item(store, a, c.user()));
            }
            return c.page(out);
        });

        s.get("activity/detail/{id}", c -> item(store, store.get("activities", "activity_id", c.pathInt("id")), c.user()));

        // The older flow: the caller's registration in the form of ActionJoin, the event and the fee.
        s.get("activity/apply/{id}", c -> {
            JsonObject user = c.login();
            JsonObject activity = store.get("activities", "activity_id", c.pathInt("id"));
            JsonObject apply = apply(store, user, num(activity, "activity_id"));
            JsonObject out = new JsonObject();
            out.add("activity_join", apply == null ? null : join(apply));
            out.add("activity_detail", item(store, activity, user));
            out.addProperty("real_price", price(activity, apply));
            return out;
        });

        s.post("activity/save_info", c -> {
            JsonObject apply = open(store, c, num(c.body(), "activity_id"));
            Store.copy(c.body(), apply, "identity_type_id", "name", "company_name", "department", "position", "phone",
                    "mobile", "email", "school_name", "major", "author", "student_card_path", "hotel", "hotel_chummage",
                    "hotel_check_in_time", "hotel_check_out_time", "invoice");
            // The older form sends the gender as an index (0 male, 1 female); records keep 1 and 2.
            apply.addProperty("gender", c.integer("gender", 0) + 1);
            if (num(apply, "review_status_id") != 1 && num(apply, "review_status_id") != 2) apply.addProperty("review_status_id", 4);
            return null;
        });

        StubServer.Handler invoice = c -> {
            JsonObject apply = mine(store, c.member(), c.integer("activity_id", 0));
            Store.copy(c.body(), apply, INVOICE);
            apply.addProperty("invoice", true);
            return null;
        };
        s.post("activity/save_invoice", invoice);

        s.post("activity/save_pay_voucher", c -> {
            JsonObject apply = mine(store, c.member(), c.integer("activity_id", 0));
            Store.copy(c.body(), apply, "payer", "pay_amount", "pay_type_id", "pay_image_path");
            apply.addProperty("pay_submitted", true);
            apply.addProperty("review_status_id", 1);
            return null;
        });

        s.get("activity/get_activity_apply_info", c -> {
            JsonObject user = c.login();
            JsonObject activity = store.get("activities", "activity_id", c.integer("activity_id", 0));
            JsonObject apply = apply(store, user, num(activity, "activity_id"));
            JsonObject out = Store.copy(activity, new JsonObject(), "customer_service_phone", "customer_service_email",
                    "user_categories", "meeting_places", "guests_types");
            out.addProperty("has_hotel", !hotels(store, num(activity, "activity_id")).isEmpty());
            out.add("base_info", apply == null ? null : Store.copy(apply, new JsonObject()));
            return out;
        });

        s.get("activity/get_activity_hotel_list", c -> {
            c.login();
            return hotels(store, c.integer("activity_id", 0));
        });

        s.get("activity/get_activity_hotel_detail", c -> store.get("hotels", "hotel_id", c.integer("hotel_id", 0)));

        // Rooms of the hotel with the number still free for the whole stay asked for.
        s.get("activity/get_activity_hotel_room_list", c -> {
            c.login();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : store.where("hotel_rooms", r -> num(r, "hotel_id") == c.integer("hotel_id", 0))) {
                JsonObject copy = Store.copy(room, new JsonObject());
                copy.addProperty("count", free(store, room, c.str("date_check_in"), c.str("date_check_out"), 0));
                out.add(copy);
            }
            return out;
        });

        s.post("activity/submit_activity_base_info", c -> {
            JsonObject body = c.body();
            JsonObject apply = open(store, c, num(body, "activity_id"));
            if (body.has("is_reserve_hotel") && body.get("is_reserve_hotel").getAsBoolean()) {
                JsonObject room = store.get("hotel_rooms", "hotel_room_id", num(body, "hotel_room_id"));
                if (free(store, room, str(body, "date_check_in"), str(body, "date_check_out"), num(apply, "apply_id")) <= 0) {
                    throw new StubServer.Fail("所选房间已订满，请选择其他房型");
                }
            }
            for (String f : BASE_INFO) apply.remove(f);
            Store.copy(body, apply, BASE_INFO);
            JsonObject activity = store.get("activities", "activity_id", num(apply, "activity_id"));
            apply.addProperty("need_pay", activity.has("need_pay") && activity.get("need_pay").getAsBoolean());
            apply.remove("pay_submitted");
            apply.addProperty("review_status_id", 1);
            JsonObject out = new JsonObject();
            out.addProperty("need_pay", apply.get("need_pay").getAsBoolean());
            return out;
        });

        s.get("activity/get_activity_pay_info", c -> {
            JsonObject activity = store.get("activities", "activity_id", c.integer("activity_id", 0));
            JsonObject apply = mine(store, c.member(), num(activity, "activity_id"));
            JsonObject out = Store.copy(activity, new JsonObject(), "pay_code_path", "bank_name", "bank_account_name",
                    "bank_account_number", "pay_remark", "alipay_account", "alipay_account_name", "customer_service_email",
                    "customer_service_phone", "invoice_types", "postscript");
            out.addProperty("price", price(activity, apply));
            return Store.copy(apply, out, PAY);
        });

        s.post("activity/submit_activity_pay_info", c -> {
            JsonObject apply = mine(store, c.member(), c.integer("activity_id", 0));
            Store.copy(c.body(), apply, PAY);
            apply.addProperty("pay_submitted", true);
            return null;
        });

        s.get("activity/get_activity_invoice_info", c -> {
            JsonObject activity = store.get("activities", "activity_id", c.integer("activity_id", 0));
            JsonObject apply = mine(store, c.member(), num(activity, "activity_id"));
            return Store.copy(apply, Store.copy(activity, new JsonObject(), "customer_service_phone", "customer_service_email"), INVOICE);
        });

        s.post("activity/submit_activity_invoice_info", invoice);

        s.get("activity/get_activity_success_message", c -> {
            JsonObject activity = store.get("activities", "activity_id", c.integer("activity_id", 0));
            mine(store, c.member(), num(activity, "activity_id"));
            JsonObject out = new JsonObject();
            out.addProperty("success_message", "您已提交「" + str(activity, "title") + "」的报名信息，审核结果将以短信通知，请留意。");
            return out;
        });

        // The caller's registrations: 1 those whose sign-up is open, 2 those whose sign-up has ended.
        s.get("activity/get_my_activity_list", c -> {
            JsonObject user = c.login();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject apply : store.where("activity_applies", a -> num(a, "user_id") == num(user, "user_id"))) {
                JsonObject activity = store.find("activities", "activity_id", num(apply, "activity_id"));
                if ((status(activity) == 3 ? 2 : 1) != c.integer("activity_apply_status_id", 1)) continue;
                letter(store, apply);
                JsonObject row = Store.copy(activity, new JsonObject(), "activity_id", "title", "image_path",
                        "date_join_from_str", "date_join_to_str");
                row.addProperty("user_apply_status_id", applyStatus(apply));
                row.addProperty("user_apply_status_name", APPLY_STATUS[applyStatus(apply)]);
                row.addProperty("confirmation_letter_image_path", str(apply, "confirmation_letter_image_path"));
                out.add(row);
            }
            JsonObject page = c.page(out);
            page.addProperty("total_count", out.size());
            return page;
        });

        s.get("activity/get_my_activity_detail", c -> {
            JsonObject activity = store.get("activities", "activity_id", c.integer("activity_id", 0));
            JsonObject apply = mine(store, c.login(), num(activity, "activity_id"));
            JsonObject out = Store.copy(activity, new JsonObject(), "title", "image_path", "address", "date_join_from_str",
                    "date_join_to_str", "date_activity_from_str", "date_activity_to_str");
            Store.copy(apply, out, "apply_id", "review_remark", "name", "gender", "school_name", "major", "company_name",
                    "position", "department", "phone", "mobile", "email");
            out.addProperty("activity_apply_status_id", status(activity) == 3 ? 2 : 1);
            out.addProperty("user_apply_status_id", applyStatus(apply));
            out.addProperty("user_apply_status_name", APPLY_STATUS[applyStatus(apply)]);
            JsonObject category = entry(activity, "user_categories", "user_category_id", num(apply, "user_category_id"));
            out.addProperty("user_category_name", str(category, "user_category_name"));
            out.addProperty("is_student", category != null && category.get("is_student").getAsBoolean());
            return out;
        });

        s.post("activity/user_submit_activity_invoice_image", c -> {
            JsonObject apply = own(store, c.login(), c.integer("apply_id", 0));
            apply.addProperty("invoice_image_path", c.str("invoice_image_path"));
            apply.addProperty("pay_submitted", true);
            if (num(apply, "review_status_id") == 4) apply.addProperty("review_status_id", 1);
            return null;
        });

        s.post("activity/user_edit_activity_info", c -> {
            JsonObject apply = own(store, c.login(), c.integer("apply_id", 0));
            Store.copy(c.body(), apply, "name", "gender", "school_name", "major", "company_name", "position",
                    "department", "phone", "mobile", "email");
            return null;
        });

        // Staff: the events with meeting places, each place with how many have signed in there.
        s.get("activity/get_sign_list", c -> {
            staff(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject activity : store.where("activities", a -> a.has("meeting_places"))) {
                JsonObject row = Store.copy(activity, new JsonObject(), "activity_id", "title", "image_path",
                        "date_activity_from_str", "date_activity_to_str");
                JsonArray places = new JsonArray();
                for (JsonElement e : activity.getAsJsonArray("meeting_places")) {
                    JsonObject place = Store.copy(e.getAsJsonObject(), new JsonObject());
                    place.addProperty("activity_id", num(activity, "activity_id"));
                    place.addProperty("current_quantity", store.where("activity_signs",
                            g -> num(g, "meeting_place_id") == num(place, "meeting_place_id")
                                    && num(g, "activity_id") == num(activity, "activity_id")).size());
                    places.add(place);
                }
                row.add("meeting_places", places);
                out.add(row);
            }
            JsonObject page = c.page(out);
            page.addProperty("total_count", out.size());
            return page;
        });

        s.post("activity/activity_check_in", c -> {
            JsonObject apply = scanned(store, c);
            if (apply.has("date_checked_in_str")) throw new StubServer.Fail("该参会人已报到，请勿重复报到");
            apply.addProperty("date_checked_in_str", AccountRoutes.today());
            return null;
        });

        s.post("activity/activity_sign_in", c -> {
            JsonObject apply = scanned(store, c);
            int placeId = c.integer("meeting_place_id", 0);
            JsonObject activity = store.get("activities", "activity_id", num(apply, "activity_id"));
            JsonObject place = entry(activity, "meeting_places", "meeting_place_id", placeId);
            if (place == null) throw new StubServer.Fail("该参会人未报名本活动");
            List<JsonObject> signs = store.where("activity_signs", g -> num(g, "meeting_place_id") == placeId
                    && num(g, "activity_id") == num(activity, "activity_id"));
            if (signs.stream().anyMatch(g -> num(g, "apply_id") == num(apply, "apply_id"))) throw new StubServer.Fail("该参会人已签到");
            if (signs.size() >= num(place, "max_quantity")) throw new StubServer.Fail("该会场人数已满");
            JsonObject sign = new JsonObject();
            sign.addProperty("apply_id", num(apply, "apply_id"));
            sign.addProperty("activity_id", num(activity, "activity_id"));
            sign.addProperty("meeting_place_id", placeId);
            sign.addProperty("date_created_str", AccountRoutes.today());
            store.add("activity_signs", "sign_id", sign);
            return null;
        });

        // The older "my events" list (UserRemote.getMyActionList): the events the caller registered for.
        s.get("user/my_activity", c -> {
            JsonObject user = c.login();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject apply : store.where("activity_applies", a -> num(a, "user_id") == num(user, "user_id"))) {
                mine.add(store.find("activities", "activity_id", num(apply, "activity_id")));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : ContentRoutes.search(mine, c, "activity_type_id", c.integer("activity_type_id", 0))) {
                out.add(item(store, a, user));
            }
            return c.page(out);
        });
    }

    /** A passed registration's confirmation letter, issued (and stored) on first demand. */
    static void letter(Store store, JsonObject apply) throws java.io.IOException {
        if (applyStatus(apply) != 3 || !str(apply, "confirmation_letter_image_path").isEmpty()) return;
        String key = "letters/apply_" + num(apply, "apply_id") + ".png";
        store.files.put(key, PayRoutes.image(0x5A96DC, "Confirmation No." + num(apply, "apply_id"), str(apply, "mobile")));
        apply.addProperty("confirmation_letter_image_path", key);
    }

    /** 1 sign-up not yet open, 2 open, 3 ended, by the event's sign-up dates and today. */
    static int status(JsonObject activity) {
        String today = AccountRoutes.today();
        if (today.compareTo(str(activity, "date_join_from_str")) < 0) return 1;
        return today.compareTo(str(activity, "date_join_to_str")) > 0 ? 3 : 2;
    }

    /** The registration's state as the newer screens show it (APPLY_STATUS), from its review status. */
    static int applyStatus(JsonObject apply) {
        switch (num(apply, "review_status_id")) {
            case 2:
                return 3;
            case 3:
                return 4;
            case 1:
                return apply.has("pay_submitted") || !apply.get("need_pay").getAsBoolean() ? 2 : 1;
            default:
                return 1;
        }
    }

    /** The event as its list and detail show it to the user: sign-up state, own review state, count. */
    static JsonObject item(Store store, JsonObject activity, JsonObject user) {
        JsonObject out = Store.copy(activity, new JsonObject());
        JsonObject apply = user == null ? null : apply(store, user, num(activity, "activity_id"));
        out.addProperty("activity_status", status(activity));
        out.addProperty("review_status_id", apply == null ? 4 : num(apply, "review_status_id"));
        out.addProperty("join_count", store.where("activity_applies", a -> num(a, "activity_id") == num(activity, "activity_id")
                && num(a, "review_status_id") != 4).size());
        return out;
    }

    static JsonObject apply(Store store, JsonObject user, int activityId) {
        for (JsonObject a : store.list("activity_applies")) {
            if (num(a, "user_id") == num(user, "user_id") && num(a, "activity_id") == activityId) return a;
        }
        return null;
    }

    /** The member's registration for the event, or a failure reply. */
    static JsonObject mine(Store store, JsonObject user, int activityId) {
        JsonObject apply = apply(store, user, activityId);
        if (apply == null) throw new StubServer.Fail("请先填写报名信息");
        return apply;
    }

    /** The caller's registration with that id, or a failure reply. */
    static JsonObject own(Store store, JsonObject user, int applyId) {
        JsonObject apply = store.get("activity_applies", "apply_id", applyId);
        if (num(apply, "user_id") != num(user, "user_id")) throw new StubServer.Fail("记录不存在");
        return apply;
    }

    /** The member's registration for an event whose sign-up is open, made on the first call. */
    static JsonObject open(Store store, StubServer.Call c, int activityId) {
        JsonObject user = c.member();
        JsonObject activity = store.get("activities", "activity_id", activityId);
        if (status(activity) == 1) throw new StubServer.Fail("活动报名尚未开始");
        if (status(activity) == 3) throw new StubServer.Fail("活动报名已结束");
        JsonObject apply = apply(store, user, activityId);
        if (apply != null) return apply;
        apply = new JsonObject();
        apply.addProperty("activity_id", activityId);
        apply.addProperty("user_id", num(user, "user_id"));
        apply.addProperty("need_pay", activity.has("need_pay") && activity.get("need_pay").getAsBoolean());
        apply.addProperty("date_created_str", AccountRoutes.today());
        return store.add("activity_applies", "apply_id", apply);
    }

    /** The older flow's view of a registration (ActionJoin): gender as an index, dates as *_str. */
    static JsonObject join(JsonObject apply) {
        JsonObject out = Store.copy(apply, new JsonObject());
        out.addProperty("gender", Math.max(0, num(apply, "gender") - 1));
        out.addProperty("hotel_check_in_time_str", str(apply, "hotel_check_in_time"));
        out.addProperty("hotel_check_out_time_str", str(apply, "hotel_check_out_time"));
        out.addProperty("invoice", apply.has("invoice") && apply.get("invoice").getAsBoolean() || num(apply, "invoice_type_id") > 0);
        return out;
    }

    /**
     * The fee: 0 for a free event, else the price of the registration's category (the price row of
     * the same name) or, in the older flow, of its identity type, else the event's price.
     */
    static double price(JsonObject activity, JsonObject apply) {
        if (!activity.has("need_pay") || !activity.get("need_pay").getAsBoolean()) return 0;
        JsonObject byType = null;
        JsonObject category = apply == null ? null : entry(activity, "user_categories", "user_category_id", num(apply, "user_category_id"));
        if (category != null && activity.has("activity_apply_price")) {
            for (JsonElement e : activity.getAsJsonArray("activity_apply_price")) {
                if (str(e.getAsJsonObject(), "identity_type_name").equals(str(category, "user_category_name"))) byType = e.getAsJsonObject();
            }
        }
        if (byType == null && apply != null && activity.has("activity_apply_price") && num(apply, "identity_type_id") > 0
                && num(apply, "identity_type_id") <= activity.getAsJsonArray("activity_apply_price").size()) {
            byType = activity.getAsJsonArray("activity_apply_price").get(num(apply, "identity_type_id") - 1).getAsJsonObject();
        }
        return (byType != null ? byType : activity).get("price").getAsDouble();
    }

    static List<JsonObject> hotels(Store store, int activityId) {
        return store.where("hotels", h -> num(h, "activity_id") == activityId);
    }

    /** Rooms of that type still free for the stay [in, out), leaving out one registration's own booking. */
    static int free(Store store, JsonObject room, String in, String out, int exceptApply) {
        int taken = store.where("activity_applies", a -> num(a, "apply_id") != exceptApply
                && a.has("is_reserve_hotel") && a.get("is_reserve_hotel").getAsBoolean()
                && num(a, "hotel_room_id") == num(room, "hotel_room_id")
                && str(a, "date_check_in").compareTo(out) < 0 && in.compareTo(str(a, "date_check_out")) < 0).size();
        return num(room, "count") - taken;
    }

    /** The entry of the event's list (user_categories, meeting_places, ...) with that id, or null. */
    static JsonObject entry(JsonObject activity, String list, String idField, int id) {
        if (activity == null || !activity.has(list)) return null;
        for (JsonElement e : activity.getAsJsonArray(list)) {
            if (num(e.getAsJsonObject(), idField) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The caller must be staff (users with scan_qr_code). */
    static void staff(StubServer.Call c) {
        JsonObject user = c.member();
        if (!user.has("scan_qr_code") || !user.get("scan_qr_code").getAsBoolean()) {
            throw new StubServer.Fail(AccountRoutes.MEMBER_NOAuthorization, "您没有报到、签到的权限");
        }
    }

    /** The approved registration whose id the staff scanned. */
    static JsonObject scanned(Store store, StubServer.Call c) {
        staff(c);
        JsonObject apply = store.find("activity_applies", "apply_id", c.integer("apply_id", 0));
        if (apply == null) throw new StubServer.Fail("无效的二维码，不是活动报名凭证");
        if (num(apply, "review_status_id") != 2) throw new StubServer.Fail("该报名尚未审核通过");
        return apply;
    }
}
