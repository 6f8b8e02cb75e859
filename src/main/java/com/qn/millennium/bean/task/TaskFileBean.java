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

}
