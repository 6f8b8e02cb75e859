/*
 * Looks up a string resource by id through the given context's resources.
 */
package com.qn.millennium.utils;

import android.content.Context;

/**
 * desc : 数据显示助手
 */
public class AssistHelper {

    public static String showString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

}
