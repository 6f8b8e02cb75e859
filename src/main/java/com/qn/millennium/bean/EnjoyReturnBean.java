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

}
