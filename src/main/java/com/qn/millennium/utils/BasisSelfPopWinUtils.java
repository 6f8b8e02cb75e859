/*
 * Keeps at most one popup in a static field. build closes the previous popup, inflates the layout,
 * creates a focusable popup that closes on an outside touch, hands the view to the listener, and
 * returns the window unshown so the caller can place it.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cymerix.basislibrary.utils.dialog.BasisOnSelfViewListener;

/**
 * Builds a popup window from a layout, lets the caller wire its views, and keeps the one shown
 * so that {@link #dismiss()} closes it.
 */
public class BasisSelfPopWinUtils {

    /**
     * Replaced by the next build or cleared by dismiss; a popup closed by an outside touch stays
     * referenced here until one of those runs.
     */
    private static PopupWindow sPopupWindow;

    public static PopupWindow build(Context context, int layoutId, BasisOnSelfViewListener listener) {
        return build(context, layoutId, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, listener);
    }

    public static PopupWindow build(Context context, int layoutId, int width, int height, BasisOnSelfViewListener listener) {
        // Closing the old window first keeps only one popup from this helper on screen.
        dismiss();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        PopupWindow popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable lets outside touches and the back key close the window on
        // older platform versions; transparent means only the layout itself is drawn.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sPopupWindow = popupWindow;
        if (listener != null) {
            // Runs before build returns, with null as the second argument, so the views are wired
            // before the caller shows the window.
            listener.onSelfViewListener(view, null);
        }
        return popupWindow;
    }

    public static void dismiss() {
        if (sPopupWindow != null && sPopupWindow.isShowing()) {
            sPopupWindow.dismiss();
        }
        // Cleared even when the window was already closed, so a later dismiss does nothing.
        sPopupWindow = null;
    }
}
