/*
 * Small picture helpers: the photo directory comes from FileUtil.getDir, and a gallery pick's Uri
 * is read straight from the returned Intent's data.
 */
package com.qn.millennium.activity.center.personal.perutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qn.millennium.utils.FileUtil;

import java.io.File;

public class PictureUtil {

    /** The folder where taken photos are kept before cropping. */
    public static File getMyPetRootDirectory() {
        return FileUtil.getDir(0);
    }

    /** The picture a gallery pick returned. */
    public static Uri getImageUri(Context context, Intent data) {
        return data.getData();
    }
}
