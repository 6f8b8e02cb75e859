/*
 * Shows a confirm dialog whose title and button texts come from chained setters. Those setters
 * must run before show, because onCreate reads the values once when the dialog is first built.
 * Cancel reports false and closes the dialog; the positive button reports true and leaves closing
 * to the listener, which receives the dialog so it can do that. An empty title hides the title
 * view, and empty button names keep the layout's own texts.
 */
package com.qn.millennium.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qn.millennium.R;

/**
 * Confirm dialog with a message, a cancel and a positive button; reports the choice to its listener.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Outside taps no longer close the dialog, but the back key still can, and that path calls
        // no listener.
        setCanceledOnTouchOutside(false);
        TextView contentTxt = findViewById(R.id.content);
        TextView titleTxt = findViewById(R.id.title);
        TextView submitTxt = findViewById(R.id.submit);
        TextView cancelTxt = findViewById(R.id.cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // Only a non-empty name replaces the layout's text, so passing null or "" to a setter
        // keeps the default label.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            // GONE rather than just blank, so the hidden title takes no space above the message.
            titleTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // The listener runs before the dialog closes, so it still sees the dialog showing.
            dismiss();
        } else if (v.getId() == R.id.submit) {
            if (listener != null) {
                // No dismiss here: the dialog stays open until the listener closes it, for example
                // after its own checks pass.
                listener.onClick(this, true);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
