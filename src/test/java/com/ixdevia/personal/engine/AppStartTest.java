package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixdevia.personal.engine.framework.appstart.AppStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheVersion() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixdevia.personal.engine");
        assertEquals(AppStartActivity.class.getName(), launch.getComponent().getClassName());
        AppStartActivity activity = Robolectric.buildActivity(AppStartActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView version = activity.findViewById(R.id.tv_version);
        assertEquals("V1.0.0", version.getText().toString());
    }
}
