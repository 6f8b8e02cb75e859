// Stand-in for CombineBitmap (com.othershe.combinebitmap): DingTalk style: up to 4 images split a circle - whole, halves, half + two quarters, or quarters.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class DingLayoutManager implements ILayoutManager {
    @Override
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 4);
        float half = (size - gap) / 2f, second = half + gap;
        RectF[] cells;
        if (count <= 1) {
            cells = new RectF[]{new RectF(0, 0, size, size)};
        } else if (count == 2) {
            cells = new RectF[]{new RectF(0, 0, half, size), new RectF(second, 0, size, size)};
        } else if (count == 3) {
            cells = new RectF[]{new RectF(0, 0, half, size), new RectF(second, 0, size, half),
                    new RectF(second, second, size, size)};
        } else {
            cells = new RectF[]{new RectF(0, 0, half, half), new RectF(second, 0, size, half),
                    new RectF(0, second, half, size), new RectF(second, second, size, size)};
        }
        for (int i = 0; i < cells.length && i < bitmaps.length; i++) {
            LayoutUtil.drawCropped(canvas, bitmaps[i], cells[i]);
        }
        Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return round;
    }
}
