/*
 * Exercises staff check-in and sign-in from the event verification list, feeding the QR scanner a
 * generated image instead of a camera. camera() encodes the text as a 240x240 QR PNG and publishes
 * its path in the engine.scan.image system property. noCamera() clears that property after each
 * test so one test's code cannot reach the next. verify() logs in, opens the list and grants
 * camera permission, and tapRow() presses a button on the first event's row. result() waits for
 * the outcome popup and returns its texts joined by spaces.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserVerifyActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserVerifyCaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Staff check attendees in and sign them in by scanning their registration's QR code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckInTest extends UserCentreCase {

    /** The camera's view: a QR code of the text, in the image file the scanner reads. */
    private static void camera(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            // Set modules become black (0) and clear ones white (0xFFFFFF), giving the
            // dark-on-light code a scanner reads.
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", file);
        System.setProperty("engine.scan.image", file.getPath());
    }

    @After
    public void noCamera() {
        System.clearProperty("engine.scan.image");
    }

    private UserVerifyActivity verify() throws Exception {
        UserVerifyActivity verify = tap(centre(loginPerson()), R.id.rl_verify, UserVerifyActivity.class);
        // Waits for the event list to load before the rows are used.
        waitUntil("the events", () -> shows(verify, "2021新材料学术年会"));
        // Granted before any capture screen opens, so the scanner finds the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return verify;
    }

    /** Taps the button on the list row of the first event. */
    private static void tapRow(UserVerifyActivity verify, int id) {
        ViewGroup list = verify.findViewById(R.id.recyclerView);
        // Always the first row, which holds the first event.
        list.getChildAt(0).findViewById(id).performClick();
        idle();
    }

    /** The texts of the result popup, once it shows. */
    private static String result() throws InterruptedException {
        waitUntil("the result", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Waits until a popup is showing, not merely created.
            return popup != null && popup.isShowing();
        });
        return String.join(" ", texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()));
    }

    @Test
    public void checkInAndSignInMarkTheAttendee() throws Exception {
        UserVerifyActivity verify = verify();
        // The code's text is 1, and the check-in is then found on apply 1.
        camera("1");
        tapRow(verify, R.id.tv_check_in);
        UserVerifyCaptureActivity scan = follow(verify, UserVerifyCaptureActivity.class);
        assertTrue(shows(scan, "扫码报到"));
        assertEquals("报到结果 报到成功! 确定", result());
        JsonObject apply = server.store.find("activity_applies", "apply_id", 1);
        assertTrue(apply.has("date_checked_in_str"));
        // Closed as the user does, so the sign-in's result is the popup that shows next.
        withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定").performClick();
        // The scan screen is finished so the list is in front for the next tap.
        scan.finish();

        tapRow(verify, R.id.tv_sign_in);
        View place = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分会场A");
        while (!place.isClickable()) place = (View) place.getParent();
        place.performClick();
        UserVerifyCaptureActivity signIn = follow(verify, UserVerifyCaptureActivity.class);
        // The chosen place travels to the capture screen as its id, 2.
        assertEquals(2, signIn.getIntent().getIntExtra("meeting_place_id", 0));
        assertEquals("签到结果 签到成功! 确定", result());
        // Exactly one sign record joins place 2 and apply 1, so the sign-in was stored once.
        assertEquals(1, server.store.where("activity_signs", g -> "2".equals(str(g, "meeting_place_id"))
                && "1".equals(str(g, "apply_id"))).size());
    }

    /** A code that is no registration gets the server's message. */
    @Test
    public void aCodeThatIsNoRegistrationIsRefused() throws Exception {
        UserVerifyActivity verify = verify();
        camera("https://example.com/not-a-registration");
        tapRow(verify, R.id.tv_check_in);
        follow(verify, UserVerifyCaptureActivity.class);
        // The server's refusal is shown as it came.
        assertEquals("报道结果 无效的二维码，不是活动报名凭证 确定", result());
        // No apply gained a check-in date.
        assertTrue(server.store.where("activity_applies", a -> a.has("date_checked_in_str")).isEmpty());
    }
}
