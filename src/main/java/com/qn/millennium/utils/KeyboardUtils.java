/*
 * Reads the navigation bar height in pixels from the platform's own dimension resource.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes of the system bars around the soft keyboard.
 */
public class KeyboardUtils {

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // A lookup that finds no such resource returns 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
