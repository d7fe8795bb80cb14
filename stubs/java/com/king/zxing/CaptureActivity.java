/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), written for this project.
 * Scanner screen: shows getLayoutId() and lets its CaptureHelper decode while resumed; each decoded
 * text goes to onResultCallback. The camera is a device this project has not got: frames come from
 * the image file named by the intent extra or system property "engine.scan.image" (see CaptureHelper).
 */
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's scanner screens.
 */
public class CaptureActivity extends AppCompatActivity {

    private CaptureHelper captureHelper;

    /**
     * The screen's layout; 0 shows only a viewfinder.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(new ViewfinderView(this, null));
        }
        captureHelper = new CaptureHelper(this);
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /**
     * Gets each decoded text on the main thread. Return true when handled here; false lets the helper
     * go on (continuous scan: wait or restart; single scan: finish with the text as "SCAN_RESULT").
     */
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        captureHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        captureHelper.onDestroy();
        super.onDestroy();
    }
}
