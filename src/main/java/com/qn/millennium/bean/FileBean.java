/*
 * Holds the answer to an upload in two envelope styles at once: code, message and success, and
 * also msg and result. The path, format, sizes, cover and filePath appear both at top level and in
 * data, while picPath appears only at top level. A reader must therefore know which place a given
 * upload fills, and check for null at each. The nested DataBean can also list further DataBean
 * entries in fileInfoList, which lets one answer describe several files.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Answer to an upload: the stored path with its format, size and cover (also on data).
 */
public class FileBean {

    /**
     * code is an int while result is a String, so the two signals cannot be compared directly;
     * success is a boolean that reads false until set.
     */
    private int code;
    private String message;
    private boolean success;
    /** Set instead of the fields below when a task file upload answers in UpTaskFileBean form. */
    public UpTaskFileBean upTaskFileBean;
    private String msg;
    private String result;
    private String path;
    private String format;
    /**
     * sizes is text, so a caller that wants a number must parse it and handle a null or
     * non-numeric value.
     */
    private String sizes;
    private String cover;
    private String filePath;
    private String picPath;
    /**
     * data may stay null when an answer fills only the top-level fields, so read it only after a
     * null check.
     */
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The upload result; identity card and bank card uploads also carry the recognised values.
     */
    public static class DataBean {

        private String path;
        private String format;
        private String sizes;
        private String cover;
        private String filePath;
        /**
         * contractPath is carried only on the nested bean, never at top level.
         */
        private String contractPath;
        /**
         * These five fields stay null, and sex stays 0, for an upload that recognises nothing.
         * Because sex is an int, its value 0 cannot be told apart from unset, and expirationTime
         * is kept as unparsed text.
         */
        private String cardNum;
        private int sex;
        private String permanentAddress;
        private String idnum;
        private String expirationTime;
        /**
         * fileInfoList holds more DataBean objects of this same type, so the structure is
         * recursive: each element may carry its own list, and code walking it should stop on null.
         */
        private List<DataBean> fileInfoList;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getSizes() {
            return sizes;
        }

        public void setSizes(String sizes) {
            this.sizes = sizes;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getContractPath() {
            return contractPath;
        }

        public void setContractPath(String contractPath) {
            this.contractPath = contractPath;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPermanentAddress() {
            return permanentAddress;
        }

        public void setPermanentAddress(String permanentAddress) {
            this.permanentAddress = permanentAddress;
        }

        public String getIdnum() {
            return idnum;
        }

        public void setIdnum(String idnum) {
            this.idnum = idnum;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public List<DataBean> getFileInfoList() {
            return fileInfoList;
        }

        public void setFileInfoList(List<DataBean> fileInfoList) {
            this.fileInfoList = fileInfoList;
        }

    }
}
