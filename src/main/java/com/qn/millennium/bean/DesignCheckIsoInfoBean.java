/*
 * Holds one response envelope (code, success flag, message and one DataDTO) for a design check
 * record. DataDTO carries opinion and correction text, a creation time, design phase, engineering
 * and major names, plus two numeric ids; accessors simply store and return fields.
 */
package com.qn.millennium.bean;

public class DesignCheckIsoInfoBean {

    private int code;
    /**
     * Null until setData runs; check it before use.
     */
    private DataDTO data;
    private String message;
    /**
     * Primitive boolean that reads false until set, independently of code.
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
     * Static nested class, so it can be created without an envelope.
     */
    public static class DataDTO {

        /**
         * Check opinion, correction situation and correction confirmation are separate free-text
         * fields; nothing here links a confirmation to its situation.
         */
        private String checkOpinion;
        private String correctsConfirm;
        private String correctsSituation;
        /**
         * Time text as set, not parsed into a date.
         */
        private String createTime;
        /**
         * Design phase as text, with no set of allowed values enforced.
         */
        private String designPhase;
        private String engineeringName;
        private String engineeringNum;
        /**
         * Record id as int, distinct from the long isoId below; both read 0 when unset, and id
         * holds at most 2147483647 while isoId spans the full long range.
         */
        private int id;
        private long isoId;
        private String majorName;

        public String getCheckOpinion() {
            return checkOpinion;
        }

        public void setCheckOpinion(String checkOpinion) {
            this.checkOpinion = checkOpinion;
        }

        public String getCorrectsConfirm() {
            return correctsConfirm;
        }

        public void setCorrectsConfirm(String correctsConfirm) {
            this.correctsConfirm = correctsConfirm;
        }

        public String getCorrectsSituation() {
            return correctsSituation;
        }

        public void setCorrectsSituation(String correctsSituation) {
            this.correctsSituation = correctsSituation;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }
    }
}
