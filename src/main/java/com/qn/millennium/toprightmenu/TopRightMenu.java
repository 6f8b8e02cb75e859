/*
 * A focusable popup that wraps its content view to its own size and closes when the user touches
 * outside it.
 */
package com.qn.millennium.toprightmenu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down menu shown under the top-right button of a screen.
 */
public class TopRightMenu extends PopupWindow {

    public TopRightMenu(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
    }
}
