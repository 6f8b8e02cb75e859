/*
 * Builds a multiple-choice list on the base drop-down and adds a bar of two buttons, "取消" and
 * "确定", between the list and the shaded area. Check marks are not kept by the list itself: each
 * row reads its state from the caller's mapList when drawn, so after changing that list the caller
 * must call notifyData. The buttons only call their callbacks and leave closing the popup to the
 * caller.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * A multiple choice drop-down list. The caller keeps each row's state in mapList ("isChecked" is
 * "Yes" or "No"), flips it in its item listener and calls notifyData; "取消" and "确定" report to
 * OnCancelClick and OnSureClick.
 */
public class SpinerPopWindow<T> extends SpinerProfePopWindow<T> {

    public interface OnCancelClick {
        void onCancel();
    }

    public interface OnSureClick {
        void onSure();
    }

    private final List<Map<String, String>> mapList;
    private OnCancelClick onCancelClick;
    private OnSureClick onSureClick;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener, List<Map<String, String>> mapList) {
        super(context, list, listener, new ListView(context));
        this.mapList = mapList;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setBackgroundColor(0xFFFFFFFF);
        buttons.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) onCancelClick.onCancel();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureClick != null) onSureClick.onSure();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Index 2 puts the bar after the title (0) and the list (1), which moves the shaded area
        // to index 3.
        root.addView(buttons, 2);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        // This is 12dp in pixels: at a density of 2 the padding is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    @Override
    protected ListAdapter createAdapter() {
        return new ArrayAdapter<T>(context, android.R.layout.simple_list_item_multiple_choice, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                // A row past the end of mapList, or any row when mapList is null, shows unchecked.
                view.setChecked(mapList != null && position < mapList.size() && "Yes".equals(mapList.get(position).get("isChecked")));
                return view;
            }
        };
    }

    /**
     * The cast holds because createAdapter returns an ArrayAdapter, which is a BaseAdapter. An
     * override returning another kind of adapter must keep that true.
     */
    public void notifyData() {
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }
}
