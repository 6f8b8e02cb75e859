// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie chart View. Draws its slices (and hole) on a
// Canvas, and tapping a slice - or highlightValue(x, dataSetIndex, true) - reports it to OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues, drawHole = true, highlightPerTap = true, drawCenterText = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f, rotationAngle = 270f;
    private CharSequence centerText;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) { this.data = data; invalidate(); }
    public PieData getData() { return data; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setCenterText(CharSequence text) { centerText = text; invalidate(); }
    public CharSequence getCenterText() { return centerText; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    /**
     * In this stub this setter does nothing, like every setter from here through
     * setTransparentCircleRadius; MPAndroidChart keeps each of these settings and uses it when
     * drawing or handling touch.
     */
    public void setRotationEnabled(boolean enabled) { }
    public void setDragDecelerationFrictionCoef(float coef) { }
    public void setExtraOffsets(float left, float top, float right, float bottom) { }
    public void setEntryLabelColor(int color) { }
    public void setTransparentCircleColor(int color) { }
    public void setTransparentCircleAlpha(int alpha) { }
    public void setTransparentCircleRadius(float percent) { }
    /**
     * The chart only redraws at once, ignoring durationMillis and easing, whereas MPAndroidChart
     * animates the slices over the given duration.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    /** Clears the highlight (null) - the stand-in keeps none. */
    public void highlightValues(Highlight[] highs) { invalidate(); }

    /** Selects the slice with index x, as a tap on it does. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        // When callListener is false, nothing happens here; MPAndroidChart still highlights the
        // slice and only skips telling the listener.
        if (!callListener || listener == null) {
            return;
        }
        if (data == null || x < 0 || x >= data.getDataSet().getEntryCount()) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(data.getDataSet().getEntryForIndex((int) x),
                    new Highlight(x, data.getDataSet().getEntryForIndex((int) x).getY(), dataSetIndex));
        }
    }

    /**
     * Only the slices, hole and centre text are drawn here; MPAndroidChart also draws entry
     * labels, value texts, the description, the legend, the highlighted slice and the transparent
     * circle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getYValueSum() <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        PieDataSet set = data.getDataSet();
        float angle = rotationAngle, sum = data.getYValueSum();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2f * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null || event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float tapAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float a = ((tapAngle - rotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum(), start = 0;
        int index = -1;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            if (a >= start && a < start + sweep) {
                index = i;
                break;
            }
            start += sweep;
        }
        highlightValue(index, 0, true);
        return true;
    }
}
