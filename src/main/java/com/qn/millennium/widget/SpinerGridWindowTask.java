/*
 * Lays the base drop-down's choices out in a grid of three columns and marks one position, fixed
 * at construction, as selected with its own text colour.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

/** The filter choices as a grid of 3 columns; the current choice is shown selected. */
public class SpinerGridWindowTask<T> extends SpinerProfePopWindow<T> {

    private final int selectedPosition;

    public SpinerGridWindowTask(Context context, List<T> list, AdapterView.OnItemClickListener listener, int selectedPosition) {
        super(context, list, listener, newGrid(context));
        this.selectedPosition = selectedPosition;
    }

    /**
     * It is static because it is called inside the super(...) argument, before the instance
     * exists.
     */
    private static GridView newGrid(Context context) {
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        return grid;
    }

    @Override
    protected ListAdapter createAdapter() {
        return new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // State and colour are set for every position, so a recycled cell keeps no mark
                // from another row. The field is read only here, during layout, after the
                // constructor has assigned it.
                view.setSelected(position == selectedPosition);
                view.setTextColor(position == selectedPosition ? 0xFF2BA245 : 0xFF333333);
                return view;
            }
        };
    }
}
