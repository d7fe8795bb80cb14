/*
 * Robolectric tests of IndexActivity opened on a guest session from guestStart. One test waits for
 * the home page and the category cache, and checks that start-up reached the permission and
 * version endpoints. It then clicks each bottom tab and waits for an item from the stub server's
 * data. For a guest, the fifth tab only starts SelectTypeActivity. The other test presses Back
 * twice and catches the process exit through a temporary SecurityManager.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.index.IndexActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The five-tab shell on a guest session, with its start-up checks. */
public class IndexTest extends AppTest {

    @Test
    public void tabsShowTheServersDataAndTheUserCentreAsksToLogIn() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        waitUntil("the home page", () -> shows(index, "如何提高铝合金的强度？"));
        waitUntil("the cached categories", () -> MyApplication.getInstance().getCategoryItemList() != null);
        // Three categories is the count the stub server's data yields.
        assertEquals(3, MyApplication.getInstance().getCategoryItemList().size());
        assertTrue(server.calls.contains("GET /engine_shared/has_permission"));
        assertTrue(server.calls.contains("GET /entity/versions"));

        index.findViewById(R.id.navigation_2).performClick();
        waitUntil("the knowledge list", () -> shows(index, "高温合金的疲劳寿命预测"));
        index.findViewById(R.id.navigation_3).performClick();
        waitUntil("the question list", () -> shows(index, "锂电池低温性能如何改善？"));
        index.findViewById(R.id.navigation_4).performClick();
        waitUntil("the exhibition list", () -> shows(index, "新型耐磨涂层"));

        // The started screen is read from the recorded intent; it is not launched here.
        index.findViewById(R.id.navigation_5).performClick();
        idle();
        assertEquals(SelectTypeActivity.class.getName(), nextStarted(index).getComponent().getClassName());
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        IndexActivity index = start(IndexActivity.class, guestStart());
        // The first press only warns and leaves the activity open.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        // Kept so finally can restore it; a manager left in place would turn every later
        // System.exit in the run into an exception.
        SecurityManager before = System.getSecurityManager();
        // checkExit throws with the status in its message, so System.exit(0) unwinds back into
        // this test instead of stopping the JVM. The empty checkPermission allows everything else,
        // including the reset in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity was asked to finish before the exit call.
        assertTrue(index.isFinishing());
    }
}
