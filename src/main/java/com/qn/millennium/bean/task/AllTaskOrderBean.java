/*
 * Holds one file's name, creation time and path, all as strings kept exactly as set, with no
 * parsing of the time or checking of the path.
 */
package com.qn.millennium.bean.task;

public class AllTaskOrderBean {
    private String fileName;
    private String createTime;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
