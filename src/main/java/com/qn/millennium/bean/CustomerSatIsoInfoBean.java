/*
 * Holds one response envelope (code, success flag, message and one DataDTO) for a customer
 * satisfaction record keyed by isoId. DataDTO groups four rated areas, communicate, delivery,
 * quality and service, each as an int check plus a String remark and a String score, alongside a
 * String total score, the people involved and issue and recovery times. Nothing here computes or
 * cross-checks values, and every getter returns the field exactly as the matching setter last left
 * it.
 */
package com.qn.millennium.bean;

public class CustomerSatIsoInfoBean {

    private int code;
    /**
     * Null until setData runs; read it through getData() only after a null check.
     */
    private DataDTO data;
    private String message;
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
     * Static nested holder; the scores are Strings, so summing or comparing them requires parsing
     * by the caller, e.g. "8" + "9" concatenates to "89" unless both are converted to numbers
     * first.
     */
    public static class DataDTO {

        /**
         * Each check field is a primitive int that reads 0 when unset, so an unset check and an
         * explicit 0 look the same to a reader.
         */
        private int communicateCheck;
        private String communicateRemark;
        private String communicateScore;
        private String currentStatus;
        /**
         * deliveryCheck pairs with deliveryRemark and deliveryScore below; the three are set
         * independently, so a score can exist without any check value.
         */
        private int deliveryCheck;
        private String deliveryRemark;
        private String deliveryScore;
        private String deliveryTime;
        private String engineeringName;
        private String engineeringNum;
        /**
         * Primitive long id; reads 0 when never set.
         */
        private long isoId;
        /**
         * Issue and recovery times are plain strings; no ordering between them is checked, so
         * recoveryTime can be null or earlier than issueTime.
         */
        private String issueTime;
        /**
         * Issuer and recycler are separate free-text fields, each null until its own setter is
         * called.
         */
        private String issuer;
        private int qualityCheck;
        private String qualityRemark;
        private String qualityScore;
        private String recoveryTime;
        private String recycler;
        /**
         * serviceCheck completes the set of four int checks; another rated area would need its own
         * check, remark and score fields plus their accessors, following the same pattern.
         */
        private int serviceCheck;
        private String serviceRemark;
        private String serviceScore;
        private String suggest;
        /**
         * Not derived from the four area scores: setTotalScore stores any string, so when an area
         * score changes the caller must set a new total itself.
         */
        private String totalScore;

        public int getCommunicateCheck() {
            return communicateCheck;
        }

        public void setCommunicateCheck(int communicateCheck) {
            this.communicateCheck = communicateCheck;
        }

        public String getCommunicateRemark() {
            return communicateRemark;
        }

        public void setCommunicateRemark(String communicateRemark) {
            this.communicateRemark = communicateRemark;
        }

        public String getCommunicateScore() {
            return communicateScore;
        }

        public void setCommunicateScore(String communicateScore) {
            this.communicateScore = communicateScore;
        }

        public String getCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public int getDeliveryCheck() {
            return deliveryCheck;
        }

        public void setDeliveryCheck(int deliveryCheck) {
            this.deliveryCheck = deliveryCheck;
        }

        public String getDeliveryRemark() {
            return deliveryRemark;
        }

        public void setDeliveryRemark(String deliveryRemark) {
            this.deliveryRemark = deliveryRemark;
        }

        public String getDeliveryScore() {
            return deliveryScore;
        }

        public void setDeliveryScore(String deliveryScore) {
            this.deliveryScore = deliveryScore;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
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

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }

        public String getIssuer() {
            return issuer;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }

        public int getQualityCheck() {
            return qualityCheck;
        }

        public void setQualityCheck(int qualityCheck) {
            this.qualityCheck = qualityCheck;
        }

        public String getQualityRemark() {
            return qualityRemark;
        }

        public void setQualityRemark(String qualityRemark) {
            this.qualityRemark = qualityRemark;
        }

        public String getQualityScore() {
            return qualityScore;
        }

        public void setQualityScore(String qualityScore) {
            this.qualityScore = qualityScore;
        }

        public String getRecoveryTime() {
            return recoveryTime;
        }

        public void setRecoveryTime(String recoveryTime) {
            this.recoveryTime = recoveryTime;
        }

        public String getRecycler() {
            return recycler;
        }

        public void setRecycler(String recycler) {
            this.recycler = recycler;
        }

        public int getServiceCheck() {
            return serviceCheck;
        }

        public void setServiceCheck(int serviceCheck) {
            this.serviceCheck = serviceCheck;
        }

        public String getServiceRemark() {
            return serviceRemark;
        }

        public void setServiceRemark(String serviceRemark) {
            this.serviceRemark = serviceRemark;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }
    }
}
