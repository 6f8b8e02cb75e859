/*
 * Writes error and warning logs under one fixed tag; String.valueOf lets a null message log as
 * "null".
 */
package com.qn.millennium.utils;

import android.util.Log;

/**
 * Log shortcuts under one tag.
 */
public class LogUtils {

    private static final String TAG = "millennium";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
