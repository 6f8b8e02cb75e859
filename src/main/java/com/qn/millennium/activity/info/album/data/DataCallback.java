/*
 * Receives the folders a loader built, the folder of all media first.
 */
package com.qn.millennium.activity.info.album.data;

import com.qn.millennium.activity.info.album.entity.Folder;

import java.util.ArrayList;

public interface DataCallback {
    void onData(ArrayList<Folder> folders);
}
