/*
 * An EditText that builds its own long-press menu of paste, cut, copy and select-all, using the
 * platform item ids so the base class still performs each edit. A click on any of these items goes
 * through onTextContextMenuItem, which lets the base class act first. It then shows a short toast
 * for cut or copy, and after a paste it tells the registered add listener.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入框
 *
 */

public class MyEditText extends EditText  implements MenuItem.OnMenuItemClickListener {

    private static final int ID_PASTE = android.R.id.paste;
    private static final int ID_COPY = android.R.id.copy;
    private static final int ID_CUT = android.R.id.cut;
    private static final int ID_SELECTION_MODE = android.R.id.selectTextMode;
    private static final int ID_SELECT_ALL = android.R.id.selectAll;
    private OnItemAddListener mOnItemAddListener;

    /**
     * Held only to show the toasts.
     */
    private final Context mContext;


    public MyEditText(Context context) {

        super(context);
        mContext = context;
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }



    @Override
    protected void onCreateContextMenu(final ContextMenu menu) {
        // These items are added before the base class fills the menu; paste has order 0 so it
        // sorts ahead of the others, which share order 1 and keep insertion order.
        menu.add(Menu.NONE, ID_PASTE, 0, "粘贴").setOnMenuItemClickListener(this);
        menu.add(Menu.NONE, ID_CUT, 1, "剪切").setOnMenuItemClickListener(this);
        menu.add(Menu.NONE, ID_COPY, 1, "复制").setOnMenuItemClickListener(this);
        menu.add(Menu.NONE, ID_SELECT_ALL, 1, "全选").setOnMenuItemClickListener(this);
        super.onCreateContextMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // Reuses the same id handling as the platform text menu.
        return onTextContextMenuItem(item.getItemId());
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        // The base action runs first, so the toast or listener comes after the text has already
        // changed; the base result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case ID_CUT:
                onTextCut();
                break;
            case ID_COPY:
                onTextCopy();
                break;
            case ID_PASTE:
                // The listener is told after every paste item, whether or not the base class
                // reported it consumed.
                if (null != mOnItemAddListener) {
                    mOnItemAddListener.onAddClick();
                }
                break;
        }
        return consumed;
    }



    public void onTextCut() {
        Toast.makeText(mContext, "Cut!", Toast.LENGTH_SHORT).show();
    }

    public void onTextCopy() {
        Toast.makeText(mContext, "Copy!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback fired after a paste from the context menu.
     */
    public interface OnItemAddListener {

       void onAddClick();


    }

    public void setOnItemAddClickListener(OnItemAddListener onItemAddClickListener) {
        // Passing null stops the paste notification.
        this.mOnItemAddListener = onItemAddClickListener;
    }


    public void onTextPaste() {
        Toast.makeText(mContext, "Paste!", Toast.LENGTH_SHORT).show();
    }

}
