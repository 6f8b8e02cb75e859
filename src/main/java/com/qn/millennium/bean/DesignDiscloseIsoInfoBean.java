/*
 * Holds one response envelope (code, success flag, message and one DataDTO) for a design
 * disclosure record keyed by isoId. DataDTO lists units, chief engineers, leaders, site, phase,
 * disclosure content and time, and three requirement texts, all Strings except isoId. No accessor
 * validates, trims or converts; each returns exactly the value its setter last stored, or null, or
 * 0 for isoId.
 */
package com.qn.millennium.bean;

public class DesignDiscloseIsoInfoBean {

    private int code;
    /**
     * Null until setData is called; readers must null-check getData().
     */
    private DataDTO data;
    private String message;
    /**
     * Reads false until set and is unrelated to code.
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
     * Static nested holder; fields are independent, so filling one leaves every other field at its
     * default.
     */
    public static class DataDTO {

        /**
         * Build and construction units are two separate fields, each null until set.
         */
        private String buildUnit;
        /**
         * Branch and department chief engineers are kept in two separate fields, and nothing ties
         * them together.
         */
        private String chiefEngineerBranch;
        private String chiefEngineerDep;
        private String constructionUnit;
        private String designPhase;
        /**
         * Content text stored as set, with no length limit imposed here.
         */
        private String discloseContent;
        /**
         * Disclosure time is text, not a date, so ordering or comparing times needs parsing by the
         * caller.
         */
        private String discloseTime;
        private String engineeringName;
        private String engineeringNum;
        private String engineeringSite;
        /**
         * Environment, security and technical requirements are three separate free-text fields; a
         * new requirement category needs its own field and accessor pair.
         */
        private String environmentRequire;
        private long isoId;
        /**
         * Major and project leaders are separate names; setting one does not fill the other.
         */
        private String majorLeader;
        private String projectLeader;
        private String securityRequire;
        private String technicalRequire;

        public String getBuildUnit() {
            return buildUnit;
        }

        public void setBuildUnit(String buildUnit) {
            this.buildUnit = buildUnit;
        }

        public String getChiefEngineerBranch() {
            return chiefEngineerBranch;
        }

        public void setChiefEngineerBranch(String chiefEngineerBranch) {
            this.chiefEngineerBranch = chiefEngineerBranch;
        }

        public String getChiefEngineerDep() {
            return chiefEngineerDep;
        }

        public void setChiefEngineerDep(String chiefEngineerDep) {
            this.chiefEngineerDep = chiefEngineerDep;
        }

        public String getConstructionUnit() {
            return constructionUnit;
        }

        public void setConstructionUnit(String constructionUnit) {
            this.constructionUnit = constructionUnit;
        }

        public String getDesignPhase() {
            return designPhase;
        }

        public void setDesignPhase(String designPhase) {
            this.designPhase = designPhase;
        }

        public String getDiscloseContent() {
            return discloseContent;
        }

        public void setDiscloseContent(String discloseContent) {
            this.discloseContent = discloseContent;
        }

        public String getDiscloseTime() {
            return discloseTime;
        }

        public void setDiscloseTime(String discloseTime) {
            this.discloseTime = discloseTime;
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

        public String getEngineeringSite() {
            return engineeringSite;
        }

        public void setEngineeringSite(String engineeringSite) {
            this.engineeringSite = engineeringSite;
        }

        public String getEnvironmentRequire() {
            return environmentRequire;
        }

        public void setEnvironmentRequire(String environmentRequire) {
            this.environmentRequire = environmentRequire;
        }

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getMajorLeader() {
            return majorLeader;
        }

        public void setMajorLeader(String majorLeader) {
            this.majorLeader = majorLeader;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getSecurityRequire() {
            return securityRequire;
        }

        public void setSecurityRequire(String securityRequire) {
            this.securityRequire = securityRequire;
        }

        public String getTechnicalRequire() {
            return technicalRequire;
        }

        public void setTechnicalRequire(String technicalRequire) {
            this.technicalRequire = technicalRequire;
        }
    }
}
