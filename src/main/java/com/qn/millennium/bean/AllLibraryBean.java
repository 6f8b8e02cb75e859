/*
 * Envelope for a page of library articles: the outer code and message, plus a DataBean whose
 * records list holds LibraryReturnBean items and whose total is a separate count.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Page of library articles: code, message and data.records.
 */
public class AllLibraryBean {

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
         * Stored on its own, so nothing in this class ties total to records.size().
         */
        private int total;
        /**
         * Null until setRecords runs, with no empty-list default, so callers check it before
         * iterating.
         */
        private List<LibraryReturnBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<LibraryReturnBean> getRecords() {
            return records;
        }

        public void setRecords(List<LibraryReturnBean> records) {
            this.records = records;
        }

    }
}
