/*
 * Attaches a long-press menu to a view. On a long press it asks the listener whether to show the
 * menu, then opens a modal list anchored to the view and reports the tapped row.
 */
package com.qn.millennium.popupList;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Long-press menu over a chat item: shows the given entries and reports the chosen position.
 */
public class PopupList {

    private final Context mContext;

    public PopupList(Context context) {
        mContext = context;
    }

    public void bind(final View anchorView, final List<String> popupItemList, final PopupListListener popupListListener) {
        anchorView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the menu always opens. A listener that returns false leaves the
                // long press unconsumed and shows nothing. The pressed view is passed as both view
                // arguments, with position 0.
                if (popupListListener != null && !popupListListener.showPopupList(v, v, 0)) {
                    return false;
                }
                show(v, popupItemList, popupListListener);
                return true;
            }
        });
    }

    private void show(final View anchorView, List<String> items, final PopupListListener listener) {
        // A new window is built on every press, so nothing carries over between menus.
        final ListPopupWindow window = new ListPopupWindow(mContext);
        window.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        window.setAnchorView(anchorView);
        window.setModal(true);
        window.setOnItemClickListener((parent, view, position, id) -> {
            window.dismiss();
            if (listener != null) {
                // The window is dismissed before the callback runs. contextPosition is always 0;
                // only position, the tapped row, varies.
                listener.onPopupListClick(anchorView, 0, position);
            }
        });
        window.show();
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
