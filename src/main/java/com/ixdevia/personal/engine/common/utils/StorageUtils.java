package com.ixdevia.personal.engine.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * Finds or creates the app's own cache folders.
 */
public class StorageUtils {

    /**
     * The folder cacheDir under external storage when it is mounted and writable by the app,
     * otherwise under the app's internal cache; created when missing.
     */
    public static File getOwnCacheDirectory(Context context, String cacheDir) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            dir = new File(Environment.getExternalStorageDirectory(), cacheDir);
        }
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = new File(context.getCacheDir(), cacheDir);
            dir.mkdirs();
        }
        return dir;
    }
}
