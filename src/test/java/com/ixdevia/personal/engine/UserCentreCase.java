package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdevia.personal.engine.framework.index.IndexActivity;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the user-centre tests: opens the user-centre tab of the index as a
 * member does, follows a tap to the screen it starts, and brings a screen back to the front.
 */
public abstract class UserCentreCase extends AppTest {

    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** The index on its user-centre tab, after the log-in that gave indexIntent. */
    protected IndexActivity centre(Intent indexIntent) throws InterruptedException {
        IndexActivity index = start(IndexActivity.class, indexIntent);
        index.findViewById(R.id.navigation_5).performClick();
        waitUntil("the user centre", () -> shows(index, "会员中心") && shows(index, "账户设置"));
        return index;
    }

    /** Taps the view and starts the screen that the tap opens, which must be of the type. */
    protected <T extends Activity> T tap(Activity from, int id, Class<T> type) throws InterruptedException {
        idle();
        from.findViewById(id).performClick();
        return follow(from, type);
    }

    /** Waits for the activity to start a screen, which must be of the type, and starts it. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("a started " + type.getSimpleName(), () -> (next[0] = nextStarted(from)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]).setup();
        idle();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen comes back to the front (the one over it has closed). */
    protected void back(Activity screen) {
        screens.get(screen).pause().resume();
        idle();
    }

    /** The list row (a RecyclerView child) under the root that shows the text, or null. */
    protected static View row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View row = root;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Switches the tabbed screen to the page and returns that page's view. */
    protected static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        idle();
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Waits until the page shows the text. */
    protected static void waitFor(View page, String text) throws InterruptedException {
        waitUntil(text, () -> texts(page).stream().anyMatch(t -> t.contains(text)));
    }
}
