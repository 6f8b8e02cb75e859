/*
 * Lays out a GridView whose height grows to fit every row instead of scrolling, and can report
 * taps that land outside all items. onMeasure swaps the parent's height limit for a huge AT_MOST
 * bound, and onTouchEvent checks the blank-tap listener before normal GridView handling.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 *  禁止滑动的GridView, 高度按内容完整展开, 可监听点击空白处
 */

public class UnscrollableGridView extends GridView {
    public UnscrollableGridView(Context context) {
        super(context);
    }

    public UnscrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnscrollableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in 30 bits, so MAX_VALUE shifted right by 2 is the largest
        // size it can hold; with AT_MOST the grid measures all rows and takes their full height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private OnTouchBlankListener OnTouchBlankListener;
    public interface OnTouchBlankListener {
        void onTouchBlank();
    }

    public void setOnTouchBlankListener(OnTouchBlankListener OnTouchBlankListener) {
        this.OnTouchBlankListener = OnTouchBlankListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (OnTouchBlankListener != null) {
            final int action = ev.getAction();
            // Only ACTION_UP over blank space is consumed; other actions there, and all touches
            // over an item, go to GridView.
            if (pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
                if (action == MotionEvent.ACTION_UP) {
                    OnTouchBlankListener.onTouchBlank();
                    return true;
                }
            }
        }
        return super.onTouchEvent(ev);
    }
}
