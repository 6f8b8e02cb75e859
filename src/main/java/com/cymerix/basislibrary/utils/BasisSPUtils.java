/*
 * Stores and reads strings and booleans in a single private preferences file named by SP_NAME.
 * Each call fetches the SharedPreferences instance again from the context it is given.
 */
package com.cymerix.basislibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value settings kept in one SharedPreferences file.
 */
public class BasisSPUtils {

    public static final String SP_NAME = "basis_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringPreferences(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringPreferences(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setBooleanPreferences(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPreferences(Context context, String key, boolean defValue) {
        // Returns defValue when the key is absent. A key stored with a different type makes
        // getBoolean throw ClassCastException.
        return sp(context).getBoolean(key, defValue);
    }
}
