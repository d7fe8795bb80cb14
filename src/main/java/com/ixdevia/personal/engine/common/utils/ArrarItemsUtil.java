/*
 * Looks up one entry of a string-array resource by its resource id and index.
 */
package com.ixdevia.personal.engine.common.utils;

import android.content.Context;

public class ArrarItemsUtil {

    public static String getItems(Context context, int item_id, int pos) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(item_id)[pos];
    }
}
