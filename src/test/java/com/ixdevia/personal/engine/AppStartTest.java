/*
 * Checks the splash screen against the test server that AppTest starts for each test. launch()
 * resolves the package's own launcher intent, asserts that it names AppStartActivity, and starts
 * it. loginPrefs() opens the "login_msg" preferences, where the tests look for the saved token and
 * userId. The three tests cover a first start that registers a guest, a second start that reuses
 * that session, and a start with the server stopped.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.localdata.UserData;
import com.ixdevia.personal.engine.framework.appstart.AppStartActivity;
import com.ixdevia.personal.engine.framework.index.IndexActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The splash registers a guest on the first start and reuses the saved session after. */
public class AppStartTest extends AppTest {

    /**
     * Asserting the launcher component means each test starts the screen a user's tap would open,
     * not just any activity named here.
     */
    private AppStartActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixdevia.personal.engine");
        assertEquals(AppStartActivity.class.getName(), launch.getComponent().getClassName());
        return start(AppStartActivity.class, launch);
    }

    private SharedPreferences loginPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_msg", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartRegistersAGuestAndOpensTheIndex() throws Exception {
        AppStartActivity activity = launch();
        TextView version = activity.findViewById(R.id.tv_version);
        assertEquals("V1.0.0", version.getText().toString());

        // Registration answers on another thread, so waitUntil keeps pumping the main looper until
        // the token appears in the preferences.
        waitUntil("the guest's token", () -> !loginPrefs().getString("token", "").isEmpty());
        JsonObject guest = server.store.userByToken(loginPrefs().getString("token", ""));
        assertNotNull("the server holds the guest", guest);
        assertEquals("", str(guest, "mobile"));
        int userId = loginPrefs().getInt("userId", 0);
        // The saved userId must match the server's user_id for the token's user, as read by
        // Store_num below.
        assertEquals(Store_num(guest), userId);
        assertNotNull("the guest is kept in Room", UserData.getInstance().getUserById(userId));
        assertEquals(str(guest, "access_token"), MyApplication.getInstance().getToken());

        // The index is started only after a delay, so before the looper clock moves nothing has
        // been started yet.
        assertNull("no screen before the delay", nextStarted(activity));
        // Advancing the looper clock by 3000 ms runs the delayed start. The splash then finishes
        // itself.
        idleFor(3000);
        assertEquals(IndexActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondStartKeepsTheSavedSession() throws Exception {
        AppStartActivity first = launch();
        waitUntil("the guest's token", () -> !loginPrefs().getString("token", "").isEmpty());
        // Counting users after the first registration lets the second launch prove it added none.
        int users = serverList("users").size();
        String token = loginPrefs().getString("token", "");

        AppStartActivity second = launch();
        idleFor(3000);
        assertEquals(IndexActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        assertEquals("no second guest", users, serverList("users").size());
        assertEquals(token, MyApplication.getInstance().getToken());
    }

    @Test
    public void unreachableServerLeavesTheSplashUp() throws Exception {
        server.stop();
        AppStartActivity activity = launch();
        // The sleep gives the failing request time on its own thread before the delay runs. With
        // no answer, no token is saved and the splash never moves on.
        Thread.sleep(500);
        idleFor(3000);
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
        assertEquals("", loginPrefs().getString("token", ""));
    }

    /**
     * Reads the user_id field of a server record as an int, through Store.num.
     */
    private static int Store_num(JsonObject o) {
        return stubserver.Store.num(o, "user_id");
    }
}
