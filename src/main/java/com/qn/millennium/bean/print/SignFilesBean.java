/*
 * Holds one file's id, creation time, name, size and identification; all values are stored as
 * given with no parsing.
 */
package com.qn.millennium.bean.print;

/**
 * A file of a seal application.
 */
public class SignFilesBean {

    private long id;
    /**
     * createTime is a String here, while AxisBean and PrintInfoList keep theirs as long, so code
     * moving times between these types must convert.
     */
    private String createTime;
    private String fileName;
    private String fileSize;
    private String identification;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
