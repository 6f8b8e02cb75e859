/*
 * Models a response envelope with a status code, a message, a success flag and one DataDTO payload
 * describing an engineering project. The payload holds its design phase, institutes, leader,
 * contacts, opinions, dates and a list of DetailListDTO rows. Each row pairs a major name and
 * leader with start and end strings, and DetailListDTORv holds two such sets side by side. Every
 * accessor stores or returns the value as given with no checks, so nothing here keeps code,
 * success and message consistent. The detail list starts empty rather than null, so callers can
 * iterate it without a null check unless it is set to null.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

public class PrincipleIsoInfoBean {

    /**
     * code and success are independent: code stays 0 and success stays false until each is set on
     * its own.
     */
    private int code;
    /**
     * Null until setData is called, so getData().getEngineeringName() needs a null check when a
     * response may carry no payload.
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

    public static class DataDTO {

        private String basicData;
        private String buildUnitOpinion;
        private String contacts;
        private String cooperateInstitute;
        private String designPhase;
        private String designPrinciple;
        /**
         * endTime and startTime are unparsed strings, so nothing here checks that the start comes
         * before the end.
         */
        private String endTime;
        private String engineeringName;
        private String engineeringNum;
        private String entrustUnit;
        /**
         * The only numeric field in DataDTO; it reads 0 when never set, while the string fields
         * read null.
         */
        private long isoId;
        private String level;
        private String mainInstitute;
        private String phoneNum;
        private String projectLeader;
        private String projectProfile;
        private String reviewOpinion;
        private String startTime;

        public String getBasicData() {
            return basicData;
        }

        public void setBasicData(String basicData) {
            this.basicData = basicData;
        }

        public String getBuildUnitOpinion() {
            return buildUnitOpinion;
        }

        public void setBuildUnitOpinion(String buildUnitOpinion) {
            this.buildUnitOpinion = buildUnitOpinion;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCooperateInstitute() {
            return cooperateInstitute;
        }

        public void setCooperateInstitute(String cooperateInstitute) {
            this.cooperateInstitute = cooperateInstitute;
        }

        public String getDesignPhase() {
            return designPhase;
        }

        public void setDesignPhase(String designPhase) {
            this.designPhase = designPhase;
        }

        public String getDesignPrinciple() {
            return designPrinciple;
        }

        public void setDesignPrinciple(String designPrinciple) {
            this.designPrinciple = designPrinciple;
        }

        /**
         * Returns the live list, not a copy, so adding to the result changes this record. The list
         * is already non-null here because the field initializer runs at construction, even though
         * the field is declared further down.
         */
        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * here; passing null replaces the empty default with null.
         */
        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public String getEntrustUnit() {
            return entrustUnit;
        }

        public void setEntrustUnit(String entrustUnit) {
            this.entrustUnit = entrustUnit;
        }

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

        public String getMainInstitute() {
            return mainInstitute;
        }

        public void setMainInstitute(String mainInstitute) {
            this.mainInstitute = mainInstitute;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getProjectProfile() {
            return projectProfile;
        }

        public void setProjectProfile(String projectProfile) {
            this.projectProfile = projectProfile;
        }

        public String getReviewOpinion() {
            return reviewOpinion;
        }

        public void setReviewOpinion(String reviewOpinion) {
            this.reviewOpinion = reviewOpinion;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Starts as an empty ArrayList, so getDetailList().size() returns 0 on a freshly built
         * DataDTO instead of failing on null.
         */
        private List<DetailListDTO> detailList = new ArrayList<>();

        /**
         * Holds two rows in one object: end, majorLeader, majorName and start, plus counterparts
         * suffixed 1. Each field has its own accessors, so setting majorName leaves majorName1
         * untouched.
         */
        public static class DetailListDTORv {
            private String end;
            private String end1;
            private String majorLeader;
            private String majorLeader1;
            private String majorName;
            private String majorName1;
            private String start;
            private String start1;

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public String getMajorLeader() {
                return majorLeader;
            }

            public void setMajorLeader(String majorLeader) {
                this.majorLeader = majorLeader;
            }

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd1() {
                return end1;
            }

            public void setEnd1(String end1) {
                this.end1 = end1;
            }

            public String getMajorLeader1() {
                return majorLeader1;
            }

            public void setMajorLeader1(String majorLeader1) {
                this.majorLeader1 = majorLeader1;
            }

            public String getMajorName1() {
                return majorName1;
            }

            public void setMajorName1(String majorName1) {
                this.majorName1 = majorName1;
            }

            public String getStart1() {
                return start1;
            }

            public void setStart1(String start1) {
                this.start1 = start1;
            }
        }

        /**
         * One row of the detail list: a major name and leader with start and end strings, all null
         * until set.
         */
        public static class DetailListDTO {

            private String end;
            private String majorLeader;
            private String majorName;
            private String start;

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public String getMajorLeader() {
                return majorLeader;
            }

            public void setMajorLeader(String majorLeader) {
                this.majorLeader = majorLeader;
            }

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }
        }
    }
}
