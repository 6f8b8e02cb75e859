/*
 * Shrinks a picture in two decode passes: a bounds-only pass reads its size, a power-of-two sample
 * size is chosen from that, and a second pass decodes the reduced bitmap, which is then written as
 * a JPEG into the image cache.
 */
package com.qn.millennium.activity.center.personal.perutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qn.millennium.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Scales the picture down to at most 1280 px a side and saves it as JPEG (quality 80) in the
     * image cache; returns the new path, or the original one when it can't be read.
     */
    public static String compressImage(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000 px side needs sample 4, since 4000/2 = 2000 is still over 1280 but
        // 4000/4 = 1000 fits.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded falls back to the caller's own path.
        if (bitmap == null) {
            return path;
        }
        File out = FileUtil.getImageCacheFile("compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
