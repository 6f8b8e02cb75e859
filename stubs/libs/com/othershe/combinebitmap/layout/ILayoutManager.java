// Stand-in for CombineBitmap (com.othershe.combinebitmap): how the images are placed in the square result.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

public interface ILayoutManager {
    Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps);
}
