/*
 * Shows toasts centred on the screen. An instance wraps one toast around a caller's view, so show
 * can display it again. The static helpers build a new text toast on every call. Both use the
 * application context in place of the one passed in.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Toasts: a reusable one with a custom view, and short centred messages.
 */
public class ToastUtils {

    private final Toast mToast;

    public ToastUtils(Context context, View view, int duration) {
        mToast = new Toast(context.getApplicationContext());
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        // Toast accepts only its two length constants, so a millisecond duration is mapped:
        // anything above 2000 becomes long (3000 → LENGTH_LONG) and anything else short (2000 →
        // LENGTH_SHORT).
        mToast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void show() {
        mToast.show();
    }

    public static void showCenterToast(Context context, String msg) {
        showCenterToast(context, msg, false);
    }

    public static void showCenterToast(Context context, String msg, boolean isLong) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
