/*
 * Holds the reply to an entry-information query: a success flag, an integer code, a message and
 * one DataDTO payload. DataDTO gathers one entry record into single-object sections and list
 * sections, plus fields for submission and review state. Two section types, EntryPostDTO and
 * EntryTrainDTO, are nested here with their own fields. Each class only stores values: every field
 * is private and is read and written through a plain getter and setter, with no validation,
 * defaults or copying. Whatever code fills the tree does so through the setters, and readers walk
 * it top-down starting at getData().
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Top-level envelope: success, code and message report how the call went, and data carries the
 * record itself.
 */
public class SelectEntryInfoBean {


    /**
     * success : true
     * code : 0
     * message : 返回成功！
     * data : {"entryPersonalInfo":{"isEnglish":0,"tutorName":"","isDoctor":0,"region":"","city":"","isMaster":0,"phone":"","email":"","workTime":"","title":"五级","name":"","visitors":"","connectTel":"","idCard":"","schoolName":"","titleLevelFir":"","majorType":"","itemLeader":"","isLeader":0,"sex":"","titleLevelSec":"","lastInstitute":"","personalPicId":0,"qualificationName":"教授级高工","professional":"专业技术方向","id":261},"entryPost":{"department":"国家部门分类（国家部门分类）","majorId":"","cityId":"","region":"","subPostId":"","major":"","entryId":2,"postRankId":"","workLength":"执业年限","postId":"","provinceId":"","id":15},"entryTrain":{"isSubmit":0,"entryId":261,"isTrain":2,"trainTime":"","id":1},"entryWorkExperienceList":[{"datePart":"工作时间","entryId":""}],"entryMaterial":{"isSubmit":0,"six":"SPSS应用软件(系统可用)\u201d","five":"MATLAB\u201d/\u201dMATHEMATICA\u201d","selfEvaluation":"综合评语","eight":5,"seven":"AUTOCAD\u201d/\u201dRHINOCEROS(犀牛)\u201d/\u201dRAVIT\u201d/\u201dNAS\u201d/\u201dGHS\u201d/\u201dMAXSURF\u201d/\u201dHECRAS\u201d/\u201dMIKE 21\u201d/\u201dWVPRO\u201d/\u201dGEOSTUDIOA\u201d/\u201dANSA\u201d","id":205,"four":"CORELDRAW\u201d/\u201dFOTOSHOP\u201d/\u201d3DMAX\u201d/\u201dPREMIER\u201d/\u201dAFTEREFFECTS\u201d","one":"OFFICE\u201d/\u201dWPS\u201d","entryId":2,"two":"PROJECT\u201d/\u201dPRIMAVERA\u201d/\u201dP3P6(内部)\u201d","three":"SAP2000\u201d/\u201dPMSAP\u201d/\u201ddesign builder\u201d/\u201dgidk2016\u201d"},"isSubmit":0,"entryEducationalExperienceList":[{"datePart":"教育经历（最多三段，必填）","entryId":""}],"entryContract":{"startDate":"合同月较长最高","entryId":2,"firstDate":"2019-06-26","secondDate":"2019-06-26","id":156},"entryTitleList":[{"majorCertificate":"测绘","superior":"1级建造师(公路)","versionLjCertificate":"5","id":525,"certificateNumber":"","entryId":2,"majorName":"水文"}],"entryMajorCertificateList":[{"majorRank":"高级","majorName":"水文","majorLevel":"正高","entryId":2,"id":258}],"rejectReasons":"","entryWorksList":[{"dateTime":"","entryId":""}],"entryProjectExperienceList":[{"projectName":"本人承担或参与的项目（最多五个，必填）","entryId":""]}
     */

    private boolean success;
    /**
     * An int, so a missing key leaves the Java default 0, which is the same value the sample shows
     * for a successful call.
     */
    private int code;
    /**
     * Free text from the server, kept as sent; it is null when the key is missing.
     */
    private String message;
    /**
     * Stays null when the reply carries no data object, so check it before reading any section.
     */
    private DataDTO data;

