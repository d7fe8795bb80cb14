package com.ixdevia.personal.engine.common.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public class SizeUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
