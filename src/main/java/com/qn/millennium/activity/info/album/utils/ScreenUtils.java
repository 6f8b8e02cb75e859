package com.qn.millennium.activity.info.album.utils;

import android.content.Context;

import com.cymerix.basislibrary.utils.BasisDisplayUtils;

/** The album's name for the display helpers; one implementation, in BasisDisplayUtils. */
public class ScreenUtils {

    /**
     * Both methods pass straight through to BasisDisplayUtils, so the width and the dp-to-pixel
     * conversion behave exactly as there.
     */
    public static int getScreenWidth(Context context) {
        return BasisDisplayUtils.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return BasisDisplayUtils.dp2px(context, dp);
    }
}
