/*
 * Drives the base library's presenters and static logic calls from a bare activity against the
 * stub server, and checks both what the screen shows and what the server stored. PlainScreen
 * builds a vertical column so each test can add exactly the views a presenter takes. It also
 * forwards onActivityResult to a replaceable handler, so a picked photo can be fed back into the
 * presenter under test. Answer records whichever callback fires and lets the test block until one
 * does. pick() answers the pending album request with a freshly written PNG, and uploaded() turns
 * the path the server answered back into the bytes the stub store holds.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.JsonCallback;
import businessLogic.BaseAccountLogic;
import businessLogic.BasePaymentLogic;
import businessLogic.BaseUserLogic;
import configuration.FileConfig;
import models.BaseResponse;
import models.BaseUser;
import presenter.DateTimePickerPresenter;
import presenter.FeedbackPresenter;
import presenter.ImagePresenter;
import presenter.PasswordPresenter;
import presenter.UpdateAlipayPresenter;
import presenter.UpdateHeadPresenter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Store;

/** The base library's presenters and calls, each handed its views by a plain base-library screen. */
public class BaseLibraryTest extends AppTest {

    /** A plain screen of the base library: a column of views, its picked results handed on. */
    public static class PlainScreen extends activity.BaseActivity {
        /**
         * Set in onCreate, so add() and edit() only work once the activity is created; screen()
         * ensures this by running setup().
         */
        LinearLayout root;
        /**
         * Starts as a no-op so results that arrive before a test installs its own handler are
         * simply dropped.
         */
        BiConsumer<Integer, Intent> results = (code, data) -> { };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            // The column is the whole content view, so every view added later is attached to the
            // window and can be found and clicked.
            setContentView(root);
        }

        <T extends View> T add(T view) {
            // Returns the same view with its concrete type, so callers keep an EditText or
            // ImageView without casting.
            root.addView(view);
            return view;
        }

