/*
 * Describes one attached file with its path, name, size, ownership, decrypt type, sign and build
 * states, category, identification and download flag, along with phone and password strings. It
 * extends CommonMultiBean, so it can stand wherever that type is expected. No method computes or
 * checks anything: each getter returns what its setter stored, and unset fields read null, 0 or
 * false.
 */
package com.qn.millennium.bean.task;

import com.qn.millennium.bean.CommonMultiBean;

public class AttachmentBean extends CommonMultiBean {
    private String filePath;
    private String fileName;
    /**
     * status, isOwner, decryptType, signStatus and buildType are bare ints; this class defines no
     * allowed values, so any int is accepted.
     */
    private int status;
    private int isOwner;
    private int decryptType;
    private long id;
    private String majorName;
    /**
     * fileSize is text, not a number, so sizes cannot be summed or compared here without parsing.
     */
    private String fileSize;
    private int signStatus;
    private int buildType;
    /**
     * The booleans use the is- getter form, isCheckSign and isDownload, which JavaBean-style tools
     * expect for boolean fields.
     */
    private boolean checkSign;
    private long categoryId;
    private String identification;
    private boolean download;
    /**
     * getPhone and getPassword sit first but behave like the other getters, returning the strings
     * exactly as set.
     */
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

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

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setDecryptType(int decryptType) {
        this.decryptType = decryptType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setBuildType(int buildType) {
        this.buildType = buildType;
    }

    public void setCheckSign(boolean checkSign) {
        this.checkSign = checkSign;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
