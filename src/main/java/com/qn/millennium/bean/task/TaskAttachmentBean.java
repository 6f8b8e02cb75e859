/*
 * Serves two shapes at once: result, msg and data make up a list reply, while id through
 * isDownload describe a single attachment, and in either use the other group stays at its
 * defaults, 0 or null.
 */
package com.qn.millennium.bean.task;

import java.util.List;

/**
 * A task attachment; the same class also wraps the list answer.
 */
public class TaskAttachmentBean {

    private int result;
    private String msg;
    /**
     * The list holds AttachmentBean, not this class, so the per-attachment fields here are never
     * filled from its entries by this bean.
     */
    private List<AttachmentBean> data;
    private long id;
    private String fileName;
    /**
     * fileSize is text, so any arithmetic or comparison of sizes needs parsing first.
     */
    private String fileSize;
    private String identification;
    private int isDownload;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AttachmentBean> getData() {
        return data;
    }

    public void setData(List<AttachmentBean> data) {
        this.data = data;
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

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

}