        EditText edit(String text) {
            EditText edit = add(new EditText(this));
            edit.setText(text);
            return edit;
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The base activity handles the result first. Only the request code and data are
            // passed to the test's handler, and the result code is not.
            super.onActivityResult(requestCode, resultCode, data);
            results.accept(requestCode, data);
        }
    }

    /** What a call answered. */
    private static class Answer implements BaseResponseCallback, JsonCallback, GenericCallback<Object> {
        /**
         * Callback threads write these fields and the test thread reads them, hence volatile. done
         * is written last in answer(), so a reader that sees done also sees ok, message and data.
         */
        volatile boolean done;
        volatile boolean ok;
        volatile String message;
        volatile Object data;

        @Override
        public void onSuccess(BaseResponse response) {
            // BaseResponse answers keep only their message. Data stays null.
            answer(true, response.getMessage(), null);
        }

        @Override
        public void onFail(BaseResponse response) {
            answer(false, response.getMessage(), null);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // JSON successes carry no message; the login test casts data back to JSONObject.
            answer(true, null, data);
        }

        @Override
        public void onSuccess(Object data) {
            answer(true, null, data);
        }

        @Override
        public void onFail(int code, String message) {
            // The numeric code is dropped and only the message is kept for comparison.
            answer(false, message, null);
        }

        private void answer(boolean ok, String message, Object data) {
            this.ok = ok;
            this.message = message;
            this.data = data;
            done = true;
        }

        Answer await() throws InterruptedException {
            // Returns this so a field can be read in the same expression. done is never reset, so
            // each call needs a fresh Answer.
            waitUntil("the answer", () -> done);
            return this;
        }
    }

    private static PlainScreen screen() {
        // setup() takes the activity through create, start, resume and visible, so root exists and
        // later views live in a showing window.
        return Robolectric.buildActivity(PlainScreen.class).setup().get();
    }

    /** The text of the heads-up display showing now. */
    private static String hud() {
        // Takes the latest dialog Robolectric recorded, even one already dismissed; with no dialog
        // ever shown the result is the empty string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // All texts in the dialog's tree joined with '|'. A one-text display therefore equals its
        // message exactly, and richer ones are matched with contains.
        return dialog == null ? "" : String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> params = new HashMap<>();
        // Arguments alternate key then value, and keys must be Strings or the cast throws. A
        // repeated key keeps the later value: params("a", 1, "a", 2) maps a to 2.
        for (int i = 0; i < pairs.length; i += 2) params.put((String) pairs[i], pairs[i + 1]);
        return params;
    }

    /** A picture on the device, and the album answering with it to the request. */
    private static File pick(Activity screen, int requestCode) throws Exception {
        // Consumes the next for-result intent, so call it once per pick and only after the tap
        // that opened the album.
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(requestCode, album.requestCode);
        File photo = new File(screen.getCacheDir(), "photo.png");
        // A 40x40 black RGB image written as real PNG bytes, so the upload can be compared byte
        // for byte with the stored copy.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Delivered with the pending request's own code, which PlainScreen passes to the test's
        // handler.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    /** The server's copy of an uploaded file, by the path the upload answered. */
    private byte[] uploaded(String path) {
        // Keeps what follows the first "/files/" marker, which is 7 characters long, as the store
        // key. For example, .../files/abc.png looks up abc.png; without the marker, indexOf gives
        // -1 and the key starts at index 6.
        return server.store.files.get(path.substring(path.indexOf("/files/") + 7));
    }

    @Test
    public void feedbackIsSentWithItsPicture() throws Exception {
        loginPerson();
        PlainScreen screen = screen();
        EditText text = screen.edit("");
        TextView left = screen.add(new TextView(screen));
        EditText model = screen.edit("Pixel 5");
        ImageView picture = screen.add(new ImageView(screen));
        FeedbackPresenter feedback = new FeedbackPresenter(screen, text, left, model, picture, screen.add(new TextView(screen)), null);
        // Routes the picked photo into the presenter, which uploads the file its URI points to.
        screen.results = (code, data) -> feedback.uploadFile(new File(data.getData().getPath()));

        feedback.onSubmitButtonClicked();
        // An empty description is refused, the message appears in the hud, and nothing is stored.
        waitUntil("the server's message", () -> hud().contains("请填写反馈内容"));
        assertTrue(serverList("feedbacks").isEmpty());

        text.setText("消息列表偶尔加载不出来");
        // The counter follows the text as it changes, with no submit needed.
        assertEquals("189", left.getText().toString());
        picture.performClick();
        // The album is asked with request code 273. Once the photo is uploaded, the feedback
        // reaches the server without another tap.
        File photo = pick(screen, 273);
        waitUntil("the feedback", () -> !serverList("feedbacks").isEmpty());
        JsonObject sent = serverList("feedbacks").get(0);
        assertEquals("消息列表偶尔加载不出来", str(sent, "description"));
        assertEquals("Pixel 5", str(sent, "model"));
        // The stored feedback carries the logged-in person's id.
        assertEquals(1, Store.num(sent, "user_id"));
        // The photo_paths value is the upload's answered path, which uploaded() maps back to the
        // stored bytes.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), uploaded(str(sent, "photo_paths"))));
        waitUntil("the thanks", () -> hud().contains("提交成功"));
        // The screen closes after a delay, so time is advanced before checking isFinishing.
        idleFor(1000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPasswordIsChangedAfterItsChecks() throws Exception {
        loginPerson();
        PlainScreen screen = screen();
        PasswordPresenter password = new PasswordPresenter(screen);
        EditText old = screen.edit("123456");
        EditText fresh = screen.edit("654321");
        EditText confirm = screen.edit("65432");
        // Each row holds the old password, the confirmation and the expected hud text; the new
        // password stays 654321 throughout. For example, the first row has a valid old password
        // but a 5-character confirmation.
        String[][] refused = {{"123456", "65432", "请输入6-16位确认密码"}, {"12345", "654321", "请输入6-16位旧密码"},
                {"123456", "654320", "确认密码与新密码不一致"}};
        for (String[] attempt : refused) {
            old.setText(attempt[0]);
            confirm.setText(attempt[1]);
            password.onUpdateButtonClicked(old, fresh, confirm);
            // Compared at once with equals, without waiting: these refusals come from the client
            // and show a single text.
            assertEquals(attempt[2], hud());
        }
        // None of the refused attempts reached the server.
        assertFalse(server.calls.contains("PATCH /user/change_password"));

        // A well-formed but wrong old password passes the local checks, so only the server refuses
        // it.
        old.setText("111111");
        confirm.setText("654321");
        password.onUpdateButtonClicked(old, fresh, confirm);
        waitUntil("the server's message", () -> hud().contains("原密码错误"));
        old.setText("123456");
        password.onUpdateButtonClicked(old, fresh, confirm);
        // The stub stores the password as given, so the new value can be read back from user 1.
        waitUntil("the change", () -> "654321".equals(str(serverUser(1), "password")));
        waitUntil("the confirmation", () -> hud().contains("密码修改成功"));
        idleFor(1000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMobileCode() throws Exception {
        PlainScreen screen = screen();
        // Asks for a code before the presenter exists. The Answer is never awaited; the test waits
        // for the stored code instead.
        BaseAccountLogic.api_get_mobile_code(screen, params("mobile", "13800000003", "code_type_id", 2), new Answer());
        waitUntil("the code", () -> server.store.smsCodes.containsKey("13800000003"));
        PasswordPresenter password = new PasswordPresenter(screen);
        // Ten digits, one short, so the first reset is refused locally before any call.
        EditText mobile = screen.edit("1380000000");
        EditText code = screen.edit("000000");
        EditText fresh = screen.edit("lihua2021");
        password.onResetButtonClicked(1, mobile, code, fresh);
        assertEquals("请输入正确的手机号", hud());
        mobile.setText("13800000003");
        password.onResetButtonClicked(1, mobile, code, fresh);
        waitUntil("the server's message", () -> hud().contains("验证码错误"));
        // The code the stub stored for this number makes the third attempt succeed.
        code.setText(server.store.smsCodes.get("13800000003"));
        password.onResetButtonClicked(1, mobile, code, fresh);
        // The test expects user 3 to be the account with this mobile.
        waitUntil("the reset", () -> "lihua2021".equals(str(serverUser(3), "password")));
        waitUntil("the confirmation", () -> hud().contains("密码重置成功"));
    }

    @Test
    public void theAlipayAccountIsSetAfterItsChecks() throws Exception {
        loginPerson();
        PlainScreen screen = screen();
        EditText name = screen.edit("");
        EditText account = screen.edit("");
        TextView submit = screen.add(new TextView(screen));
        // Not kept in a variable: the presenter wires the submit view's click itself.
        new UpdateAlipayPresenter(screen, name, account, submit);
        submit.performClick();
        assertEquals("请设置支付宝账户名称", hud());
        name.setText("张明");
        submit.performClick();
        assertEquals("请设置支付宝账号", hud());
        // Both refusals were local, so no update call reached the server.
        assertFalse(server.calls.contains("POST /user/update_alipay"));
        account.setText("zhangming@example.com");
        submit.performClick();
        waitUntil("the account", () -> "zhangming@example.com".equals(str(serverUser(1), "alipay_account")));
        assertEquals("张明", str(serverUser(1), "alipay_account_name"));
        waitUntil("the confirmation", () -> hud().contains("账户设置成功"));
        idleFor(1000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theHeadImageIsUploadedAndSet() throws Exception {
        loginPerson();
        PlainScreen screen = screen();
        ImageView head = screen.add(new ImageView(screen));
        UpdateHeadPresenter presenter = new UpdateHeadPresenter(screen, head, null);
        screen.results = (code, data) -> presenter.updateHead(new File(data.getData().getPath()));
        // Opens the album with request code 273, the same code the feedback picture uses.
        head.performClick();
        File photo = pick(screen, 273);
        // The server path contains /files/ once the upload finished and the head was set.
        waitUntil("the new head", () -> str(serverUser(1), "head_image_path").contains("/files/"));
        String path = str(serverUser(1), "head_image_path");
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), uploaded(path)));
        // The local user record is updated after the server, so the test waits for it too.
        waitUntil("the stored head", () -> path.equals(BaseUser.getInstance().getHead_image_path(screen)));
    }

    @Test
    public void thePictureSourceIsChosenInThePopup() throws Exception {
        // External storage is set to the parent of FileConfig.APP_PATH, so that path lies inside
        // the shadowed external storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConfig.APP_PATH).getParentFile().toPath());
        PlainScreen screen = screen();
        ImageView selector = screen.add(new ImageView(screen));
        // Built only for its effect of making the selector open the source popup; screen.root and
        // false are passed through as they are.
        new ImagePresenter(screen, selector, screen.root, false);
        selector.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.photo_select_pick_photo).performClick();
        // The album option asks with request code 13107.
        assertEquals(13107, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        selector.performClick();
        // Read again after the second tap so the popup is the window that tap showed.
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.photo_select_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(546, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries an output URI, so the shot is written to a file instead of
        // being returned as a thumbnail.
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void aDateIsPicked() throws Exception {
        PlainScreen screen = screen();
        TextView date = screen.add(new TextView(screen));
        new DateTimePickerPresenter(screen, date, "yyyy-MM-dd");
        date.performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels come out in view-tree order, which the loop below takes to be year, month and
        // day.
        collect(picker, wheels);
        int[] picked = {2021, 5, 6};
        // With the wheels at 2021, 5 and 6, the yyyy-MM-dd pattern yields 2021-05-06, so the month
        // wheel must use 5 for the fifth month.
        for (int i = 0; i < picked.length; i++) wheels.get(i).setValue(picked[i]);
        withText(picker, "确定").performClick();
        assertEquals("2021-05-06", date.getText().toString());
        // Confirming also dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // Depth-first, so pickers are collected in layout order; a NumberPicker's own children are
        // not searched.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    @Test
    public void accountCallsLogInAndCheckACode() throws Exception {
        PlainScreen screen = screen();
        Answer wrong = new Answer();
        BaseAccountLogic.api_account_login(screen, params("mobile", "13800000001", "password", "000000", "user_type_id", 1), wrong);
        // A wrong password yields the server's message through onFail.
        assertEquals("密码错误", wrong.await().message);
        Answer login = new Answer();
        BaseAccountLogic.api_account_login(screen, params("mobile", "13800000001", "password", "123456", "user_type_id", 1), login);
        assertTrue(login.await().ok);
        // The success data is the JSONObject, and its token must equal the one the stub holds for
        // user 1.
        assertEquals(str(serverUser(1), "access_token"), ((JSONObject) login.data).getString("access_token"));

        BaseAccountLogic.api_get_mobile_code(screen, params("mobile", "13800000001", "code_type_id", 2), new Answer());
        // The code request's Answer is not awaited; the stored code is what the next calls need.
        waitUntil("the code", () -> server.store.smsCodes.containsKey("13800000001"));
        Answer bad = new Answer();
        BaseAccountLogic.api_verify_mobile_code(screen, params("mobile", "13800000001", "mobile_code", "x"), bad);
        assertEquals("验证码错误", bad.await().message);
        Answer good = new Answer();
        BaseAccountLogic.api_verify_mobile_code(screen, params("mobile", "13800000001", "mobile_code", server.store.smsCodes.get("13800000001")), good);
        assertTrue(good.await().ok);
    }

    @Test
    public void paymentCallsSetThePayPasswordAndAskATopUpThatStaysUnpaid() throws Exception {
        loginPerson();
        PlainScreen screen = screen();
        Answer tooShort = new Answer();
        BasePaymentLogic.payment_set_password(screen, params("password", "12345"), tooShort);
        // A 5-digit password is refused with a message.
        assertEquals("请输入6位数字支付密码", tooShort.await().message);
        Answer set = new Answer();
        BasePaymentLogic.payment_set_password(screen, params("password", "246810"), set);
        assertTrue(set.await().ok);
        // The stub keeps the pay password as given.
        assertEquals("246810", str(serverUser(1), "pay_password"));

        Answer topup = new Answer();
        // Map.class is the type the success data is parsed into, hence the casts to Map below.
        BasePaymentLogic.api_payment_trade_topup(screen, params("amount", 50, "payment_type_id", 1), Map.class, topup);
        assertTrue(topup.await().ok);
        // Asking for a top-up records an unpaid trade; nothing in this flow pays it.
        assertEquals(false, ((Map<?, ?>) topup.data).get("paid"));
        JsonObject held = serverList("topups").get(0);
        assertEquals(1, Store.num(held, "user_id"));
        assertFalse(held.get("paid").getAsBoolean());
        // The answer's trade number is the one the server recorded.
        assertEquals(str(held, "trade_number"), ((Map<?, ?>) topup.data).get("trade_number"));
    }

    @Test
    public void userCallsSetTheCityAndLogOut() throws Exception {
        loginPerson();
        PlainScreen screen = screen();
        Answer unknown = new Answer();
        BaseUserLogic.api_user_update_city(screen, params("location_city_id", 999, "location", "某市"), unknown);
        // An unknown city id is refused with the server's message.
        assertEquals("城市不存在", unknown.await().message);
        Answer city = new Answer();
        BaseUserLogic.api_user_update_city(screen, params("location_city_id", 201, "location", "广州市"), city);
        assertTrue(city.await().ok);
        assertEquals(201, Store.num(serverUser(1), "location_city_id"));
        assertEquals("广州市", str(serverUser(1), "location"));

        Answer logout = new Answer();
        BaseUserLogic.api_user_logout(screen, params(), logout);
        assertTrue(logout.await().ok);
        // After logout the stub holds an empty access token for user 1.
        assertEquals("", str(serverUser(1), "access_token"));
    }
}
