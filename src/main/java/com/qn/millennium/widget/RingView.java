/*
 * Draws a ring of coloured arcs, one per share, each sized by its part of the sum of all shares.
 * initData swaps in the data and asks for a redraw; a null list or array becomes empty, and a null
 * share counts as zero.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: one arc per share, in the given colours.
 */
public class RingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Float> mPercents = new ArrayList<>();
    private int[] mColors = new int[0];

    public RingView(Context context) {
        super(context);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(List<Float> percents, int[] colors) {
        mPercents = percents == null ? new ArrayList<Float>() : percents;
        mColors = colors == null ? new int[0] : colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (Float p : mPercents) {
            total += p == null ? 0 : p;
        }
        // Nothing is drawn when the shares sum to zero or less or no colours are given, which also
        // keeps the division below off zero.
        if (total <= 0 || mColors.length == 0) {
            return;
        }
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // The stroke is an eighth of the shorter side, and the rect is inset by half of it so the
        // thick line stays inside the view.
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        float start = -90;
        for (int i = 0; i < mPercents.size(); i++) {
            // Arcs start at the top and run clockwise: shares 1, 1 and 2 sum to 4 and sweep 90, 90
            // and 180 degrees. With fewer colours than shares, the colours repeat.
            float sweep = 360f * (mPercents.get(i) == null ? 0 : mPercents.get(i)) / total;
            mPaint.setColor(mColors[i % mColors.length]);
            canvas.drawArc(mRect, start, sweep, false, mPaint);
            start += sweep;
        }
    }
}
