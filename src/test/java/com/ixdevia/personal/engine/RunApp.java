package com.ixdevia.personal.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdevia.personal.engine.common.Config;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import activity.BasePhotoAlbumActivity;
import stubserver.StubServer;

/**
 * The app's start: launches it from its launcher activity in Robolectric against the server
 * stand-in (sample data), lets the splash run into the index, then takes the steps given in the
 * system property "steps", separated by ';': tap:ID (a view by its id name, or the view showing
 * that text; in a dialog showing now first; the nearest clickable view or else the list row takes
 * it), tap:ID#N (the N-th link or picture in that text), type:ID=TEXT (TEXT sms:MOBILE types the
 * SMS code the server last sent to MOBILE), search:TEXT (types the query into the search box showing
 * and submits it), pick:FILE (answers the camera, the picture picker or the base library's album with
 * the image), hold:ID=MILLIS:FILE (touches the view, long-presses it and holds it while the microphone
 * records FILE, then lets go), back, wait:MILLIS. Taps and typing reach a dialog or popup window showing
 * first; a tap on a switch touches it. The permissions the app asks for are allowed and the storage is
 * mounted. For each screen it writes a PNG
 * screenshot to target/app-run/ and prints the texts on it and on a dialog, popup or toast over it.
 * mvn -q test -Dtest=RunApp -Dsteps="tap:navigation_2;wait:1000"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private int shot;
    private StubServer server;
    private Toast toast;
    /** The system screen (the camera) the top screen started last, until it answers. */
    private ShadowActivity.IntentForResult system;

    @Test
    public void run() throws Exception {
        server = StubServer.start(0, new File(System.getProperty("data", "stubs/server/data.json")));
        Config.setApiUri(server.url());
        // The user allows what the app asks for (camera, storage, ...).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            open(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), -1);
            settle(3500);
            String steps = System.getProperty("steps", "");
            for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
                System.out.println("== step " + step);
                act(step.trim());
                settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5)) : 0);
            }
        } finally {
            server.stop();
        }
    }

    private void act(String step) throws Exception {
        Activity top = screens.peek().get();
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("tap:") && step.contains("#")) {
            // A link or picture in a text: its N-th (from 1) clickable part.
            TextView text = (TextView) find(top, step.substring(4, step.indexOf('#')));
            ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
            spans[Integer.parseInt(step.substring(step.indexOf('#') + 1)) - 1].onClick(text);
        } else if (step.startsWith("tap:")) {
            View view = find(top, step.substring(4));
            if (view instanceof SwitchButton) {
                // A switch flips on a touch (down, then up on the same spot), not on a click.
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
                return;
            }
            // The nearest clickable view takes the tap, else the list row that holds the view.
            while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            AdapterView<?> list = view.getParent() instanceof AdapterView && !view.hasOnClickListeners()
                    ? (AdapterView<?>) view.getParent() : null;
            int position = list == null ? 0 : list.getPositionForView(view);
            // A row whose own view takes the click (the list has no item listener) is tapped as a view.
            if (list == null || !list.performItemClick(view, position, list.getItemIdAtPosition(position))) {
                view.performClick();
            }
        } else if (step.startsWith("pick:") && system != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(system.intent.getAction())) {
            // The camera writes its photo where the screen asked and answers it.
            try (OutputStream out = top.getContentResolver().openOutputStream(system.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Files.copy(new File(step.substring(5)).toPath(), out);
            }
            shadowOf(top).callOnActivityResult(system.requestCode, Activity.RESULT_OK, null);
            system = null;
        } else if (step.startsWith("pick:") && top instanceof BasePhotoAlbumActivity) {
            // The base library's album answers with the chosen paths.
            top.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_folder",
                    new ArrayList<>(Collections.singletonList(new File(step.substring(5)).getAbsolutePath()))));
            top.finish();
        } else if (step.startsWith("pick:")) {
            // The picture picker on top answers with the image file, as if the user chose it there.
            LocalMedia media = new LocalMedia();
            media.setPath(step.substring(5));
            media.setCompressPath(step.substring(5));
            media.setCompressed(true);
            top.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            top.finish();
        } else if (step.startsWith("type:")) {
            String[] idText = step.substring(5).split("=", 2);
            String text = idText[1].startsWith("sms:") ? server.store.smsCodes.get(idText[1].substring(4)) : idText[1];
            ((TextView) find(top, idText[0])).setText(text);
        } else if (step.startsWith("hold:")) {
            String[] idMillisFile = step.substring(5).split("[=:]", 3);
            AppTest.hold(find(top, idMillisFile[0]), Long.parseLong(idMillisFile[1]), Files.readAllBytes(new File(idMillisFile[2]).toPath()));
        } else if (step.startsWith("search:")) {
            for (View root : roots(top)) {
                SearchView box = searchBox(root);
                if (box != null) {
                    box.setQuery(step.substring(7), true);
                    return;
                }
            }
            throw new IllegalArgumentException("no search box on " + top.getClass().getSimpleName());
        }
    }

    /** What shows, the topmost first: the dialog (a list of choices, a date), the popup window, the screen. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog(activity);
        PopupWindow popup = popup(activity);
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        if (popup != null) roots.add(popup.getContentView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private View find(Activity activity, String name) {
        for (View root : roots(activity)) {
            View view = find(root, name);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view " + name + " on " + activity.getClass().getSimpleName());
    }

    private static SearchView searchBox(View root) {
        if (root instanceof SearchView && root.isShown()) return (SearchView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            SearchView box = searchBox(((ViewGroup) root).getChildAt(i));
            if (box != null) return box;
        }
        return null;
    }

    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        return view != null ? view : AppTest.withText(root, name);
    }

    /** The latest dialog, when it shows over the activity. */
    private static Dialog dialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && activity(dialog.getContext()) == activity ? dialog : null;
    }

    /** The latest popup window, when it shows over the activity. */
    private static PopupWindow popup(Activity activity) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && activity(popup.getContentView().getContext()) == activity ? popup : null;
    }

    private static Context activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
        requestCodes.push(requestCode);
    }

    /** Lets the server answer and the clock run, follows started and finished screens, then shoots. */
    private void settle(long millis) throws Exception {
        for (long waited = 0; waited < Math.max(1500, millis); waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Activity top = screens.peek().get();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("== system screen " + next.intent.getAction() + " (not shown)");
                system = next;
            } else if (next != null) {
                open(next.intent, next.requestCode);
            } else if (top.isFinishing() && screens.size() > 1) {
                ActivityController<? extends Activity> done = screens.pop();
                int requestCode = requestCodes.pop();
                done.pause().stop().destroy();
                if (requestCode >= 0) {
                    // By the code it was started with: screens of one class share one entry by intent.
                    shadowOf(screens.peek().get()).callOnActivityResult(requestCode,
                            shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
                screens.peek().resume();
            }
        }
        shoot(screens.peek().get());
    }

    private void shoot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(String.format("target/app-run/%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screen " + activity.getClass().getSimpleName() + " -> " + out);
        System.out.println(String.join(" | ", AppTest.texts(root)));
        // What shows over the screen: the latest dialog, popup and toast.
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            System.out.println("dialog: " + String.join(" | ", AppTest.texts(dialog.getWindow().getDecorView())));
        }
        PopupWindow popup = popup(activity);
        if (popup != null) {
            System.out.println("popup: " + String.join(" | ", AppTest.texts(popup.getContentView())));
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
