/*
 * Checks what the shared base screens do in the background, each test starting from a login or
 * guest start provided by AppTest. The first test shows that stopping and restarting a screen
 * flips the "background" preference and makes the server record the member's active date. The
 * second shows that an uncaught exception's trace is stored in "log_exception", sent as one server
 * log entry and then cleared. The third shows that a newer server version leads to an update
 * dialog, a download and an installer intent. The tests change the server's records in place to
 * arrange each next step.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.PowerManager;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.index.IndexActivity;

import configuration.FileConfig;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import library.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import view.UpdateDialog;

/** What every base-library screen does in the background. */
public class BackgroundTest extends AppTest {

    /**
     * Used both for the preference helper and for the power service that the first test controls.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Coming back from the background reports the member active. */
    @Test
    public void comingToTheForegroundReportsTheUserActive() throws Exception {
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class, loginPerson()).setup();
        JsonObject user = serverUser(1);
        // The first report comes from the initial start. Removing the field afterwards lets the
        // later wait see only the report sent on return.
        waitUntil("the first report", () -> user.has("date_active_str"));
        user.remove("date_active_str");

        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // The screen is made non-interactive before stopping, the state in which the test expects
        // "background" to read "true".
        shadowOf(power).setIsInteractive(false);
        index.pause().stop();
        assertEquals("true", SharedPreferencesHelper.getString(app, "background"));
        shadowOf(power).setIsInteractive(true);
        index.restart().resume();
        waitUntil("the report", () -> user.has("date_active_str"));
        // The reported date is today's date in yyyy-MM-dd form, for example 2000-01-31.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), str(user, "date_active_str"));
        assertEquals("false", SharedPreferencesHelper.getString(app, "background"));
    }

    /** A crash's stack trace, stored by the app, is sent with the next screen, once. */
    @Test
    public void aCrashLogIsStoredAndSentOnce() throws Exception {
        Intent intent = loginPerson();
        // The exception escapes the thread uncaught. Joining it ensures the trace is stored before
        // it is read.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("列表为空");
        });
        crashing.start();
        crashing.join();
        String trace = SharedPreferencesHelper.getString(app, "log_exception");
        assertTrue(trace.startsWith("java.lang.IllegalStateException: 列表为空\n\tat "));
        start(IndexActivity.class, intent);
        waitUntil("the log", () -> !serverList("logs").isEmpty());
        JsonObject log = serverList("logs").get(0);
        // The sent stack_trace is the stored trace with a "1" line in front.
        assertEquals("1\n" + trace, str(log, "stack_trace"));
        assertEquals("AndroidException", str(log, "level"));
        assertEquals("com.ixdevia.personal.engine 1.0.0", str(log, "app"));
        waitUntil("the log is cleared", () -> "".equals(SharedPreferencesHelper.getString(app, "log_exception")));

        // A second start finds the stored log empty. The sleep and idle give any request time to
        // arrive, so the list must still hold one entry.
        start(IndexActivity.class, intent);
        Thread.sleep(300);
        idle();
        assertEquals(1, serverList("logs").size());
    }

    /** The same version offers nothing; a newer one on the server is offered, downloaded and installed. */
    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Intent intent = guestStart();
        start(IndexActivity.class, intent);
        waitUntil("the version check", () -> server.calls.contains("GET /entity/versions"));
        Thread.sleep(300);
        idle();
        // The server's version equals the app's 1.0.0, so the check raises no UpdateDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // Raising the first version record to 1.0.1 makes the next start's check find a newer
        // version.
        serverList("versions").get(0).addProperty("app_version", "1.0.1");
        byte[] apk = Files.readAllBytes(new File("stubs/server/files/engine.apk").toPath());
        IndexActivity index = start(IndexActivity.class, intent);
        waitUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("发现新版本V1.0.1，是否立即更新？"));

        // One external storage for the whole run, as on a device: the one FileConfig took its paths from.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConfig.APP_PATH).getParentFile().toPath());
        // The test marks storage as mounted before tapping the dialog's confirm button.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        offer.findViewById(R.id.alert_sure).performClick();
        Intent[] install = new Intent[1];
        // Each poll takes the next started intent off the queue, keeping it in the array the
        // lambda can write, until one is a VIEW intent.
        waitUntil("the installer", () -> (install[0] = nextStarted(index)) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file must equal the served apk byte for byte, and the dialog must show
        // 100%.
        assertArrayEquals(apk, Files.readAllBytes(new File(configuration.Config.downloadSaveDirPath).toPath()));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("100%"));
    }
}