    /**
     * A boolean getter with the is prefix, so tools that follow JavaBeans accessor naming see the
     * property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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

    /**
     * Returns the stored DataDTO itself rather than a copy, so changes made through it are seen by
     * everyone holding this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Payload for one entry record. Personal info, post, training, material and contract are
     * single references. Work, education, titles, certificates, works and projects are lists.
     * isSubmit, entryState, rejectReasons and reasonsDescribe carry the submission and review
     * state.
     */
    public static class DataDTO {
        /**
         * entryPersonalInfo : {"isEnglish":0,"tutorName":"","isDoctor":0,"region":"","city":"","isMaster":0,"phone":"","email":"","workTime":"","title":"五级","name":"","visitors":"","connectTel":"","idCard":"","schoolName":"","titleLevelFir":"","majorType":"","itemLeader":"","isLeader":0,"sex":"","titleLevelSec":"","lastInstitute":"","personalPicId":0,"qualificationName":"教授级高工","professional":"专业技术方向","id":261}
         * entryPost : {"department":"国家部门分类（国家部门分类）","majorId":"","cityId":"","region":"","subPostId":"","major":"","entryId":2,"postRankId":"","workLength":"执业年限","postId":"","provinceId":"","id":15}
         * entryTrain : {"isSubmit":0,"entryId":261,"isTrain":2,"trainTime":"","id":1}
         * entryWorkExperienceList : [{"datePart":"工作时间","entryId":""}]
         * entryMaterial : {"isSubmit":0,"six":"SPSS应用软件(系统可用)”","five":"MATLAB”/”MATHEMATICA”","selfEvaluation":"综合评语","eight":5,"seven":"AUTOCAD”/”RHINOCEROS(犀牛)”/”RAVIT”/”NAS”/”GHS”/”MAXSURF”/”HECRAS”/”MIKE 21”/”WVPRO”/”GEOSTUDIOA”/”ANSA”","id":205,"four":"CORELDRAW”/”FOTOSHOP”/”3DMAX”/”PREMIER”/”AFTEREFFECTS”","one":"OFFICE”/”WPS”","entryId":2,"two":"PROJECT”/”PRIMAVERA”/”P3P6(内部)”","three":"SAP2000”/”PMSAP”/”design builder”/”gidk2016”}
         * isSubmit : 0
         * entryEducationalExperienceList : [{"datePart":"教育经历（最多三段，必填）","entryId":""}]
         * entryContract : {"startDate":"合同月较长最高","entryId":2,"firstDate":"2019-06-26","secondDate":"2019-06-26","id":156}
         * entryTitleList : [{"majorCertificate":"测绘","superior":"1级建造师(公路)","versionLjCertificate":"5","id":525,"certificateNumber":"","entryId":2,"majorName":"水文"}]
         * entryMajorCertificateList : [{"majorRank":"高级","majorName":"水文","majorLevel":"正高","entryId":2,"id":258}]
         * rejectReasons :
         * entryWorksList : [{"dateTime":"","entryId":""}]
         * entryProjectExperienceList : [{"projectName":"本人承担或参与的项目（最多五个，必填）","entryId":""]
         */

        private EntryPersonalInfoDTO entryPersonalInfo;
        private EntryPostDTO entryPost;
        private EntryTrainDTO entryTrain;
        private EntryMaterialDTO entryMaterial;
        /**
         * An int rather than a boolean; the sample value is 0, and an absent key also reads 0, so
         * the two cases cannot be told apart.
         */
        private int isSubmit;
        /**
         * An empty string in the sample and null when absent, so a reader has to handle both empty
         * and null.
         */
        private String rejectReasons;
        private EntryContractDTO entryContract;
        /**
         * Every list field starts as null, and nothing in this class creates an empty list, so
         * readers must handle null as well as an empty list.
         */
        private List<EntryWorkExperienceDTO> entryWorkExperienceList;
        private List<EntryEducationalExperienceDTO> entryEducationalExperienceList;
        /**
         * The sample has one title record with entryId 2 and id 525; the list holds one element
         * per title.
         */
        private List<EntryTitleListDTO> entryTitleList;
        private List<EntryMajorCertificateDTO> entryMajorCertificateList;
        private List<EntryWorksDTO> entryWorksList;
        private List<EntryProjectExperienceDTO> entryProjectExperienceList;
        /**
         * Not present in the sample payload above; as an int it reads 0 unless it is set.
         */
        private int entryState;
        /**
         * Also absent from the sample and null unless set; it is stored separately from
         * rejectReasons, which the sample does carry.
         */
        private String reasonsDescribe;

        public EntryPersonalInfoDTO getEntryPersonalInfo() {
            return entryPersonalInfo;
        }

        public void setEntryPersonalInfo(EntryPersonalInfoDTO entryPersonalInfo) {
            this.entryPersonalInfo = entryPersonalInfo;
        }

        public EntryPostDTO getEntryPost() {
            return entryPost;
        }

        public void setEntryPost(EntryPostDTO entryPost) {
            this.entryPost = entryPost;
        }

        public EntryMaterialDTO getEntryMaterial() {
            return entryMaterial;
        }

        public void setEntryMaterial(EntryMaterialDTO entryMaterial) {
            this.entryMaterial = entryMaterial;
        }

        public EntryContractDTO getEntryContract() {
            return entryContract;
        }

        public void setEntryContract(EntryContractDTO entryContract) {
            this.entryContract = entryContract;
        }

        /**
         * Returns the stored list reference itself, so adding or removing elements through it
         * changes this DTO directly.
         */
        public List<EntryTitleListDTO> getEntryTitleList() {
            return entryTitleList;
        }

        public void setEntryTitleList(List<EntryTitleListDTO> entryTitleList) {
            this.entryTitleList = entryTitleList;
        }

        public List<EntryMajorCertificateDTO> getEntryMajorCertificateList() {
            return entryMajorCertificateList;
        }

        public void setEntryMajorCertificateList(List<EntryMajorCertificateDTO> entryMajorCertificateList) {
            this.entryMajorCertificateList = entryMajorCertificateList;
        }

        public List<EntryWorkExperienceDTO> getEntryWorkExperienceList() {
            return entryWorkExperienceList;
        }

