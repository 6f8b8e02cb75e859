/*
 * Builds a full-width popup whose content is one vertical column: a hint line hidden until set,
 * the list of choices, and a shaded filler that closes the popup when tapped. The rows come from
 * createAdapter, which subclasses override. The list itself is any AbsListView a subclass passes
 * in. Choosing a row only forwards the click to the caller's listener, and the popup stays open
 * until dismissed. setIsVisi switches between a popup that hugs the list and one that reaches the
 * bottom of the screen with the filler showing.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down list of choices under a field. Optional: a hint line above the list (setTextView),
 * and a shaded area below it that closes the list when tapped (setIsVisi, colour setLlBackGround).
 * The spinner popups of the app (Work, Grid, multi-choice) are built on this one.
 */
public class SpinerProfePopWindow<T> extends PopupWindow {

    protected final Context context;
    protected final List<T> list;
    protected final LinearLayout root;
    protected final AbsListView listView;
    private final TextView titleView;
    private final View belowView;

    public SpinerProfePopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        this(context, list, listener, false);
    }

    public SpinerProfePopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener, boolean isVisi) {
        this(context, list, listener, new ListView(context));
        setIsVisi(isVisi);
    }

    /**
     * createAdapter runs inside this constructor, before a subclass has assigned its own fields,
     * so an overriding adapter may read those fields only later, in getView.
     */
    protected SpinerProfePopWindow(Context context, List<T> list, final AdapterView.OnItemClickListener listener, AbsListView listView) {
        super(context);
        this.context = context;
        this.list = list;
        this.listView = listView;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(createAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null listener is allowed; row taps then do nothing.
                if (listener != null) listener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        belowView = new View(context);
        belowView.setBackgroundColor(0x80000000);
        belowView.setVisibility(View.GONE);
        belowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Zero height with weight 1 lets the filler take whatever height is left below the list.
        // There is only room left when the popup itself is MATCH_PARENT.
        root.addView(belowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and the background set below together let a tap outside the window
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected ListAdapter createAdapter() {
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list);
    }

    /** The hint line above the choices. */
    public void setTextView(String text) {
        titleView.setText(text);
        titleView.setVisibility(View.VISIBLE);
    }

    /** Shows the shaded area below the list; the popup then reaches the bottom of the screen. */
    public void setIsVisi(boolean isVisi) {
        belowView.setVisibility(isVisi ? View.VISIBLE : View.GONE);
        // MATCH_PARENT is what gives the weighted filler room; with WRAP_CONTENT the filler gets
        // no height even when visible.
        setHeight(isVisi ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLlBackGround(int color) {
        // The colour is seen only while setIsVisi(true) keeps the filler visible.
        belowView.setBackgroundColor(color);
    }
}
