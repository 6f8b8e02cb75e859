/*
 * Holds one collection record: its own id, the libraryNum of a library item, classify and publish
 * time, collectionType and collectionId, and a creation time, all set and read through plain
 * accessors.
 */
package com.qn.millennium.bean;

public class LibraryCollectionBean {
    private long id;
    private long libraryNum;
    private String classify;
    /**
     * The time fields are Strings and are never parsed, so their format and ordering are whatever
     * the source supplied.
     */
    private String publishTime;
    /**
     * collectionType is a long with no range check; an unset object reads 0, as do id, libraryNum
     * and collectionId.
     */
    private long collectionType;
    private long collectionId;
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLibraryNum() {
        return libraryNum;
    }

    public void setLibraryNum(long libraryNum) {
        this.libraryNum = libraryNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public long getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(long collectionType) {
        this.collectionType = collectionType;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
