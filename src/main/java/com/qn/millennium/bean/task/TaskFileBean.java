/*
 * Describes one file by name, size and identification, all as strings; it repeats three of
 * TaskAttachmentBean's attachment fields but has no id or isDownload.
 */
package com.qn.millennium.bean.task;

public class TaskFileBean {
    private String fileName;
    private String fileSize;
    private String identification;

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIdentification() {
        return identification;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }
}
