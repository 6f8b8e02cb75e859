/*
 * Holds a list of DataDTO entries, each adding a file name, a creation time and a file path to
 * what CommonMultiBean supplies; the outer class only stores and hands back the list.
 */
package com.qn.millennium.bean;

import java.util.List;

public class GetTaskSheetListBean {
    private List<DataDTO> data;

    /**
     * Returns the stored list reference itself, so edits a caller makes to it show up here.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO extends CommonMultiBean {
        private String fileName;
        /**
         * Kept as a String; no date parsing or format check happens in this class.
         */
        private String createTime;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

    }
}
