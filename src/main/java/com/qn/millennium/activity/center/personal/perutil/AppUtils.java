/*
 * Reports whether shared external storage is mounted by comparing the platform's storage state
 * with MEDIA_MOUNTED.
 */
package com.qn.millennium.activity.center.personal.perutil;

import android.os.Environment;

public class AppUtils {

    /** Whether the shared storage is mounted and writable. */
    public static boolean existSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
