/*
 * Passes a byte count to FileUtil.FormetFileSize for display; the instance method just calls the
 * static one.
 */
package com.qn.millennium.activity.info.album.utils;

import com.qn.millennium.utils.FileUtil;

/** The album's name for the file-size text; one implementation, in FileUtil. */
public class FileUtils {

    public static String fileSize(long size) {
        return FileUtil.FormetFileSize(size);
    }

    public String getSizeByUnit(long size) {
        return fileSize(size);
    }
}
