/*
 * Turns an inflated layout into a focusable drop-down whose id-bearing views act as menu items.
 * The items are wired only when setOnMenuItemSelectedListener walks the layout, so a menu shown
 * before that call reacts to no taps. Each wired item closes the popup, then passes its own view
 * to the current listener.
 */
package com.qn.millennium.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down menu made of an inflated layout. Tapping a view of the layout that has an id and no
 * click listener of its own closes the menu and reports that view.
 */
public class PopupMenu {

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(View itemView);
    }

    private final ViewGroup contentView;
    private final PopupWindow popupWindow;
    private OnMenuItemSelectedListener listener;

    public PopupMenu(ViewGroup contentView) {
        this.contentView = contentView;
        // The window takes the layout's own size; the last argument makes it focusable, so it
        // holds touch and key focus while open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background paired with setOutsideTouchable lets a tap outside the window close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
        bindItems(contentView);
    }

    private void bindItems(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // An id-bearing view with no listener of its own becomes an item, and if it is a group
            // its children are not walked. Any other group is searched further.
            if (child.getId() != View.NO_ID && !child.hasOnClickListeners()) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so a listener set later takes
                        // effect without rebinding. With a null listener a tap only closes the
                        // menu.
                        dismiss();
                        if (listener != null) listener.onMenuItemSelected(v);
                    }
                });
            } else if (child instanceof ViewGroup) {
                bindItems((ViewGroup) child);
            }
        }
    }

    public void show(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
