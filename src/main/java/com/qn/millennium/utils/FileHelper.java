/*
 * Streams an HTTP response body into a file. Through BasisExecutors' mainThread executor it then
 * hides a progress view and opens the file with a viewing intent built on a FileProvider content
 * URI. openFile can also be called on its own with a path. It reports a missing file, or no app
 * able to open it, with a toast instead of throwing.
 */
package com.qn.millennium.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Saves a downloaded file into the app's download folder and opens files with another app.
 */
public class FileHelper {

    /**
     * Must name a FileProvider registered for the app, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.qn.millennium.fileprovider";

    /** Writes the body to the download folder under fileName, hides the progress view and opens the file. */
    public static boolean writeResponseBodyToDisk(final Context context, ResponseBody body, String fileName, final View progressView) {
        if (body == null) {
            return false;
        }
        // FileOutputStream truncates, so any existing file at this path is overwritten.
        final File file = FileUtil.getFile(fileName, 1);
        // Try-with-resources closes both streams even when copying fails. Any exception returns
        // false, and the file is then never opened.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The open step is posted, so true is returned before the progress view hides or the file
        // opens.
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                openFile(file.getAbsolutePath(), context);
            }
        });
        return true;
    }

    public static void openFile(String path, Context context) {
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        // An unrecognised suffix makes the lookup return null, which falls back to the wildcard
        // type.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getSuffix(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // Without this grant the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
