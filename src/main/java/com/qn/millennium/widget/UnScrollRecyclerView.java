/*
 * Lets a parent scroll view do all scrolling by measuring with an effectively unbounded height, so
 * every row is laid out.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view that shows all its rows inside a scroll view.
 */
public class UnScrollRecyclerView extends RecyclerView {

    public UnScrollRecyclerView(Context context) {
        super(context);
    }

    public UnScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps its mode in the top two bits, so a size must fit in the other 30;
        // MAX_VALUE >> 2 is the largest size that does.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
