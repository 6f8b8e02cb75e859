/*
 * Forwards each call unchanged to the library's BasisDisplayUtils, so code importing this package
 * gets the same dp conversion and screen sizes.
 */
package com.qn.millennium.utils;

import android.content.Context;

/**
 * Same role as {@link com.cymerix.basislibrary.utils.BasisDisplayUtils}; kept under the name callers use.
 */
public class BasisDisplayUtils {

    public static int dp2px(Context context, float dp) {
        return com.cymerix.basislibrary.utils.BasisDisplayUtils.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return com.cymerix.basislibrary.utils.BasisDisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.cymerix.basislibrary.utils.BasisDisplayUtils.getScreenHeight(context);
    }
}
