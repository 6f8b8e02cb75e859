/*
 * Reads and writes one private preferences file that every caller shares. Each call fetches the
 * store by name from the context, so any context of the app reaches the same data.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own SharedPreferences (first-start flags, cached strings, server-time switch).
 */
public class BasisQNSPUtils {

    /**
     * A different name would open an empty store, and every flag and cached string would fall back
     * to its default.
     */
    private static final String NAME = "qn_millennium_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPreferences(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setStringPreferences(Context context, String key, String value) {
        // apply changes the in-memory copy at once and writes the file in the background, so a
        // read right after this call already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPreferences(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBooleanPreferences(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
