/*
 * Passes the context and dp value straight to DeviceHelper.dip2px and returns its pixel result.
 */
package com.ixdevia.personal.engine.common.utils;

import android.content.Context;

import library.DeviceHelper;

/**
 * Converts density-independent sizes to pixels.
 */
public class SizeUtil {

    public static int dip2px(Context context, float dp) {
        return DeviceHelper.dip2px(context, dp);
    }
}
