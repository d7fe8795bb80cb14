/*
 * Stand-in for Luban 1.x (top.zibin.luban), written for this project.
 * Compresses images on a background thread: each image is decoded (power-of-two sampled, then scaled)
 * so its long side fits the gear's limit (gear 1: 1280 px, quality 60; other gears: 1920 px, quality 75)
 * and written as JPEG into the target dir (default: cache dir/luban). Images the filter rejects or
 * of at most ignoreBy KB are passed back unchanged. The listener hears on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Image compressor, configured through its Builder.
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Collects the images and options, then launches the compression. */
    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private int gear = 3;
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        /**
         * Images given as paths.
         */
        public Builder load(List<String> list) {
            for (String path : list) {
                if (path != null) {
                    paths.add(path);
                }
            }
            return this;
        }

        public Builder putGear(int gear) {
            this.gear = gear;
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Starts compressing on a background thread.
         */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            final List<String> work = new ArrayList<>(paths);
            Thread thread = new Thread(() -> {
                for (String path : work) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        File result = compress(path);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (Exception e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban");
            thread.setDaemon(true);
            thread.start();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if ((filter != null && !filter.apply(path)) || source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Not an image: " + path);
            }
            // Luban 1.x's own engine works differently: it picks its sample size from the image's
            // aspect ratio and writes at one fixed quality. This stub instead uses the gear alone
            // to set both the long-side cap and the JPEG quality.
            int limit = gear == 1 ? 1280 : 1920;
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= limit) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + path);
            }
            int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (decodedLong > limit) {
                float scale = (float) limit / decodedLong;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, gear == 1 ? 60 : 75, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
