/*
 * Models a graded result in two parts: an outer envelope with a status code, message and success
 * flag, and a DataDTO holding one record's per-criterion scores, project name and number, phase
 * and level. Both classes only store values through getters and setters; nothing is summed, ranked
 * or checked. Field names mirror the keys in the sample shown in the comments, and callers reach
 * the scores through getData() on the outer object.
 */
package com.qn.millennium.bean;

public class GradeElectricIsoInfoBean {

    /**
     * code : 1000
     * data : {"complexity":1000,"createTime":"2022-04-22 17:19:45","dataIntegrity":1000,"designBasis":1000,"designDepth":1000,"designMaterial":1000,"drawingStandard":1000,"engineeringName":"测试项目","engineeringNum":"12345678","frameStructure":1000,"functionPosition":1000,"id":1,"implementation":1000,"isoId":589365835480066,"level":"A级","newTechnique":1000,"phase":"扩初|施工阶段","planPrinciple":1000,"recordStandard":1000,"scheme":1000,"structureCalculate":1000,"structureIntegrity":1000,"structureSystem":1000,"surveyTruth":1000,"systemDesign":1000,"totalScore":12000}
     * message : 操作成功
     * success : true
     */

    private int code;
    /**
     * data stays null until setData is called, so callers must check it even when success is true;
     * nothing here ties the two together.
     */
    private DataDTO data;
    private String message;
    /**
     * success is independent of code; neither is derived from the other, and on a fresh object
     * they read false and 0.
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

    /**
     * This boolean getter uses the isX form, so the bean property is named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Because the class is static and nested, a DataDTO can be created on its own without an outer
     * instance and filled before it is passed to setData.
     */
    public static class DataDTO {
        /**
         * complexity : 1000
         * createTime : 2022-04-22 17:19:45
         * dataIntegrity : 1000
         * designBasis : 1000
         * designDepth : 1000
         * designMaterial : 1000
         * drawingStandard : 1000
         * engineeringName : 测试项目
         * engineeringNum : 12345678
         * frameStructure : 1000
         * functionPosition : 1000
         * id : 1
         * implementation : 1000
         * isoId : 589365835480066
         * level : A级
         * newTechnique : 1000
         * phase : 扩初|施工阶段
         * planPrinciple : 1000
         * recordStandard : 1000
         * scheme : 1000
         * structureCalculate : 1000
         * structureIntegrity : 1000
         * structureSystem : 1000
         * surveyTruth : 1000
         * systemDesign : 1000
         * totalScore : 12000
         */

        private int complexity;
        /**
         * createTime is kept as text in the sample's date-time layout and is never parsed here.
         */
        private String createTime;
        private int dataIntegrity;
        private int designBasis;
        private int designDepth;
        private int designMaterial;
        private int drawingStandard;
        private String engineeringName;
        /**
         * engineeringNum is a String rather than a number, so leading zeros or non-digit
         * characters survive.
         */
        private String engineeringNum;
        private int frameStructure;
        private int functionPosition;
        /**
         * id is the record's own int key, distinct from the long isoId.
         */
        private int id;
        private int implementation;
        /**
         * isoId is a long because identifiers like the sample's 589365835480066 exceed the int
         * limit of 2147483647; an int field would overflow.
         */
        private long isoId;
        /**
         * level is free text, as in the sample's grade label, not an enum, so any string is
         * accepted.
         */
        private String level;
        private int newTechnique;
        /**
         * phase can hold several stages in one string separated by a vertical bar, as in the
         * sample; splitting it is left to the caller.
         */
        private String phase;
        private int planPrinciple;
        private int recordStandard;
        private int scheme;
        private int structureCalculate;
        private int structureIntegrity;
        private int structureSystem;
        private int surveyTruth;
        private int systemDesign;
        /**
         * totalScore is stored as received and is not computed from the criterion fields; in the
         * sample, eighteen criteria of 1000 each sit beside a total of 12000, so it is not their
         * plain sum.
         */
        private int totalScore;

        /**
         * Each score getter returns the raw int as stored with no scaling or range check, so 0
         * means either a zero score or a value never set.
         */
        public int getComplexity() {
            return complexity;
        }

        public void setComplexity(int complexity) {
            this.complexity = complexity;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDataIntegrity() {
            return dataIntegrity;
        }

        public void setDataIntegrity(int dataIntegrity) {
            this.dataIntegrity = dataIntegrity;
        }

        public int getDesignBasis() {
            return designBasis;
        }

        public void setDesignBasis(int designBasis) {
            this.designBasis = designBasis;
        }

        public int getDesignDepth() {
            return designDepth;
        }

        public void setDesignDepth(int designDepth) {
            this.designDepth = designDepth;
        }

        public int getDesignMaterial() {
            return designMaterial;
        }

        public void setDesignMaterial(int designMaterial) {
            this.designMaterial = designMaterial;
        }

        public int getDrawingStandard() {
            return drawingStandard;
        }

        public void setDrawingStandard(int drawingStandard) {
            this.drawingStandard = drawingStandard;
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

        public int getFrameStructure() {
            return frameStructure;
        }

        public void setFrameStructure(int frameStructure) {
            this.frameStructure = frameStructure;
        }

        public int getFunctionPosition() {
            return functionPosition;
        }

        public void setFunctionPosition(int functionPosition) {
            this.functionPosition = functionPosition;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImplementation() {
            return implementation;
        }

        public void setImplementation(int implementation) {
            this.implementation = implementation;
        }

        /**
         * Returns the full 64-bit value; narrowing it to int at the call site would corrupt
         * identifiers of the sample's size.
         */
        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getNewTechnique() {
            return newTechnique;
        }

        public void setNewTechnique(int newTechnique) {
            this.newTechnique = newTechnique;
        }

        public String getPhase() {
            return phase;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public int getPlanPrinciple() {
            return planPrinciple;
        }

        public void setPlanPrinciple(int planPrinciple) {
            this.planPrinciple = planPrinciple;
        }

        public int getRecordStandard() {
            return recordStandard;
        }

        public void setRecordStandard(int recordStandard) {
            this.recordStandard = recordStandard;
        }

        public int getScheme() {
            return scheme;
        }

        public void setScheme(int scheme) {
            this.scheme = scheme;
        }

        public int getStructureCalculate() {
            return structureCalculate;
        }

        public void setStructureCalculate(int structureCalculate) {
            this.structureCalculate = structureCalculate;
        }

        public int getStructureIntegrity() {
            return structureIntegrity;
        }

        public void setStructureIntegrity(int structureIntegrity) {
            this.structureIntegrity = structureIntegrity;
        }

        public int getStructureSystem() {
            return structureSystem;
        }

        public void setStructureSystem(int structureSystem) {
            this.structureSystem = structureSystem;
        }

        public int getSurveyTruth() {
            return surveyTruth;
        }

        public void setSurveyTruth(int surveyTruth) {
            this.surveyTruth = surveyTruth;
        }

        public int getSystemDesign() {
            return systemDesign;
        }

        public void setSystemDesign(int systemDesign) {
            this.systemDesign = systemDesign;
        }

        public int getTotalScore() {
            return totalScore;
        }

        /**
         * Accepts any int, so a total that disagrees with the criterion scores is kept as is.
         */
        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
