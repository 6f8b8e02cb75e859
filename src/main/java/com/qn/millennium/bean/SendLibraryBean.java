/*
 * Carries a status code, a message and a DataBean whose only field is a long number. The code and
 * message sit beside the data rather than inside it, so a caller can still read them when data is
 * null.
 */
package com.qn.millennium.bean;

/**
 * Answer to publishing an article: the new libraryNum.
 */
public class SendLibraryBean {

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

    public static class DataBean {

        /**
         * Defaults to 0 when never set, so a value of 0 is ambiguous.
         */
        private long libraryNum;

        public long getLibraryNum() {
            return libraryNum;
        }

        public void setLibraryNum(long libraryNum) {
            this.libraryNum = libraryNum;
        }

    }
}
