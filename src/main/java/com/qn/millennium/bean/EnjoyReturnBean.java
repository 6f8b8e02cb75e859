/*
 * One file entry with a name, a numeric id and a size. The size is text, so it is shown as given
 * and must be parsed before any arithmetic.
 */
package com.qn.millennium.bean;

public class EnjoyReturnBean {
    private String fileName;
    private long id;
    private String fileSize;

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
