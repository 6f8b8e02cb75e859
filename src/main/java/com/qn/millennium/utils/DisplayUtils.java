/*
 * Forwards dp-to-pixel conversion to BasisDisplayUtils unchanged.
 */
package com.qn.millennium.utils;

import android.content.Context;

/**
 * Same role as {@link com.cymerix.basislibrary.utils.BasisDisplayUtils}; kept under the name callers use.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return com.cymerix.basislibrary.utils.BasisDisplayUtils.dp2px(context, dp);
    }
}
