package com.qn.millennium.bean.task;

public class AttachmentBean {
    private String filePath;
    private String fileName;
    private Object status;
    private Object isOwner;
    private Object decryptType;
    private long id;
    private String majorName;
    private String fileSize;
    private Object signStatus;
    private Object buildType;
    private Object checkSign;
    private Object categoryId;
    private String identification;
    private boolean download;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public Object getStatus() {
        return status;
    }

    public Object getIsOwner() {
        return isOwner;
    }

    public Object getDecryptType() {
        return decryptType;
    }

    public long getId() {
        return id;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public Object getSignStatus() {
        return signStatus;
    }

    public Object getBuildType() {
        return buildType;
    }

    public Object isCheckSign() {
        return checkSign;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public String getIdentification() {
        return identification;
    }

    public boolean isDownload() {
        return download;
    }

}
