/*
 * Holds one media item's path, name, type, size, id and folder, derives the extension from the
 * name, and travels between screens as a Parcelable whose write and read orders match field by
 * field.
 */
package com.qn.millennium.activity.info.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture or video of the device's media store, as the album picker lists and returns it. */
public class Media implements Parcelable {
    public String path;
    public String name;
    /** Suffix with its dot, e.g. ".gif". */
    public String extension;
    public long time;
    /** MediaStore.Files.FileColumns.MEDIA_TYPE (1 image, 3 video); the code uses 252/52 for its own tiles. */
    public int mediaType;
    public long size;
    public int id;
    public String parentDir;
    /** Video length as "mm:ss". */
    public String timeStr;

    /** for fastjson: picked media travel inside the library JSON extras */
    public Media() {
    }

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
        // The extension starts at the last dot: "a.b.jpg" gives ".jpg"; a name without a dot, or a
        // null name, gives "".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        this.extension = dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go in at the same place
     * in both.
     */
    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        extension = in.readString();
        time = in.readLong();
        mediaType = in.readInt();
        size = in.readLong();
        id = in.readInt();
        parentDir = in.readString();
        // timeStr is never set by the constructors, so it stays null unless a caller fills it in.
        timeStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(extension);
        dest.writeLong(time);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeInt(id);
        dest.writeString(parentDir);
        dest.writeString(timeStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
