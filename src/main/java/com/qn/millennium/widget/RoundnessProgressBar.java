/*
 * Draws a full ring in the base colour, then an arc over it from the top sized by progress out of
 * max, and optionally the whole percentage as centred text. Every setter stores its value and asks
 * for a redraw.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress bar with an optional percentage in the middle.
 */
public class RoundnessProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mRoundColor = Color.LTGRAY;
    private int mRoundProgressColor = Color.BLUE;
    private boolean mDisplayText = true;

    public RoundnessProgressBar(Context context) {
        super(context);
    }

    public RoundnessProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Progress is clamped to 0..max as max stands at this call, and a later setMax does not
     * re-clamp it, so max must be set first.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setRoundProgressColor(int color) {
        mRoundProgressColor = color;
        invalidate();
    }

    public void setDisplayText(boolean displayText) {
        mDisplayText = displayText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, and the rect is inset by half of it so the
        // ring stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mRoundColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(mRoundProgressColor);
        // A max of 0 draws no arc instead of dividing by zero; progress 30 of max 120 sweeps 90
        // degrees.
        canvas.drawArc(mRect, -90, mMax == 0 ? 0 : 360f * mProgress / mMax, false, mPaint);
        if (mDisplayText) {
            // Integer division rounds down: 37 of 120 gives 3700 / 120 = 30 %.
            int percent = mMax == 0 ? 0 : mProgress * 100 / mMax;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(0);
            mPaint.setTextSize(getHeight() / 5f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits a third of the text size below the centre, so the digits sit about
            // halfway up the view.
            canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f + mPaint.getTextSize() / 3, mPaint);
        }
    }
}
