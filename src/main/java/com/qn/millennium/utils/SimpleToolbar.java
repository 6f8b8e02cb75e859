/*
 * A Toolbar that inflates its own layout into itself when built and keeps references to a search
 * text view and a right-hand plus area, to which callers attach a click handler.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qn.millennium.R;

public class SimpleToolbar extends Toolbar {

    private TextView etSearchMain;
    private RelativeLayout rlPlus;
    private TextView tvPlus;

    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the parent makes the layout's views children of the toolbar, so the
        // lookups below find them; the one- and two-argument constructors both reach here through
        // the three-argument one.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_toolbar, this);
        etSearchMain = findViewById(R.id.etSearchMain);
        rlPlus = findViewById(R.id.rlPlus);
        tvPlus = findViewById(R.id.tvPlus);
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        rlPlus.setOnClickListener(listener);
    }

}
