/*
 * Combines an int code and a String message with a nested DataBean holding three int counts;
 * callers read them as getData().getLibraryCount() and so on.
 */
package com.qn.millennium.bean;

/**
 * Counts of my articles, collections and drafts.
 */
public class LibraryCountBean {

    /**
     * Primitive, so an unset code reads as 0, the same as a real 0.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three counts are ints that default to 0, so a missing value shows as zero rather than as
     * absent.
     */
    public static class DataBean {

        private int libraryCount;
        private int collectionCount;
        private int draftCount;

        public int getLibraryCount() {
            return libraryCount;
        }

        public void setLibraryCount(int libraryCount) {
            this.libraryCount = libraryCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public int getDraftCount() {
            return draftCount;
        }

        public void setDraftCount(int draftCount) {
            this.draftCount = draftCount;
        }

    }
}
