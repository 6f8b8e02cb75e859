/*
 * Carries one submitted work of an entry as plain mutable fields with getters and setters; nothing
 * is validated or converted, so dates and times stay as the strings they were given.
 */
package com.qn.millennium.bean;

public class EntryWorksDTO {

    /**
     * id报名
     */
    private int id;
    /**
     * 作品日期
     */
    private String worksDate;
    /**
     * 作品名称
     */
    private String worksName;
    /**
     * 文件
     */
    private String worksFile;
    /**
     * 描述
     */
    private String worksDescription;
    /**
     * 上传状态 0上传成功，1上传失败
     */
    private int isSynchronization;
    /***
     * 报名id
     *
     */
    private int entryId;

    /***
     * 创建时间
     *
     */
    private String createTime;

    /**
     * id is kept apart from entryId; the two are independent ints and nothing here keeps them in
     * step.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /***
     * 提交状态 0 未提交 ， 1已提交
     *
     */
    private int isSubmit;

    public String getWorksDate() {
        return worksDate;
    }

    public void setWorksDate(String worksDate) {
        this.worksDate = worksDate;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksFile() {
        return worksFile;
    }

    public void setWorksFile(String worksFile) {
        this.worksFile = worksFile;
    }

    public String getWorksDescription() {
        return worksDescription;
    }

    public void setWorksDescription(String worksDescription) {
        this.worksDescription = worksDescription;
    }

    public int getIsSynchronization() {
        return isSynchronization;
    }

    /**
     * Any int is stored unchecked, though the field's comment defines only 0 and 1; for example, 2
     * is kept as is.
     */
    public void setIsSynchronization(int isSynchronization) {
        this.isSynchronization = isSynchronization;
    }

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    /**
     * As with isSynchronization, the 0/1 meaning is by convention only, and an object whose value
     * was never set reads 0.
     */
    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }
}
