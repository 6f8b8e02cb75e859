/*
 * Holds an attached file's id, name, size and identification and implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor form a pair: the
 * long id goes first, then three strings, and CREATOR rebuilds objects through that constructor.
 */
package com.qn.millennium.bean.print;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file attached to a seal application.
 */
public class PrintAccessBean implements Parcelable {

    private long id;
    private String fileName;
    private String fileSize;
    private String identification;

    public PrintAccessBean() {
    }

    /**
     * Must read in writeToParcel's order: readLong for the id, then fileName, fileSize,
     * identification; reading a string first would misread the id's bytes and shift every later
     * field.
     */
    protected PrintAccessBean(Parcel in) {
        id = in.readLong();
        fileName = in.readString();
        fileSize = in.readString();
        identification = in.readString();
    }

    public static final Creator<PrintAccessBean> CREATOR = new Creator<PrintAccessBean>() {
        @Override
        public PrintAccessBean createFromParcel(Parcel in) {
            return new PrintAccessBean(in);
        }

        @Override
        public PrintAccessBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new PrintAccessBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(fileName);
        dest.writeString(fileSize);
        dest.writeString(identification);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

}