        public void setEntryWorkExperienceList(List<EntryWorkExperienceDTO> entryWorkExperienceList) {
            this.entryWorkExperienceList = entryWorkExperienceList;
        }

        public List<EntryProjectExperienceDTO> getEntryProjectExperienceList() {
            return entryProjectExperienceList;
        }

        public void setEntryProjectExperienceList(List<EntryProjectExperienceDTO> entryProjectExperienceList) {
            this.entryProjectExperienceList = entryProjectExperienceList;
        }

        public List<EntryEducationalExperienceDTO> getEntryEducationalExperienceList() {
            return entryEducationalExperienceList;
        }

        public void setEntryEducationalExperienceList(List<EntryEducationalExperienceDTO> entryEducationalExperienceList) {
            this.entryEducationalExperienceList = entryEducationalExperienceList;
        }

        public List<EntryWorksDTO> getEntryWorksList() {
            return entryWorksList;
        }

        public void setEntryWorksList(List<EntryWorksDTO> entryWorksList) {
            this.entryWorksList = entryWorksList;
        }

        public EntryTrainDTO getEntryTrain() {
            return entryTrain;
        }

        public void setEntryTrain(EntryTrainDTO entryTrain) {
            this.entryTrain = entryTrain;
        }

        /**
         * Kept as an int with a get prefix instead of a boolean, so values other than 0 and 1 pass
         * through unchanged.
         */
        public int getIsSubmit() {
            return isSubmit;
        }

        /**
         * No range check is made; any int, negative ones included, is stored as given.
         */
        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        /**
         * Returns 0 when nothing has set the value, because int fields default to 0.
         */
        public int getEntryState() {
            return entryState;
        }

        public void setEntryState(int entryState) {
            this.entryState = entryState;
        }

        public String getRejectReasons() {
            return rejectReasons;
        }

        public void setRejectReasons(String rejectReasons) {
            this.rejectReasons = rejectReasons;
        }

        /**
         * Returns null when nothing has set the value; it does not fall back to rejectReasons.
         */
        public String getReasonsDescribe() {
            return reasonsDescribe;
        }

        public void setReasonsDescribe(String reasonsDescribe) {
            this.reasonsDescribe = reasonsDescribe;
        }

        /**
         * Post section of an entry. It keeps only department, region, major and workLength as
         * text, plus entryId, id and createTime. Keys listed in the sample, such as majorId,
         * postId, provinceId, cityId, subPostId and postRankId, have no field in this class.
         */
        public static class EntryPostDTO {
            /**
             * department : 国家部门分类（国家部门分类）
             * majorId :
             * cityId :
             * region :
             * subPostId :
             * major :
             * entryId : 2
             * postRankId :
             * workLength : 执业年限
             * postId :
             * provinceId :
             * id : 15
             */

            private String department;
            /**
             * An empty string in the sample; it is text, so an empty region and a missing one
             * (null) are different values.
             */
            private String region;
            private String major;
            /**
             * Stored as text, not as a number, so the sample's label string fits here; parse it
             * before doing any arithmetic with it.
             */
            private String workLength;
            /**
             * The sample value is 2; as an int, a missing key reads 0.
             */
            private int entryId;
            /**
             * The sample value is 15; this id is separate from entryId and is also 0 when absent.
             */
            private int id;
            /**
             * Not in the sample. It is a String, so any time format is stored exactly as received,
             * and it is null when absent.
             */
            private String createTime;

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getWorkLength() {
                return workLength;
            }

            public void setWorkLength(String workLength) {
                this.workLength = workLength;
            }

            public int getEntryId() {
                return entryId;
            }

            public void setEntryId(int entryId) {
                this.entryId = entryId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Training section: a training code, a training time and a submit flag for this section,
         * keyed by entryId and id.
         */
        public static class EntryTrainDTO {
            /**
             * isSubmit : 0
             * entryId : 261
             * isTrain : 2
             * trainTime :
             * id : 1
             */

            private int id;
            /**
             * The sample value is 2, so this holds more than a 0/1 flag; nothing here limits its
             * range.
             */
            private int isTrain;
            /**
             * Empty in the sample; as a String it can stay empty until a time is known, instead of
             * forcing a parsed date.
             */
            private String trainTime;
            private int entryId;
            /**
             * Not in the sample; it is null unless set and is kept as plain text.
             */
            private String createTime;
            /**
             * A submit flag at section level, separate from DataDTO.isSubmit; the two are stored
             * independently, and nothing here keeps them in step.
             */
            private int isSubmit;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the raw code as stored, for example 2 for the sample, without mapping it to
             * any meaning.
             */
            public int getIsTrain() {
                return isTrain;
            }

            public void setIsTrain(int isTrain) {
                this.isTrain = isTrain;
            }

            public String getTrainTime() {
                return trainTime;
            }

            public void setTrainTime(String trainTime) {
                this.trainTime = trainTime;
            }

            public int getEntryId() {
                return entryId;
            }

            public void setEntryId(int entryId) {
                this.entryId = entryId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(int isSubmit) {
                this.isSubmit = isSubmit;
            }
        }



    }
}
