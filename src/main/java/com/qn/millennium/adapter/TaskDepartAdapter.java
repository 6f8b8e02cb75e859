/*
 * Shows each list entry as one text row inflated from task_depart_item. Entries may be any object,
 * and getItem returns the raw entry. Clicks are left to the list that holds the adapter.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qn.millennium.R;

import java.util.List;

/**
 * One text row per entry of a list of names (departments, majors, leaders); the screens read the
 * tapped name from their own list by position.
 */
public class TaskDepartAdapter extends BaseAdapter {

    private List<Object> list;
    private Context mContext;

    public TaskDepartAdapter(List<Object> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no view is reused. The text below comes from String.valueOf, which
        // gives "null" for a null entry and the toString text for anything else.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_depart_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvDepartName)).setText(String.valueOf(list.get(position)));
        return convertView;
    }
}
