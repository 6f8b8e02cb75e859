/*
 * Wraps a result code and message around a DataBean that holds the list of SignFilesBean files, so
 * reaching the files takes getData().getFileList() and either step can return null.
 */
package com.qn.millennium.bean.print;

import java.util.List;

/**
 * Files of a seal application.
 */
public class AllPrintBean {

    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it is built without an outer AllPrintBean instance.
     */
    public static class DataBean {

        private List<SignFilesBean> fileList;

        public List<SignFilesBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<SignFilesBean> fileList) {
            this.fileList = fileList;
        }

    }
}
