/*
 * Covers events from browsing to payment: the list by type and search, the registration form with
 * hotel and room, transfer and on-site payment, invoice details, the success page, the older
 * four-screen flow, each screen's input checks and the server's refusals. Tests start screens
 * straight from intents with start; Robolectric only records the activities a screen starts, so
 * each next screen is started by the test from nextStarted. The choose, pickDate and pickImage
 * helpers answer choice dialogs, date pickers and the picture picker, and each must be called
 * while its dialog or pending request is there. Outcomes are read from the server's
 * activity_applies records, its uploaded files and its call log.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionBillActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionBillInfActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionIndexActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionJoinDetailActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionJoiningActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionPayActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionPayTypeActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionSuccessActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.AddActionActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.AddVoucharActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.HotelDetailActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionCenterActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Events: browse, register, pay, invoice, success, the older flow. */
public class ActionTest extends AppTest {

    @Before
    public void clearBus() {
        // These tests start from no registration; the sample ones (user 1's) would answer in their place.
        server.store.remove("activity_applies", a -> true);
        // Granted up front, so screens that check camera and storage permissions, such as the
        // registration button and the picture pickers, go on without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void eventsByTypeAreSearchedAndOpened() throws Exception {
        // Browsing runs without loginPerson, starting the app through guestStart.
        guestStart();
        ActionIndexActivity index = start(ActionIndexActivity.class, new Intent());
        // The first type's events load without any input, and both type labels are shown.
        waitUntil("the events of the first type", () -> shows(index, "2021新材料学术年会"));
        assertTrue(shows(index, "学术会议") && shows(index, "培训"));

        ((SearchView) index.findViewById(R.id.filter_edit)).setQuery("检测", true);
        // Submitting the query reloads the list; the first event disappearing means the search has
        // answered.
        waitUntil("the search", () -> !shows(index, "2021新材料学术年会"));
        // The list loads twice per search; as a user would, pause so the later answer is in before the next search.
        long pause = System.currentTimeMillis() + 500;
        waitUntil("the second answer", () -> System.currentTimeMillis() > pause);
        ((SearchView) index.findViewById(R.id.filter_edit)).setQuery("年会", true);
        waitUntil("the search", () -> shows(index, "2021新材料学术年会"));

        // Tapping the row records the detail screen's intent, whose id extra is the event's id, 1.
        tapRow(index, "2021新材料学术年会");
        Intent open = nextStarted(index);
        assertEquals(1, open.getExtras().getInt("id"));
        // Starting the detail from the recorded intent shows that its extras are enough to load
        // the event.
        Activity detail = start(ActionDetailActivity.class, open);
        waitUntil("the event", () -> shows(detail, "活动地址：北京国际会议中心"));
        assertTrue(shows(detail, "报名中") && shows(detail, "立即报名") && shows(detail, "0人已报名"));
        assertTrue(shows(detail, "非会员") && shows(detail, "1000.0 元/人") && shows(detail, "400.0 元/人"));
        // The detail came from the server's detail request for event 1.
        assertTrue(server.calls.contains("GET /activity/detail/1"));
    }

