/*
 * A subclass of CommomDialog that adds only its own type name and a listener interface extending
 * the parent's. Every argument goes straight to the parent constructor.
 */
package com.qn.millennium.widget;

import android.content.Context;

import com.qn.millennium.utils.CommomDialog;

/**
 * The confirm dialog under the name the account-cancellation screen uses.
 */
public class CommomDialog2 extends CommomDialog {

    public CommomDialog2(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }

    public interface OnCloseListener extends CommomDialog.OnCloseListener {
    }
}
