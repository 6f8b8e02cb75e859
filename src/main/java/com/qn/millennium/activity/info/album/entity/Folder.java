/*
 * Holds a folder's display name and its media in insertion order; the loaders append to it one
 * item at a time.
 */
package com.qn.millennium.activity.info.album.entity;

import java.util.ArrayList;

/** A folder of media; the loaders put the folder of all media first. */
public class Folder {
    public String name;
    private final ArrayList<Media> medias = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public void addMedias(Media media) {
        medias.add(media);
    }

    public ArrayList<Media> getMedias() {
        // Returns the live list, not a copy, so changes a caller makes show in the folder.
        return medias;
    }
}
