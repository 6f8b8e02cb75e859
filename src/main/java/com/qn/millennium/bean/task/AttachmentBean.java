package com.qn.millennium.bean.task;

import com.qn.millennium.bean.CommonMultiBean;

public class AttachmentBean extends CommonMultiBean {
    private String filePath;
    private String fileName;
    private int status;
    private int isOwner;
    private int decryptType;
    private long id;
    private String majorName;
    private String fileSize;
    private int signStatus;
    private int buildType;
    private boolean checkSign;
    private long categoryId;
    private String identification;
    private boolean download;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getDecryptType() {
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

    public int getSignStatus() {
        return signStatus;
    }

    public int getBuildType() {
        return buildType;
    }

    public boolean isCheckSign() {
        return checkSign;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getIdentification() {
        return identification;
    }

    public boolean isDownload() {
        return download;
    }

}
