/*
 * Two thin helpers for saved pictures: getImageFile leaves the location to FileUtil.getFile, and
 * scanFile broadcasts the file so the media scanner indexes it.
 */
package com.qn.millennium.activity.center.personal.perutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qn.millennium.utils.FileUtil;

import java.io.File;

public class DownloadFileUtil {

    /** A file in the app's folder of the given kind (see FileUtil.getDir). */
    public static File getImageFile(String fileName, int type) {
        return FileUtil.getFile(fileName, type);
    }

    /** Tells the media scanner about a new file so that the gallery shows it. */
    public static void scanFile(Context context, File file) {
        // The broadcast carries a file Uri built from the file's path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
