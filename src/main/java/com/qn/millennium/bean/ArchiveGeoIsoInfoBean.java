/*
 * Carries an archive list form between the server and the screen. The envelope gives code, message
 * and success. DataDTO holds the header (engineering name and number, major, survey and measure
 * phases, completion time, remark) and a detailList of ISOInfoItemBean rows. Unlike the other ISO
 * form beans here, the row type is a separate class rather than a nested DetailListDTO.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope (code, data, message, success) of the ISO archive list (form 14 and its variants).
 */
public class ArchiveGeoIsoInfoBean {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * Kept separately from code; neither one is computed from the other here.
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
         * 0 until setIsoId runs, so a new instance carries no form id.
         */
        private long isoId;
        private String engineeringName;
        private String engineeringNum;
        private String majorName;
        private String surveyPhase;
        private String measurePhase;
        /**
         * Held as text with no date parsing.
         */
        private String completeTime;
        private String remark;
        /**
         * Starts as an empty ArrayList, so rows can be added straight away; setDetailList swaps in
         * whatever list it is given, including null.
         */
        private List<ISOInfoItemBean> detailList = new ArrayList<>();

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

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getSurveyPhase() {
            return surveyPhase;
        }

        public void setSurveyPhase(String surveyPhase) {
            this.surveyPhase = surveyPhase;
        }

        public String getMeasurePhase() {
            return measurePhase;
        }

        public void setMeasurePhase(String measurePhase) {
            this.measurePhase = measurePhase;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ISOInfoItemBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<ISOInfoItemBean> detailList) {
            this.detailList = detailList;
        }

    }
}
