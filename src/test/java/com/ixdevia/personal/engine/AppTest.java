package com.ixdevia.personal.engine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.appstart.AppStartActivity;
import com.ixdevia.personal.engine.framework.login.LoginActivity;

import library.MessageHelper;
import view.AudioManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh server stand-in with the sample data for each test, the app
 * pointed at it, and helpers to run the main looper until the screen shows what is awaited.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** One port for the whole run: the app's repositories keep the Retrofit client they got first. */
    private static int port;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(port, new File("stubs/server/data.json"));
        port = server.port();
        System.setProperty("engine.server", server.url());
        Config.setApiUri(server.url());
    }

    @After
    public void stopServer() {
        // The hub connection lives in a static, as long as the app's process: each test is a new start.
        MessageHelper.stopReceiveMessage(null);
        server.stop();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the record button for the time, while the microphone gives the clip; then lets go. */
    protected static void hold(View button, long millis, byte[] clip) throws Exception {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.performLongClick();
        idle();
        Files.write(new File(AudioManager.getInstance(null).getCurrentPath()).toPath(), clip);
        Thread.sleep(millis);
        idle();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /**
     * Counts the answers the list shows from now on. A list page that reloads asks twice, by its
     * refresh header and by itself, and the answers may come in any order: a test waits for both
     * before its next step, or the late one could replace that step's answer.
     */
    protected static AtomicInteger answers(RecyclerView list) {
        AtomicInteger answers = new AtomicInteger();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers.incrementAndGet();
            }
        });
        return answers;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The first visible TextView under the view that shows exactly the text, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest clickable view that shows the text, or holds the view that does. */
    protected static View clickable(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    /** Taps what shows the text as a user does: a list row by its item click, else the clickable view. */
    protected static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
        }
        idle();
    }

    /** The child of the list whose texts include the text. */
    protected static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static boolean shows(View view, String text) {
        return texts(view).stream().anyMatch(t -> t.contains(text));
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Runs the app's start as a user does: the splash registers a guest and opens the index. */
    protected Intent guestStart() throws InterruptedException {
        Activity splash = start(AppStartActivity.class, new Intent());
        waitUntil("the guest session", () -> MyApplication.getInstance().getUser_2() != null);
        idleFor(3000);
        return nextStarted(splash);
    }

    /** Logs in through the login screen as a user does; returns the IndexActivity intent it starts. */
    protected Intent login(String mobile, String password, int type) throws InterruptedException {
        guestStart();
        Activity login = start(LoginActivity.class, new Intent().putExtra("type", type));
        submitLogin(login, mobile, password);
        waitUntil("the login", login::isFinishing);
        return nextStarted(login);
    }

    /** Types the account and password into the login screen and taps the login button. */
    protected static void submitLogin(Activity login, String mobile, String password) {
        type(login, R.id.edit_username, mobile);
        type(login, R.id.edit_pwd, password);
        tap(login, R.id.rel_btn_login);
    }

    /** Logs in as the sample person member (user 1). */
    protected Intent loginPerson() throws InterruptedException {
        return login("13800000001", "123456", 1);
    }

    /** Logs in as the sample company member (user 2). */
    protected Intent loginCompany() throws InterruptedException {
        return login("13800000002", "123456", 2);
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** How often the app made the call ("METHOD /path"). */
    protected int count(String call) {
        return (int) server.calls.stream().filter(call::equals).count();
    }

    protected JsonObject serverUser(int id) {
        return server.store.userById(id);
    }

    protected List<JsonObject> serverList(String name) {
        return server.store.list(name);
    }

    protected static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }
}
