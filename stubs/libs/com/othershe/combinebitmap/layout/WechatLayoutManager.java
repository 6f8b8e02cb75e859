// Stand-in for CombineBitmap (com.othershe.combinebitmap): WeChat style: a grid of up to 9 squares (1, 2x2 or 3x3 columns), short rows centred.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public class WechatLayoutManager implements ILayoutManager {
    @Override
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        float cell = (size - gap * (columns + 1f)) / columns;
        float top = (size - rows * cell - (rows - 1) * gap) / 2f;
        int index = 0;
        for (int r = 0; r < rows; r++) {
            int inRow = r == 0 ? count - (rows - 1) * columns : columns;
            float left = (size - inRow * cell - (inRow - 1) * gap) / 2f;
            for (int c = 0; c < inRow; c++, index++) {
                float x = left + c * (cell + gap), y = top + r * (cell + gap);
                LayoutUtil.drawCropped(canvas, bitmaps[index], new RectF(x, y, x + cell, y + cell));
            }
        }
        return result;
    }
}
