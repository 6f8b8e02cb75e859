/*
 * Serves as the loader callbacks for a video query: onCreateLoader asks the media store for
 * non-empty videos newest first, and onLoadFinished puts each row into an all-videos folder and
 * into a folder for its parent directory, then hands the list to the DataCallback. Directory
 * folders keep the order in which their directory first appears, so the newest video's directory
 * follows the all-videos folder.
 */
package com.qn.millennium.activity.info.album.data;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.qn.millennium.activity.info.album.entity.Folder;
import com.qn.millennium.activity.info.album.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Loads the device's videos, newest first: folder 0 holds all of them, then one folder per directory. */
public class VideoLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The column order here fixes the indices read in onLoadFinished.
     */
    private static final String[] PROJECTION = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media._ID};

    private final Context context;
    private final DataCallback callback;

    public VideoLoader(Context context, DataCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Video.Media.SIZE + ">0", null, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Folder all = new Folder("全部视频");
        LinkedHashMap<String, Folder> byDir = new LinkedHashMap<>();
        // A null cursor gives just the empty all-videos folder.
        while (cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Folders are keyed by the directory's bare name, so directories with the same name
            // under different paths share one folder; a path without a parent goes under "".
            String dir = new File(path).getParentFile() == null ? "" : new File(path).getParentFile().getName();
            Media media = new Media(path, cursor.getString(1), cursor.getLong(2),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, cursor.getLong(3), cursor.getInt(4), dir);
            all.addMedias(media);
            Folder folder = byDir.get(dir);
            if (folder == null) {
                folder = new Folder(dir);
                byDir.put(dir, folder);
            }
            folder.addMedias(media);
        }
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byDir.values());
        callback.onData(folders);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