    @Test
    public void registrationWithHotelAndRoomIsHeldByTheServer() throws Exception {
        loginPerson();
        Activity detail = start(ActionDetailActivity.class, new Intent().putExtra("id", 1));
        waitUntil("the event", () -> shows(detail, "立即报名"));
        // The next screen starts only after the permission check, so the test waits for the
        // recorded intent.
        detail.findViewById(R.id.btn_report).performClick();
        waitUntil("the permission", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = nextStarted(detail);
        assertEquals(1, intent.getIntExtra("action_id", 0));

        ActionJoiningActivity form = start(ActionJoiningActivity.class, intent);
        waitUntil("the choices", () -> shows(form, "电话:010-88886666"));
        // Each of these rows opens a list dialog that choose must answer before the next tap.
        tap(form, R.id.ll_type);
        choose(0);
        type(form, R.id.et_name, "张明");
        tap(form, R.id.ll_gender);
        choose(0);
        type(form, R.id.et_company_name, "北京材料研究院");
        type(form, R.id.et_mobile, "13800000001");
        tap(form, R.id.ll_meeting_place);
        choose(0);
        tap(form, R.id.ll_guests_type);
        choose(0);
        tap(form, R.id.ll_hotel_reservation);
        choose(0);
        tap(form, R.id.ll_hotel_selector);
        choose(0);
        tap(form, R.id.tv_hotel_detail);
        // The hotel's detail screen loads from the intent the form recorded.
        Activity hotel = start(HotelDetailActivity.class, nextStarted(form));
        waitUntil("the hotel", () -> shows(hotel, "国际会议中心酒店"));
        tap(form, R.id.tv_hotel_check_in);
        // Months are given one-based here; pickDate shifts them.
        pickDate(2027, 10, 9);
        tap(form, R.id.tv_hotel_check_out);
        pickDate(2027, 10, 12);
        tap(form, R.id.tv_hotel_room_type);
        // Room types arrive asynchronously, so this waits until the dialog lists them.
        waitUntil("the rooms", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().contains("大床房（剩余1间）"));
        // Position 1 is the second room, which the record then holds as hotel room id 2.
        choose(1);
        tap(form, R.id.btn_next);
        waitUntil("the registration", () -> shadowOf(form).peekNextStartedActivity() != null);

        Intent pay = nextStarted(form);
        assertEquals(ActionPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("activity_id", 0));
        // The list was emptied before the test, so the first record is this registration.
        JsonObject apply = serverList("activity_applies").get(0);
        assertEquals("张明", str(apply, "name"));
        assertEquals("1", str(apply, "user_id"));
        assertEquals("2", str(apply, "hotel_room_id"));
        // The picked check-in day is stored as year-month-day with a one-based month again.
        assertEquals("2027-10-09", str(apply, "date_check_in"));
        assertEquals("1", str(apply, "review_status_id"));
    }

    @Test
    public void feeIsPaidByTransferWithTheReceiptUploaded() throws Exception {
        loginPerson();
        // Seeds the registration the pay page needs, rather than filling the form again.
        register(1);
        ActionPayActivity pay = start(ActionPayActivity.class, new Intent().putExtra("activity_id", 1));
        // The pay page loads the fee due for this registration.
        waitUntil("the pay info", () -> shows(pay, "800.0元/人"));
        tap(pay, R.id.tv_pay_way);
        choose(0);
        // Choosing the first way shows the receiving account and its holder.
        assertTrue(shows(pay, "0200001234567890123") && shows(pay, "中国新材料学会"));
        type(pay, R.id.et_pay_name, "张明");
        type(pay, R.id.et_pay_amount, "800");
        View image = pay.findViewById(R.id.iv_amount_img);
        // Keeps Glide's target tag from before picking, so a later change shows that the uploaded
        // picture was bound to the view.
        Object shown = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        tap(pay, R.id.iv_amount_img);
        pickImage(pay);
        // The upload stores a file on the server while the page stays open.
        waitUntil("the receipt upload", () -> !server.store.files.isEmpty() && !pay.isFinishing());
        waitUntil("the uploaded image shown", () -> image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != shown);
        tap(pay, R.id.tv_pay_bill);
        choose(1);
        tap(pay, R.id.btn_next);
        waitUntil("the payment", () -> shadowOf(pay).peekNextStartedActivity() != null);

        Intent bill = nextStarted(pay);
        assertEquals(ActionBillInfActivity.class.getName(), bill.getComponent().getClassName());
        JsonObject apply = serverList("activity_applies").get(0);
        assertEquals("张明", str(apply, "payer"));
        assertEquals("800", str(apply, "pay_amount"));
        assertEquals("1", str(apply, "pay_type_id"));
        assertEquals("1", str(apply, "invoice_type_id"));
        // Only one file was uploaded, so its key, with a leading slash, is what the record's image
        // path must hold.
        String key = server.store.files.keySet().iterator().next();
        assertEquals("/" + key, str(apply, "pay_image_path"));
    }

    @Test
    public void invoiceInformationIsLoadedAndSubmitted() throws Exception {
        loginPerson();
        // register returns the stored record, so setting invoice type 2 here changes what the
        // server gives the invoice page.
        register(1).addProperty("invoice_type_id", 2);
        ActionBillInfActivity bill = start(ActionBillInfActivity.class, new Intent().putExtra("activity_id", 1));
        waitUntil("the invoice info", () -> shows(bill, "增值税专用发票"));
        type(bill, R.id.et_bill_name, "北京材料研究院");
        type(bill, R.id.et_bill_num, "91110000123456789X");
        type(bill, R.id.et_bill_address, "北京市海淀区学院路1号");
        type(bill, R.id.et_bill_phone, "010-62345678");
        type(bill, R.id.et_bill_bank, "中国银行海淀支行");
        type(bill, R.id.et_bill_bank_num, "6217000012345678");
        type(bill, R.id.et_bill_receive_name, "李华");
        tap(bill, R.id.btn_next);
        // The next screen starts only after the server accepts the invoice.
        waitUntil("the invoice", () -> shadowOf(bill).peekNextStartedActivity() != null);

        Intent success = nextStarted(bill);
        assertEquals(ActionSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(1, success.getIntExtra("activity_id", 0));
        JsonObject apply = serverList("activity_applies").get(0);
        assertEquals("北京材料研究院", str(apply, "invoice_name"));
        assertEquals("6217000012345678", str(apply, "invoice_bank_account"));
        assertEquals("李华", str(apply, "invoice_receiver"));
    }

    @Test
    public void feeOnSiteAlreadyPaidNeedsTheInvoiceImage() throws Exception {
        loginPerson();
        // User category 3 makes the fee the 400 one checked below.
        register(1).addProperty("user_category_id", 3);
        ActionPayActivity pay = start(ActionPayActivity.class, new Intent().putExtra("activity_id", 1));
        waitUntil("the student's fee", () -> shows(pay, "400.0元/人"));
        // Pay type 1 with pay status 0 makes the invoice picture required, so submitting without
        // it only shows the upload message.
        tap(pay, R.id.tv_pay_type);
        choose(1);
        tap(pay, R.id.tv_pay_status);
        choose(0);
        tap(pay, R.id.btn_next);
        assertEquals("请上传发票信息", toast());
        View image = pay.findViewById(R.id.iv_amount_img);
        Object shown = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        tap(pay, R.id.iv_amount_img);
        pickImage(pay);
        waitUntil("the invoice upload", () -> !server.store.files.isEmpty());
        waitUntil("the uploaded image shown", () -> image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != shown);
        tap(pay, R.id.btn_next);
        waitUntil("the payment", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(ActionSuccessActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        // The chosen status is held as pay status id 2.
        assertEquals("2", str(serverList("activity_applies").get(0), "pay_status_id"));
    }

    @Test
    public void successMessageComesFromTheServer() throws Exception {
        loginPerson();
        register(1);
        Activity pay = start(ActionPayActivity.class, new Intent().putExtra("activity_id", 1));
        // Opening the success page closes the pay page already open; a pay page started afterwards
        // stays, and no second registration is made.
        Activity done = start(ActionSuccessActivity.class, new Intent().putExtra("activity_id", 1));
        waitUntil("the message", () -> shows(done, "您已提交「2021新材料学术年会」的报名信息"));
        assertTrue(pay.isFinishing());
        // The next registration's pay page stays open.
        assertFalse(start(ActionPayActivity.class, new Intent().putExtra("activity_id", 1)).isFinishing());
        assertEquals(1, serverList("activity_applies").size());
        tap(done, R.id.btn_sub);
        // The button leads to the user's event centre and closes the success page.
        assertEquals(UserActionCenterActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void olderFlowTakesInfoInvoiceAndVoucher() throws Exception {
        loginPerson();
        // The older form takes the event id and its start and end times as extras.
        Intent intent = new Intent().putExtra("id", 1).putExtra("startTime", "2021-01-01").putExtra("endTime", "2027-12-31");
        Activity form = start(AddActionActivity.class, intent);
        // Waits for the earlier-registration request, then half a second more so its answer is
        // applied before the form is filled.
        waitUntil("the earlier registration", () -> server.calls.contains("GET /activity/apply/1"));
        idleFor(500);
        tap(form, R.id.rel_type_sex);
        choose(0);
        type(form, R.id.edit_name, "张明");
        tap(form, R.id.rel_select_sex);
        choose(0);
        type(form, R.id.edit_company, "北京材料研究院");
        type(form, R.id.edit_mobile, "13800000001");
        tap(form, R.id.rel_select_bill);
        choose(1);
        tap(form, R.id.sub);
        // Each older screen finishes after its save and records the next one, which the test then
        // starts from that intent.
        waitUntil("the attendee info", form::isFinishing);

        Activity bill = start(ActionBillActivity.class, nextStarted(form));
        tap(bill, R.id.rel_type_select);
        choose(0);
        type(bill, R.id.edit_company_name, "北京材料研究院");
        type(bill, R.id.edit_name, "91110000123456789X");
        type(bill, R.id.edit_company_address, "北京市海淀区学院路1号");
        type(bill, R.id.edit_phone, "010-62345678");
        type(bill, R.id.edit_bank_name, "中国银行海淀支行");
        type(bill, R.id.edit_bank_code, "6217000012345678");
        type(bill, R.id.edit_reveive_name, "李华");
        type(bill, R.id.edit_contact_phone, "13900000009");
        type(bill, R.id.edit_contact_address, "北京市海淀区学院路1号");
        tap(bill, R.id.sub);
        waitUntil("the invoice", bill::isFinishing);

        Activity payType = start(ActionPayTypeActivity.class, nextStarted(bill));
        assertTrue(shows(payType, "¥ 800.0") && shows(payType, "0200001234567890123"));
        ((RadioButton) payType.findViewById(R.id.rb_check_alipay)).setChecked(true);
        // The checked rb_check_alipay button is the pay type the voucher screen shows and the
        // record keeps as id 2.
        tap(payType, R.id.sub);

        Activity voucher = start(AddVoucharActivity.class, nextStarted(payType));
        assertTrue(shows(voucher, "支付宝"));
        type(voucher, R.id.edit_name, "张明");
        tap(voucher, R.id.image_card_one);
        pickImage(voucher);
        // The voucher image view gets a tag only after the upload returns.
        waitUntil("the voucher upload", () -> voucher.findViewById(R.id.image_card_one).getTag() != null);
        tap(voucher, R.id.sub);
        waitUntil("the voucher", voucher::isFinishing);
        assertEquals(ActionSuccessActivity.class.getName(), nextStarted(voucher).getComponent().getClassName());

        JsonObject apply = serverList("activity_applies").get(0);
        assertEquals("1", str(apply, "review_status_id"));
        assertEquals("1", str(apply, "identity_type_id"));
        assertEquals("北京材料研究院", str(apply, "invoice_name"));
        assertEquals("2", str(apply, "pay_type_id"));
        // The older flow stores the amount with its decimal, unlike the 800 the newer pay page
        // sends.
        assertEquals("800.0", str(apply, "pay_amount"));
        assertEquals("/" + server.store.files.keySet().iterator().next(), str(apply, "pay_image_path"));
    }

    @Test
    public void myRegistrationRecordShowsTheReviewAndResubmits() throws Exception {
        loginPerson();
        JsonObject apply = register(1);
        // Editing the stored record marks it reviewed and refused, with a remark, for the record
        // screen to show.
        apply.addProperty("identity_type_id", 1);
        apply.addProperty("review_status_id", 3);
        apply.addProperty("review_remark", "请补充单位信息");
        Activity record = start(ActionJoinDetailActivity.class, new Intent().putExtra("id", 1));
        waitUntil("the record", () -> shows(record, "审核不通过"));
        assertTrue(shows(record, "请补充单位信息") && shows(record, "张明") && shows(record, "¥ 800.0"));
        tap(record, R.id.sub);
        // Resubmitting opens the older form with the event's id and its end time.
        Intent again = nextStarted(record);
        assertEquals(AddActionActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getExtras().getInt("id"));
        assertEquals("2027-12-31", again.getExtras().getString("endTime"));
    }

    @Test
    public void attendeeInfoChecksShowTheirMessagesAndSendNothing() throws Exception {
        loginPerson();
        ActionJoiningActivity form = start(ActionJoiningActivity.class, new Intent().putExtra("action_id", 1));
        waitUntil("the choices", () -> shows(form, "电话:010-88886666"));
        tap(form, R.id.btn_next);
        // The new form checks in a fixed order, one message per submit: type, name, gender, then
        // for choice 2 school and student card.
        assertEquals("请选择人员类型", toast());
        tap(form, R.id.ll_type);
        choose(2);
        tap(form, R.id.btn_next);
        assertEquals("请填写姓名", toast());
        type(form, R.id.et_name, "王磊");
        tap(form, R.id.btn_next);
        assertEquals("请选择性别", toast());
        tap(form, R.id.ll_gender);
        choose(0);
        tap(form, R.id.btn_next);
        assertEquals("请填写学校", toast());
        type(form, R.id.et_school, "北京科技大学");
        tap(form, R.id.btn_next);
        assertEquals("请上传学生证", toast());

        // The older form checks the type first and treats a 7-digit number as missing.
        Activity older = start(AddActionActivity.class, new Intent().putExtra("id", 1));
        waitUntil("the earlier registration", () -> server.calls.contains("GET /activity/apply/1"));
        tap(older, R.id.sub);
        assertEquals("请选择类型", toast());
        tap(older, R.id.rel_type_sex);
        choose(0);
        type(older, R.id.edit_name, "王磊");
        type(older, R.id.edit_mobile, "1380000");
        tap(older, R.id.sub);
        assertEquals("请填写手机号", toast());
        // Neither form sent a save, and the server holds no registration.
        assertFalse(server.calls.contains("POST /activity/submit_activity_base_info"));
        assertFalse(server.calls.contains("POST /activity/save_info"));
        assertTrue(serverList("activity_applies").isEmpty());
    }

    @Test
    public void invoiceChecksShowTheirMessagesAndSendNothing() throws Exception {
        loginPerson();
        // Invoice type 1 makes the page show the ordinary VAT invoice; its checks run title first,
        // then tax number.
        register(1).addProperty("invoice_type_id", 1);
        Activity bill = start(ActionBillInfActivity.class, new Intent().putExtra("activity_id", 1));
        waitUntil("the invoice info", () -> shows(bill, "增值税普通发票"));
        tap(bill, R.id.btn_next);
        assertEquals("请填写发票抬头", toast());
        type(bill, R.id.et_bill_name, "北京材料研究院");
        tap(bill, R.id.btn_next);
        assertEquals("请填写纳税人识别号", toast());

        // The older invoice screen takes the event id and price as extras and checks the invoice
        // type before the company name.
        Activity older = start(ActionBillActivity.class, new Intent().putExtra("id", 1).putExtra("price", 800.0));
        tap(older, R.id.sub);
        assertEquals("请选择发票类型", toast());
        tap(older, R.id.rel_type_select);
        choose(1);
        tap(older, R.id.sub);
        assertEquals("请输入公司名称", toast());
        assertFalse(server.calls.contains("POST /activity/submit_activity_invoice_info"));
        assertFalse(server.calls.contains("POST /activity/save_invoice"));
        // The seeded record gained no invoice fields.
        assertFalse(serverList("activity_applies").get(0).has("invoice_name"));
    }

    @Test
    public void voucherChecksShowTheirMessagesAndSendNothing() throws Exception {
        loginPerson();
        register(1);
        Activity pay = start(ActionPayActivity.class, new Intent().putExtra("activity_id", 1));
        waitUntil("the pay info", () -> shows(pay, "800.0元/人"));
        tap(pay, R.id.btn_next);
        assertEquals("请选择付款方式", toast());
        tap(pay, R.id.tv_pay_way);
        choose(0);
        tap(pay, R.id.btn_next);
        assertEquals("请填写付款方", toast());
        type(pay, R.id.et_pay_name, "张明");
        type(pay, R.id.et_pay_amount, "800");
        tap(pay, R.id.btn_next);
        assertEquals("请上传转账凭证", toast());

        // The older voucher screen reads its payment details from a JSON string extra.
        Activity older = start(AddVoucharActivity.class, new Intent().putExtra("data", "{\"activity_id\":1,\"pay_amount\":\"800.0\",\"pay_type_id\":1}"));
        tap(older, R.id.sub);
        assertEquals("请输入付款方姓名", toast());
        type(older, R.id.edit_name, "张明");
        tap(older, R.id.sub);
        assertEquals("请上传转账凭证", toast());
        assertFalse(server.calls.contains("POST /activity/submit_activity_pay_info"));
        assertFalse(server.calls.contains("POST /activity/save_pay_voucher"));
        assertFalse(serverList("activity_applies").get(0).has("payer"));

        // With the user's server-side token blanked, the upload's answer sends the screen to the
        // log-in choice.
        serverUser(1).addProperty("access_token", "");
        tap(older, R.id.image_card_one);
        pickImage(older);
        waitUntil("the log-in screen", () -> shadowOf(older).peekNextStartedActivity() != null);
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(older).getComponent().getClassName());
    }

    @Test
    public void serverErrorsShowTheServersMessage() throws Exception {
        loginPerson();
        // Changes event 2's registration end on the server; both forms then show the server's
        // closed-registration message.
        server.store.find("activities", "activity_id", 2).addProperty("date_join_to_str", "2021-06-30");
        Activity form = start(ActionJoiningActivity.class, new Intent().putExtra("action_id", 2));
        waitUntil("the form", () -> shows(form, "电话:021-66668888"));
        type(form, R.id.et_name, "王磊");
        tap(form, R.id.ll_gender);
        choose(0);
        type(form, R.id.et_company_name, "上海检测中心");
        type(form, R.id.et_mobile, "13800000001");
        tap(form, R.id.btn_next);
        waitUntil("the refusal", () -> "活动报名已结束".equals(toast()));

        Activity older = start(AddActionActivity.class, new Intent().putExtra("id", 2));
        waitUntil("the earlier registration", () -> server.calls.contains("GET /activity/apply/2"));
        tap(older, R.id.rel_type_sex);
        choose(0);
        type(older, R.id.edit_name, "王磊");
        type(older, R.id.edit_mobile, "13800000001");
        // Cleared because the same message is expected again.
        ShadowToast.reset();
        tap(older, R.id.sub);
        waitUntil("the refusal", () -> "活动报名已结束".equals(toast()));

        // A pay page for an event with no registration shows the server's message asking for the
        // registration first.
        start(ActionPayActivity.class, new Intent().putExtra("activity_id", 1));
        waitUntil("the refusal", () -> "请先填写报名信息".equals(toast()));
        assertTrue(serverList("activity_applies").isEmpty());
    }

    /** Taps the list row that shows the text, as a finger on its content view. */
    private static void tapRow(Activity activity, String text) {
        // find returns the first TextView containing the text; its parents are climbed to the
        // row's content view, which takes the click.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view.getId() != R.id.content) view = (View) view.getParent();
        view.performClick();
        // Lets the click's queued work run before returning.
        idle();
    }

    /**
     * Depth-first from the given view: the first TextView whose text contains the given text wins,
     * and null comes back when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the item at the position of the list dialog showing now. */
    private static void choose(int position) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Idling first lets the dialog's list lay out; findViewHolderForAdapterPosition gives no
        // holder for a row that is not laid out.
        idle();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so a month of 10 is passed as 9.
        dialog.updateDate(year, month - 1, day);
        // Pressing the positive button hands the date to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A registration of user 1 (the sample person) for the event, as the server holds it. */
    private JsonObject register(int activityId) {
        JsonObject apply = new JsonObject();
        apply.addProperty("activity_id", activityId);
        apply.addProperty("user_id", 1);
        apply.addProperty("name", "张明");
        apply.addProperty("gender", 1);
        apply.addProperty("company_name", "北京材料研究院");
        apply.addProperty("mobile", "13800000001");
        apply.addProperty("need_pay", true);
        apply.addProperty("review_status_id", 1);
        // Stores the record under the key apply_id and returns it; tests edit that object to
        // change what the server answers.
        return server.store.add("activity_applies", "apply_id", apply);
    }

    /** Answers the picture picker the screen opened with one picked (and compressed) image. */
    private static void pickImage(Activity activity) throws Exception {
        // A small temporary .jpg file is what gets uploaded.
        java.io.File image = java.io.File.createTempFile("receipt", ".jpg");
        java.nio.file.Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // The same file serves as original and compressed copy and is marked compressed.
        media.setCompressPath(image.getPath());
        media.setCompressed(true);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // startActivityForResult records the picker in both lists; draining the plain list too
        // keeps later nextStarted calls from returning the picker.
        shadowOf(activity).getNextStartedActivity();
        // Hands the picked media back as the result of the picker's request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        idle();
    }

    /**
     * Short form for the latest toast text, read by the check tests.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
