/*
 * Wraps a nested DataBean that holds one file path as a String. data is null until setData runs,
 * so getData().getFilePath() needs a null check.
 */
package com.qn.millennium.bean;

public class SealFileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

    }
}
