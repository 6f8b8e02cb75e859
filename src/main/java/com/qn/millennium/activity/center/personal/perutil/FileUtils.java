/*
 * Gives a crop target file in the image cache, named with the current millisecond time so that
 * successive crops get different names.
 */
package com.qn.millennium.activity.center.personal.perutil;

import android.content.Context;

import com.qn.millennium.utils.FileUtil;

import java.io.File;

public class FileUtils {

    /** A new empty file for a cropped picture, in the app's image cache. */
    public static File createTmpFile(Context context) {
        return FileUtil.getImageCacheFile("crop_" + System.currentTimeMillis() + ".jpg");
    }
}
