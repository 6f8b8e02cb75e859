/*
 * An image view that draws its picture through its own matrix. fit scales the picture to fit whole
 * and centred. The scale detector zooms around the fingers, between that fit scale and maxScale
 * times it, and a one-finger drag moves the picture. After every zoom or move, keepInside corrects
 * the position and the listener is told, so overlays placed from getBitmapOriginPoint and
 * getScaleImageSize can follow. All positions are view pixels, found by mapping the drawable's
 * intrinsic bounds through the matrix.
 */
package com.qn.millennium.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The page being signed: shown whole and centred, zoomed with two fingers (up to setMaxScrole)
 * and moved with one. Callers place the seal over it from getBitmapOriginPoint (top-left of the
 * shown page in view pixels) and getScaleImageSize (its shown width and height).
 */
public class SignZoomImageView extends AppCompatImageView {

    /**
     * Told when the page is fitted again or dragged, and at the start, each step and the end of a
     * pinch, with the shown size in pixels.
     */
    public interface OnImageSizeChangeListener {
        /** The page was fitted again (new picture, new size or reset). */
        void onImageSizeChange();

        void onImageSizeScaleDown(float width, float height);

        void onImageSizeScaleMove(float width, float height);

        void onImageSizeScaleUp(float width, float height);
    }

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnImageSizeChangeListener listener;
    /**
     * While true, every layout pass fits the page again and so drops any zoom.
     */
    private boolean measureState = true;
    /**
     * The scale at which the whole page fits; zooming never goes below it.
     */
    private float fitScale = 1f;
    /**
     * Relative to the fit scale, not absolute: 3 allows three times the fitted size.
     */
    private float maxScale = 3f;
    private float lastX, lastY;

    public SignZoomImageView(Context context) {
        this(context, null);
    }

    public SignZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                PointF size = getScaleImageSize();
                if (listener != null) listener.onImageSizeScaleDown(size.x, size.y);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getCurrentScale();
                // The target scale is clamped between fit and fit × maxScale, then applied as a
                // ratio to the current scale. With fit 0.5, max 3 and current 1.2, a factor of 1.5
                // asks for 1.8 but is limited to 1.5, so a factor of 1.25 is applied.
                float target = Math.max(fitScale, Math.min(fitScale * maxScale, current * detector.getScaleFactor()));
                float factor = target / current;
                // Scaling about the focus keeps the point between the fingers in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                PointF size = getScaleImageSize();
                if (listener != null) listener.onImageSizeScaleMove(size.x, size.y);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                PointF size = getScaleImageSize();
                if (listener != null) listener.onImageSizeScaleUp(size.x, size.y);
            }
        });
    }

    public void setOnImageSizeChangeListener(OnImageSizeChangeListener listener) {
        this.listener = listener;
    }

    /** While true, a new layout fits the page again; false keeps the current zoom. */
    public void setMeasureState(boolean measureState) {
        this.measureState = measureState;
    }

    public void setMaxScrole(float maxScrole) {
        // A value below 1 becomes 1, which allows no zoom beyond the fit.
        this.maxScale = Math.max(1f, maxScrole);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before the first layout the width is 0 and fit would do nothing; onLayout fits the
        // picture then, while measureState is true.
        if (getWidth() > 0) fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (measureState) fit();
    }

    /** Back to the whole page, centred. */
    public void reset() {
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Needs a picture with a known width and a laid-out view; otherwise the matrix is left as
        // it is.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        // The smaller ratio makes the whole page fit. A 2000×1000 page in a 1000×800 view gives
        // min(0.5, 0.8) = 0.5, and the translation of (0, 150) centres the resulting 1000×500
        // page.
        fitScale = Math.min(getWidth() * 1f / d.getIntrinsicWidth(), getHeight() * 1f / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2, (getHeight() - d.getIntrinsicHeight() * fitScale) / 2);
        setImageMatrix(matrix);
        if (listener != null) listener.onImageSizeChange();
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reads only the x scale. This class applies only uniform scaling and translation, so it
        // equals the y scale.
        return values[Matrix.MSCALE_X];
    }

    private RectF getShownRect() {
        Drawable d = getDrawable();
        // Without a drawable the rectangle is empty and maps to a single point.
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** Keeps the page covering the view where it is larger, and centred where it is smaller. */
    private void keepInside() {
        RectF r = getShownRect();
        // For each axis, a page no larger than the view is centred, and a larger page is shifted
        // so no gap shows at either edge. With a view 1000 wide and a page 1500 wide whose left is
        // at 100, left > 0, so dx = -100.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    public PointF getBitmapOriginPoint() {
        RectF r = getShownRect();
        return new PointF(r.left, r.top);
    }

    public PointF getScaleImageSize() {
        RectF r = getShownRect();
        return new PointF(r.width(), r.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so it can tell a pinch from a drag.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging pauses during a pinch. The last point is still updated below, so the
                // next drag step starts from here instead of jumping.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                    if (listener != null) listener.onImageSizeChange();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the other finger's position becomes the
                // reference; if pointer 0 lifts, index 1 is kept. Without this the next move would
                // jump by the distance between the fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            default:
                break;
        }
        // Always true, so the view receives the rest of the gesture.
        return true;
    }
}
