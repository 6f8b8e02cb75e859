/*
 * Places the app's files in three folders under the app's external files directory, or under
 * internal storage when that is unavailable, and builds files inside them by kind number. Cached
 * images are named by the MD5 text of their URL or URL list, so a lookup and a save must hash the
 * same input. File kinds come from the lower-cased extension matched against three fixed lists,
 * which also pick the attachment icon.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.bean.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Files of the app: where taken photos, downloads and cached images go, file types by name,
 * sizes, and the file info of a chosen file.
 */
public class FileUtil {

    private static final String[] IMAGES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEOS = {"mp4", "avi", "mov", "3gp", "mkv", "wmv", "flv", "rmvb"};
    private static final String[] FILES = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "zip", "rar", "dwg"};

    /** The app's folder of the given kind: 0 taken photos/videos, 1 downloads, 2 image cache. */
    public static File getDir(int type) {
        Context context = MyApplication.getInstance();
        String name = type == 0 ? "take" : type == 1 ? "download" : "imagecache";
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available, so the folder
        // is then made under internal storage instead.
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFile(String fileName, int type) {
        return new File(getDir(type), fileName);
    }

    public static File getImageCacheFile(String fileName) {
        return getFile(fileName, 2);
    }

    public static boolean isImageCacheFileExists(String url) {
        // The cache name is the 32-character hex MD5 of the URL plus ".jpg", the same name a saver
        // has to use through getImageCacheFile for the file to be found here.
        return getImageCacheFile(getMD5Str(url) + ".jpg").exists();
    }

    public static boolean isImageCacheFileExists(String[] urls) {
        // A set of URLs is keyed by the MD5 of its JSON array text, so the same URLs in another
        // order give another file.
        return getImageCacheFile(getMD5Str(JSON.toJSONString(urls)) + ".jpg").exists();
    }

    public static Boolean saveBitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90; try-with-resources closes the stream, and any exception,
            // such as a missing folder, yields false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFileExist(String path) {
        return !StringUtils.isEmpty(path) && new File(path).exists();
    }

    public static void deleteDirOrFile(String path) {
        if (!StringUtils.isEmpty(path)) {
            deleteFile(new File(path));
        }
    }

    private static void deleteFile(File file) {
        // listFiles returns null for a plain file or a missing path, so the recursion stops there
        // and only the delete below runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Children are deleted first because File.delete does not remove a folder that still has
        // entries; a failed delete is ignored.
        file.delete();
    }

    public static String getMD5Str(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // String.valueOf turns null into the text "null", so a null input hashes that text
            // rather than throwing.
            byte[] digest = md.digest(String.valueOf(str).getBytes("UTF-8"));
            // Signum 1 keeps the digest positive and %032x pads leading zeros, so the result
            // always has 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(String.valueOf(str).hashCode());
        }
    }

    public static String FormetFileSize(long size) {
        // Zero and negative sizes show as "0B", and "#.00" always prints two decimals: 1536 bytes
        // gives 1536 / 1024 = 1.5, shown as "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }

    public static FileInfo getFileInfoFromFile(File file) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(file.getName());
        fileInfo.setFilePath(file.getAbsolutePath());
        fileInfo.setFileSize(file.length());
        fileInfo.setSuffix(getSuffix(file.getName()));
        return fileInfo;
    }

    /** Lower-case extension of a file name or path, or the text itself when it has no dot (a format). */
    public static String getSuffix(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        // Locale.ROOT keeps the lower-casing the same on every device locale: "Photo.JPG" gives
        // "jpg".
        return (dot >= 0 ? name.substring(dot + 1) : name).toLowerCase(Locale.ROOT);
    }

    private static boolean isOneOf(String name, String[] suffixes) {
        String suffix = getSuffix(name);
        for (String s : suffixes) {
            if (s.equals(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean getFileIsImage(String name) {
        return isOneOf(name, IMAGES);
    }

    public static boolean getFileIsVideo(String name) {
        return isOneOf(name, VIDEOS);
    }

    public static boolean getFileIsFile(String name) {
        return isOneOf(name, FILES);
    }

    /** Icon of a file by its type. */
    public static int getFileTypeImageId2(Context context, String name) {
        String suffix = getSuffix(name);
        switch (suffix) {
            case "pdf":
                return R.mipmap.attach_pdf;
            case "doc":
            case "docx":
                return R.mipmap.attach_docx;
            case "xls":
            case "xlsx":
                return R.mipmap.attach_xlxs;
            case "ppt":
            case "pptx":
                return R.mipmap.attach_pptx;
            case "txt":
                return R.mipmap.attach_txt;
            default:
                // Image extensions have no case of their own, so images also get the question
                // icon, as does every unknown type.
                return getFileIsVideo(name) ? R.mipmap.attach_vedio : R.mipmap.attach_question;
        }
    }

    public static int getFileTypeImageId3(Context context, String name) {
        return getFileTypeImageId2(context, name);
    }
}
