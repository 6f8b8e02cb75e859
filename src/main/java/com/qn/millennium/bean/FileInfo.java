/*
 * Holds one file's identity, names and paths, size, type and suffix, time, and its upload progress
 * and selection flags. The Parcel constructor and writeToParcel move the same fields in the same
 * order, with the two flags as single bytes, and CREATOR rebuilds objects from that stream.
 * progressStr is left out of the stream, so it comes back null after a round trip and must be set
 * again on the receiving side.
 */
package com.qn.millennium.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A local file picked for sending or uploading (chat, meetings, library, tasks), with the state
 * of its upload. Intents carry lists of it as Parcelable.
 */
public class FileInfo extends CommonMultiBean implements Parcelable {

    private String id;
    private String fileName;
    private String filePath;
    private long fileSize;
    private String imgFilePath;
    /**
     * filePath, imgFilePath and fileLoacalPath are three separate path fields; none is derived
     * from another.
     */
    private String fileLoacalPath;
    private int fileType;
    private String mediaType;
    private String suffix;
    private String status;
    private long time;

    /** Upload state: 0 not started, 273 uploaded, 274 uploading, 275 failed. */
    public int uploadState;
    /**
     * progress is a plain int with no range check, so any value a caller sets is kept and
     * parcelled as is.
     */
    public int progress;
    /** Server path of the uploaded file. */
    public String uploadUrl;
    /** JSON of the server's upload answer. */
    public String uploadData;
    /** Shown under the file while uploading ("上传失败" on failure). */
    public String progressStr;
    /**
     * isChecked is this class's own selection flag, distinct from the inherited isCheck; the two
     * are parcelled as separate bytes.
     */
    public boolean isChecked;
    /** The task file record of an uploaded task attachment (not parcelled). */
    public UpTaskFileBean.FileListDTO fileListDTO;

    public FileInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two shifts every later read and yields wrong values or a failure.
     */
    protected FileInfo(Parcel in) {
        id = in.readString();
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        imgFilePath = in.readString();
        fileLoacalPath = in.readString();
        fileType = in.readInt();
        mediaType = in.readString();
        suffix = in.readString();
        status = in.readString();
        time = in.readLong();
        uploadState = in.readInt();
        progress = in.readInt();
        uploadUrl = in.readString();
        uploadData = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads as true, which matches the
        // 1 or 0 that writeToParcel writes.
        isCheck = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(imgFilePath);
        dest.writeString(fileLoacalPath);
        dest.writeInt(fileType);
        dest.writeString(mediaType);
        dest.writeString(suffix);
        dest.writeString(status);
        dest.writeLong(time);
        dest.writeInt(uploadState);
        dest.writeInt(progress);
        dest.writeString(uploadUrl);
        dest.writeString(uploadData);
        // The inherited isCheck is written before isChecked, and the Parcel constructor reads them
        // in that same order.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getImgFilePath() {
        return imgFilePath;
    }

    public void setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath;
    }

    public String getFileLoacalPath() {
        return fileLoacalPath;
    }

    public void setFileLoacalPath(String fileLoacalPath) {
        this.fileLoacalPath = fileLoacalPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
