/*
 * Holds a service response with code, message, success and a nested DataDTO of delivery header
 * fields plus a list of DetailListDTO rows, each with an id, content and a remark. All members are
 * plain getters and setters with no checks. detailList is the only field that starts non-null: a
 * fresh DataDTO returns an empty list, so rows can be appended without a null check.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope (code, data, message, success) of the ISO delivery record (form 20).
 */
public class DeliveryIsoInfoBean {

    /**
     * An int code that reads 0 until set.
     */
    private int code;
    private DataDTO data;
    private String message;
    /**
     * false until set and not tied to code.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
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

    /**
     * The form fields; sent back as the save body with isoId set.
     */
    public static class DataDTO {

        /**
         * isoId is a primitive long, so it is 0 before setIsoId runs.
         */
        private long isoId;
        private String engineeringName;
        private String engineeringNum;
        /**
         * pageCount, sendFileCount and total are Strings, so nothing here adds up the rows or
         * checks that total matches them.
         */
        private String pageCount;
        private String phase;
        private String send;
        private String sendFileCount;
        /**
         * sendTime is text, and no date format is enforced.
         */
        private String sendTime;
        private String total;
        /**
         * Starts as an empty ArrayList; getDetailList hands out this same list, so rows added
         * through it become part of the bean.
         */
        private List<DetailListDTO> detailList = new ArrayList<>();

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getEngineeringName() {
            return engineeringName;
        }

        public void setEngineeringName(String engineeringName) {
            this.engineeringName = engineeringName;
        }

        public String getEngineeringNum() {
            return engineeringNum;
        }

        public void setEngineeringNum(String engineeringNum) {
            this.engineeringNum = engineeringNum;
        }

        public String getPageCount() {
            return pageCount;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public String getPhase() {
            return phase;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public String getSend() {
            return send;
        }

        public void setSend(String send) {
            this.send = send;
        }

        public String getSendFileCount() {
            return sendFileCount;
        }

        public void setSendFileCount(String sendFileCount) {
            this.sendFileCount = sendFileCount;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        /**
         * Keeps the given list rather than a copy; passing null makes later getDetailList calls
         * return null.
         */
        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        /**
         * One table row; id is the row index shown as id + 1.
         */
        public static class DetailListDTO {

            /**
             * Only the one-argument constructor sets id; for example, new DetailListDTO(4) is
             * shown as row 5.
             */
            private int id;
            private String content;
            private String remark;

            /**
             * Leaves id at 0 and content and remark null.
             */
            public DetailListDTO() {
            }

            public DetailListDTO(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

        }
    }
}
