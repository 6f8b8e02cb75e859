/*
 * A view that records finger strokes as paths and redraws all of them on every frame. Touch-down
 * starts a path in strokes, moves extend it with curves, and lifting ends it. doRevoke moves the
 * last path to revoked and doRecover moves it back, while any new stroke clears revoked. getBitmap
 * replays the same paths with the same paint into a new bitmap.
 */
package com.qn.millennium.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A board to sign on with a finger: each touch draws a stroke. Strokes can be taken back
 * (doRevoke) and put back (doRecover); getBitmap gives the writing on a transparent bitmap.
 */
public class HandWritingBoardView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawn in order; the last element is the most recent stroke.
     */
    private final List<Path> strokes = new ArrayList<>();
    /**
     * Works as a stack: the stroke taken back last is restored first.
     */
    private final List<Path> revoked = new ArrayList<>();
    private Path current;
    private float lastX, lastY;

    public HandWritingBoardView(Context context) {
        this(context, null);
    }

    public HandWritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 6 dp in pixels: at density 3 the line is 18 px wide.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                // A zero-length line gives a tap a visible dot, because the round cap is drawn
                // around it.
                current.lineTo(x, y);
                strokes.add(current);
                // Starting a new stroke makes the taken-back strokes unreachable, as in an undo
                // history.
                revoked.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // The previous touch point is the control point and the midpoint to the new
                    // point is the end, so successive segments join smoothly. From (0,0) to
                    // (10,20), the curve ends at (5,10).
                    current.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Finishes the line at the lift point, since each curve otherwise stops
                    // halfway to the latest point.
                    current.lineTo(x, y);
                }
                current = null;
                break;
            default:
                // Other actions, such as second fingers, are consumed but neither update
                // lastX/lastY nor redraw.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
    }

    /** Takes back the last stroke. */
    public void doRevoke() {
        if (!strokes.isEmpty()) {
            revoked.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    /** Puts back the last stroke taken back. */
    public void doRecover() {
        if (!revoked.isEmpty()) {
            strokes.add(revoked.remove(revoked.size() - 1));
            invalidate();
        }
    }

    /** The writing, the size of the board, on a transparent background. */
    public Bitmap getBitmap() {
        // Never smaller than 1×1, because createBitmap rejects zero sizes, which a view has before
        // layout. No background is drawn, so untouched pixels stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }
}
