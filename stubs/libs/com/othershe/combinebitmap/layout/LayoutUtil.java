// Stand-in for CombineBitmap (com.othershe.combinebitmap): draws a bitmap centre-cropped into a rectangle.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

final class LayoutUtil {
    private LayoutUtil() {
    }

    static void drawCropped(Canvas canvas, Bitmap bitmap, RectF dst) {
        if (bitmap == null || dst.width() <= 0 || dst.height() <= 0) return;
        float scale = Math.max(dst.width() / bitmap.getWidth(), dst.height() / bitmap.getHeight());
        int w = Math.round(dst.width() / scale), h = Math.round(dst.height() / scale);
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h), dst, null);
    }
}
