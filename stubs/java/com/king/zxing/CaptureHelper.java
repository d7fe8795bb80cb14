/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), written for this project.
 * Decodes QR and bar codes with zxing core. The "camera" reads frames from an image file: the path in
 * the activity's intent extra "engine.scan.image", else in the system property "engine.scan.image".
 * While decoding it tries a frame every 500 ms on a background thread; a decoded text is handed
 * (main thread) to CaptureActivity.onResultCallback, after a vibration/beep if enabled.
 */
package com.king.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.FrontLightMode;

import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scanning of a CaptureActivity and holds its options.
 */
public class CaptureHelper {

    private static final String IMAGE_KEY = "engine.scan.image";
    private static final long FRAME_INTERVAL_MS = 500;

    private final CaptureActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private volatile boolean decoding;
    private boolean playBeep;
    private boolean vibrate;
    private boolean continuousScan;
    private boolean supportLuminanceInvert;
    private boolean autoRestartPreviewAndDecode = true;

    CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * Ignored, as are the two lux limits: a file camera has no torch to switch.
     */
    public CaptureHelper frontLightMode(FrontLightMode mode) {
        return this;
    }

    public CaptureHelper tooDarkLux(float lux) {
        return this;
    }

    public CaptureHelper brightEnoughLux(float lux) {
        return this;
    }

    /**
     * True: the screen stays open after a result; false: an unhandled result finishes it.
     */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    /**
     * Also tries each frame with light and dark swapped (white-on-black codes).
     */
    public CaptureHelper supportLuminanceInvert(boolean support) {
        this.supportLuminanceInvert = support;
        return this;
    }

    /**
     * In continuous scan, whether decoding resumes by itself after a result (else it waits for
     * restartPreviewAndDecode).
     */
    public CaptureHelper autoRestartPreviewAndDecode(boolean autoRestart) {
        this.autoRestartPreviewAndDecode = autoRestart;
        return this;
    }

    /**
     * Starts decoding frames again.
     */
    public void restartPreviewAndDecode() {
        if (decodeHandler == null) {
            return;
        }
        decoding = true;
        decodeHandler.removeCallbacksAndMessages(null);
        decodeHandler.post(this::decodeFrame);
    }

    void onResume() {
        if (decodeThread == null) {
            decodeThread = new HandlerThread("capture-decode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        restartPreviewAndDecode();
    }

    void onPause() {
        decoding = false;
        if (decodeHandler != null) {
            decodeHandler.removeCallbacksAndMessages(null);
        }
    }

    void onDestroy() {
        onPause();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    private void decodeFrame() {
        if (!decoding) {
            return;
        }
        String text = decode(imagePath());
        if (text == null) {
            Handler handler = decodeHandler;
            if (decoding && handler != null) {
                handler.postDelayed(this::decodeFrame, FRAME_INTERVAL_MS);
            }
            return;
        }
        decoding = false;
        mainHandler.post(() -> handleResult(text));
    }

    private String imagePath() {
        Intent intent = activity.getIntent();
        String path = intent != null ? intent.getStringExtra(IMAGE_KEY) : null;
        return path != null ? path : System.getProperty(IMAGE_KEY);
    }

    /**
     * The text of the code in the image file, or null when there is no image or no code in it.
     */
    private String decode(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(source);
        if (result == null && supportLuminanceInvert) {
            result = decode(source.invert());
        }
        return result != null ? result.getText() : null;
    }

    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void handleResult(String text) {
        if (activity.isFinishing()) {
            return;
        }
        if (vibrate && ContextCompat.checkSelfPermission(activity, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        if (playBeep) {
            new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (activity.onResultCallback(text)) {
            return;
        }
        if (continuousScan) {
            if (autoRestartPreviewAndDecode) {
                restartPreviewAndDecode();
            }
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            activity.finish();
        }
    }
}
