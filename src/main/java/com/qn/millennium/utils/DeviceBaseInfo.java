/*
 * Holds the screen size in static fields that stay 0 until getActivityWidthAndHeight fills them
 * from the default display, so readers must run after that call.
 */
package com.qn.millennium.utils;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Size of the device screen, read once by the chat screen and used by the message rows.
 */
public class DeviceBaseInfo {

    public static int DEVICE_WIDTH = 0;
    public static int DEVICE_HEIGHT = 0;

    public static void getActivityWidthAndHeight(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        DEVICE_WIDTH = metrics.widthPixels;
        DEVICE_HEIGHT = metrics.heightPixels;
    }
}
