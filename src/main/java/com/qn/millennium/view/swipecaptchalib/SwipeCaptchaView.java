/*
 * An image view that overlays a sliding puzzle on its picture. createCaptcha renders the current
 * picture into a bitmap, copies a square at a random spot as the piece and stores the hole
 * position. onDraw darkens the hole and draws the piece at the last horizontal offset given, on
 * the hole's row. matchCaptcha compares that offset with the hole and calls back. createCaptcha
 * does nothing until the view is laid out and has a drawable.
 */
package com.qn.millennium.view.swipecaptchalib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * The sliding puzzle of the login check: createCaptcha cuts a square out of the picture at a random
 * place and shows the hole; the piece starts at the left edge and follows setCurrentSwipeValue (px);
 * matchCaptcha reports whether it was dropped on the hole.
 */
public class SwipeCaptchaView extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float density;
    private OnCaptchaMatchCallback callback;
    private Bitmap piece;
    /**
     * Hole position and piece side in view pixels. swipeValue is the piece's left edge, in the
     * same pixels.
     */
    private int pieceSize, targetX, targetY, swipeValue;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        holePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    /** Picks a new place for the hole in the current picture and puts the piece back at the left. */
    public void createCaptcha() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0 || getDrawable() == null) return;
        // At most half the height and at most 44 dp: a 300×150 px view at density 2 gives min(75,
        // 88) = 75.
        pieceSize = Math.min(h / 2, (int) (44 * density));
        // The slider moves at most 185dp (BasisSwipeCaptchaDialogUtils), so the hole stays within reach.
        int maxX = Math.min(w - pieceSize, (int) (180 * density));
        // The hole starts at least one piece width from the left, so the piece never begins on it,
        // and stays below maxX. Math.max keeps nextInt's bound positive in narrow views. With w
        // 600, piece 75 and density 2, maxX = 360 and targetX falls in 75..359.
        targetX = pieceSize + random.nextInt(Math.max(1, maxX - pieceSize));
        targetY = random.nextInt(Math.max(1, h - pieceSize));
        Bitmap whole = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Draws the picture as the parent class shows it, with its matrix and scale type, so the
        // piece matches the screen without this class's overlay.
        super.onDraw(new Canvas(whole));
        piece = Bitmap.createBitmap(whole, targetX, targetY, pieceSize, pieceSize);
        swipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        // Not clamped; the caller passes the slider's position in pixels.
        swipeValue = value;
        invalidate();
    }

    /** The piece within 3dp of the hole counts as a match. */
    public void matchCaptcha() {
        // Before a puzzle exists, nothing is reported.
        if (callback == null || piece == null) return;
        // A tolerance of 3 dp: at density 3, offsets within 9 px of the hole pass.
        if (Math.abs(swipeValue - targetX) <= 3 * density) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    public void resetCaptcha() {
        setCurrentSwipeValue(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null) return;
        // The hole is drawn over the picture, then the piece on the same row at the slider offset,
        // with a 1 dp border.
        canvas.drawRect(targetX, targetY, targetX + pieceSize, targetY + pieceSize, holePaint);
        Rect dst = new Rect(swipeValue, targetY, swipeValue + pieceSize, targetY + pieceSize);
        canvas.drawBitmap(piece, null, dst, null);
        canvas.drawRect(dst, borderPaint);
    }
}
