/*
 * Models a response envelope with a status code, a message, a success flag and one DataDTO
 * describing a review record for an engineering project. DataDTO carries the design phase, the
 * project, major and monomer names, the leader, times and a report status as strings, plus numeric
 * ids. It also holds two lists of DetailListDTO rows, each row made of check, design, comment and
 * problem-source text. The accessors store and return values as given with no checks, and nothing
 * here keeps code, success and message consistent.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

public class ReviewIsoInfoBean {

    /**
     * code reads 0 and success false until set, and each is set independently of the other.
     */
    private int code;
    /**
     * Null until setData runs, so callers reading the payload need a null check.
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

        private String archiveTime;
        private String createTime;
        private String designPhase;

        /**
         * detail starts null and is separate from detailList below. Both hold the same row type,
         * but filling one never fills the other, so readers must use the list the writer set.
         */
        private List<DetailListDTO> detail;
        private String engineeringName;
        private String engineeringNum;
        /**
         * id is an int while isoId is a long, so a value above 2147483647 fits only in isoId.
         */
        private int id;
        private long isoId;
        private String majorName;
        private String monomerName;
        private String projectLeader;
        private String recordTime;
        /**
         * reportStatus is free text; nothing here limits it to a fixed set of values.
         */
        private String reportStatus;

        public String getArchiveTime() {
            return archiveTime;
        }

        public void setArchiveTime(String archiveTime) {
            this.archiveTime = archiveTime;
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

        public List<DetailListDTO> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailListDTO> detail) {
            this.detail = detail;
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

        public String getMonomerName() {
            return monomerName;
        }

        public void setMonomerName(String monomerName) {
            this.monomerName = monomerName;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
        /**
         * Starts as an empty ArrayList, so on a fresh object getDetailList returns a list of size
         * 0, while getDetail returns null.
         */
        private List<DetailListDTO> detailList = new ArrayList<>();

        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        /**
         * Keeps the caller's list reference, not a copy; passing null replaces the empty default
         * with null.
         */
        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        /**
         * One review row: check and checkTime, design and designTime, modifyComment, reviewComment
         * and problemSource. All are strings that stay null until set.
         */
        public static class DetailListDTO {

            private String check;
            private String checkTime;
            private String design;
            private String designTime;
            private String modifyComment;
            private String problemSource;
            private String reviewComment;

            public String getCheck() {
                return check;
            }

            public void setCheck(String check) {
                this.check = check;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getDesign() {
                return design;
            }

            public void setDesign(String design) {
                this.design = design;
            }

            public String getDesignTime() {
                return designTime;
            }

            public void setDesignTime(String designTime) {
                this.designTime = designTime;
            }

            public String getModifyComment() {
                return modifyComment;
            }

            public void setModifyComment(String modifyComment) {
                this.modifyComment = modifyComment;
            }

            public String getProblemSource() {
                return problemSource;
            }

            public void setProblemSource(String problemSource) {
                this.problemSource = problemSource;
            }

            public String getReviewComment() {
                return reviewComment;
            }

            public void setReviewComment(String reviewComment) {
                this.reviewComment = reviewComment;
            }
        }
    }
}
