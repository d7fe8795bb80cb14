package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ixdevia.personal.engine.framework.RegionSelectActivity;
import com.ixdevia.personal.engine.framework.common.CategoryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Base of the log-in, registration and profile tests: taps as a user does (ButterKnife's click
 * guard lets the next tap through only once the looper has run) and the pickers a form opens
 * (photos, regions, categories), answered as each picker answers.
 */
public abstract class MemberTest extends AppTest {

    /** A small JPEG in the app's cache, as a photo on the device. */
    protected static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /** Taps the view that opens the photo picker (permissions granted), and picks the photo. */
    protected static void pickPhoto(Activity host, View view, int requestCode, File photo) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker ignores an open within 0.8 s of the last; its clock (a static) outlives a test here.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        IntentForResult picker = opens(host, view);
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(requestCode, picker.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        result(host, picker.requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Taps the view and returns the screen it asks a result of (started after the tap). */
    private static IntentForResult opens(Activity activity, View view) throws InterruptedException {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // Screens started earlier are no longer awaited.
        }
        tap(view);
        IntentForResult[] started = new IntentForResult[1];
        waitUntil("a screen started", () -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /** Taps the view that opens the region picker and goes through its levels by the row names. */
    protected static void pickRegion(Activity host, View opener, String... names) throws InterruptedException {
        List<Activity> callers = new ArrayList<>();
        List<Activity> levels = new ArrayList<>();
        List<IntentForResult> starts = new ArrayList<>();
        Activity caller = host;
        IntentForResult started = opens(host, opener);
        for (String name : names) {
            Activity level = start(RegionSelectActivity.class, started.intent);
            View list = level.findViewById(R.id.recyclerView);
            waitUntil(name, () -> shows(list, name));
            callers.add(caller);
            levels.add(level);
            starts.add(started);
            caller = level;
            if (levels.size() < names.length) {
                started = opens(level, clickable(list, name));
            } else {
                tapText(list, name);
                waitUntil("the choice", level::isFinishing);
            }
        }
        for (int i = levels.size() - 1; i >= 0; i--) {
            answer(callers.get(i), starts.get(i), levels.get(i));
        }
    }

    /** Taps the view that opens the category picker, ticks the named categories and confirms. */
    protected static void pickCategories(Activity host, View opener, String... names) throws InterruptedException {
        IntentForResult started = opens(host, opener);
        Activity picker = start(CategoryActivity.class, started.intent);
        View grid = picker.findViewById(R.id.asset_grid);
        waitUntil("the categories", () -> shows(grid, names[0]));
        for (String name : names) tapText(grid, name);
        tap(picker, R.id.head_sure);
        answer(host, started, picker);
    }

    private static void answer(Activity caller, IntentForResult started, Activity done) {
        result(caller, started.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Hands a result to the screen that asked for it under that request code (a fragment's code
     * carries its index, as the fragment host made it).
     */
    private static void result(Activity caller, int requestCode, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, caller, "onActivityResult",
                ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, resultCode),
                ClassParameter.from(Intent.class, data));
        idle();
    }
}
