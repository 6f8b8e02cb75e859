/*
 * Holds a service response with code, message, success and a nested DataDTO of form header fields
 * plus a list of DetailListDTO rows. Every member is a plain getter or setter, so values pass
 * through unchanged. detailList alone starts as an empty ArrayList, so getDetailList can be
 * iterated on a fresh DataDTO without a null check, unless setDetailList has replaced it with
 * null.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope (code, data, message, success) of the ISO data verification record (form 15).
 */
public class DataVerifyIsoInfoBean {

    /**
     * A primitive int that reads 0 until set.
     */
    private int code;
    private DataDTO data;
    private String message;
    /**
     * Not derived from code, so both must be read.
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
         * A primitive long, so it reads 0 rather than null before setIsoId runs.
         */
        private long isoId;
        private String designPhase;
        private String engineeringName;
        private String engineeringNum;
        private String majorName;
        private String unitName;
        /**
         * Starts as an empty ArrayList, so rows can be added through getDetailList on a new
         * object; the list is returned and replaced without copying.
         */
        private List<DetailListDTO> detailList = new ArrayList<>();

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getDesignPhase() {
            return designPhase;
        }

        public void setDesignPhase(String designPhase) {
            this.designPhase = designPhase;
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

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        /**
         * Stores the given list itself; passing null undoes the empty-list default, and later
         * getDetailList calls then return null.
         */
        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        /**
         * One table row; id is the row index shown as id + 1.
         */
        public static class DetailListDTO {

            /**
             * Nothing here keeps ids unique or in order. Rows built with ids 0, 1 and 2 display as
             * 1, 2 and 3, and a row made with the no-argument constructor has id 0.
             */
            private int id;
            private String dataName;
            /**
             * pageCount is text, so it is neither summed nor checked here.
             */
            private String pageCount;
            private String acceptTime;
            private String verifyConclusion;
            private String verifier;
            private String copyRecord;

            /**
             * Leaves id at 0 and every String null.
             */
            public DetailListDTO() {
            }

            /**
             * Sets only id; the text columns stay null until their setters run.
             */
            public DetailListDTO(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDataName() {
                return dataName;
            }

            public void setDataName(String dataName) {
                this.dataName = dataName;
            }

            public String getPageCount() {
                return pageCount;
            }

            public void setPageCount(String pageCount) {
                this.pageCount = pageCount;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getVerifyConclusion() {
                return verifyConclusion;
            }

            public void setVerifyConclusion(String verifyConclusion) {
                this.verifyConclusion = verifyConclusion;
            }

            public String getVerifier() {
                return verifier;
            }

            public void setVerifier(String verifier) {
                this.verifier = verifier;
            }

            public String getCopyRecord() {
                return copyRecord;
            }

            public void setCopyRecord(String copyRecord) {
                this.copyRecord = copyRecord;
            }

        }
    }
}
