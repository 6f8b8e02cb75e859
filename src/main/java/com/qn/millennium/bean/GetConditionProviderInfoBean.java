/*
 * Wraps the form 5 record in the usual code, data, message and success envelope, where DataDTO
 * holds the form's fields. Reading goes through getData() and then the DataDTO getters. No method
 * validates or converts anything, so every field keeps exactly the value it was last given.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO condition provision record (form 5).
 */
public class GetConditionProviderInfoBean {

    /**
     * Code and success are stored independently. A caller choosing between them must pick one,
     * because this class never derives either from the other.
     */
    private int code;
    private DataDTO data;
    private String message;
    /**
     * Success is a primitive, so a reply without it reads as false, the same as an explicit
     * failure.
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
         * IsoId is a primitive long, so it reads 0 until set. A body built before setIsoId runs
         * therefore carries 0, not a missing value.
         */
        private long isoId;
        private String checker;
        private String content;
        private String designPhase;
        private String engineeringName;
        private String engineeringNum;
        /**
         * The date is plain text. No format is imposed or parsed here, so whatever string arrives
         * is returned unchanged.
         */
        private String provideDate;
        private String provideMajor;
        private String provider;
        /**
         * Three fixed slots hold the receiving majors, so at most three can be recorded, and an
         * unused slot stays null.
         */
        private String receiveMajorOne;
        private String receiveMajorTwo;
        private String receiveMajorThree;
        private String unitName;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getChecker() {
            return checker;
        }

        public void setChecker(String checker) {
            this.checker = checker;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getProvideDate() {
            return provideDate;
        }

        public void setProvideDate(String provideDate) {
            this.provideDate = provideDate;
        }

        public String getProvideMajor() {
            return provideMajor;
        }

        public void setProvideMajor(String provideMajor) {
            this.provideMajor = provideMajor;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public String getReceiveMajorOne() {
            return receiveMajorOne;
        }

        public void setReceiveMajorOne(String receiveMajorOne) {
            this.receiveMajorOne = receiveMajorOne;
        }

        public String getReceiveMajorTwo() {
            return receiveMajorTwo;
        }

        public void setReceiveMajorTwo(String receiveMajorTwo) {
            this.receiveMajorTwo = receiveMajorTwo;
        }

        public String getReceiveMajorThree() {
            return receiveMajorThree;
        }

        public void setReceiveMajorThree(String receiveMajorThree) {
            this.receiveMajorThree = receiveMajorThree;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

    }
}
