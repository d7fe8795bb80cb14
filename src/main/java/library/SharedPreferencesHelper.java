/*
 * Every accessor opens the same private preference file by name and reads or writes one key, so a
 * value stored by one call is seen by all the others anywhere in the app. Writes use apply, which
 * updates the in-memory copy at once and saves to disk in the background, so a read straight after
 * a set already returns the new value.
 */
package library;

import android.content.Context;
import android.content.SharedPreferences;

import constant.Constant;

/**
 * Reads and writes the base library's values (user, flags, last message ids) in the private
 * preference file Constant.PREFERENCE_NAME. A missing string reads as null, a missing number as 0.
 */
public class SharedPreferencesHelper {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(Constant.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // If a key holds a value of another type, the typed getters throw ClassCastException, so
        // each key must keep one type.
        return preferences(context).getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        // Putting a null string removes the key, so a later getString returns null.
        preferences(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return preferences(context).getLong(key, 0);
    }

    public static void setLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
