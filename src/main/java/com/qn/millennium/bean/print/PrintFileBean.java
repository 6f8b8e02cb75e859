/*
 * Holds a file's name, size, identification and the signId of the application it belongs to; size
 * and identification are strings kept as given.
 */
package com.qn.millennium.bean.print;

/**
 * A file in an application's time line.
 */
public class PrintFileBean {

    private String fileName;
    private String fileSize;
    private String identification;
    /**
     * A long that reads 0 until set, and it is the only link from this file to its application.
     */
    private long signId;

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

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

}
