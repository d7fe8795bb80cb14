package com.ixdevia.personal.engine.common.utils;

import android.content.Context;

import library.StringHelper;

/**
 * Reads the installed app's version.
 */
public class VersionUtil {

    /**
     * The versionName of this package, or "" when it cannot be read.
     */
    public static String getLocalVersionName(Context context) {
        return StringHelper.getVersionName(context);
    }
}
