/*
 * Carries an archive list of electronic files between the server and the screen. The envelope
 * gives code, message and success. DataDTO holds the project header (name, number, major, design
 * phase, register time) and a detailList with one DetailListDTO per archived item. detailList
 * starts empty, so rows can be added to a new form, and rows can be built with their index already
 * set. Counts, sizes, versions and times are all strings, stored exactly as set with no parsing.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope (code, data, message, success) of the ISO archive list of electronic files (form 16).
 */
public class ArchiveElectIsoInfoBean {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * Stored apart from code, and this class never derives one from the other.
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
         * Stays 0 in a new instance until setIsoId is called.
         */
        private long isoId;
        private String designPhase;
        private String engineeringName;
        private String engineeringNum;
        private String majorName;
        /**
         * Kept as text; no date format is checked here.
         */
        private String registerTime;
        /**
         * Starts as an empty ArrayList, so appending rows needs no null check; a setDetailList
         * call replaces the list, and passing null there makes it null.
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

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        /**
         * One table row; id is the row index shown as id + 1.
         */
        public static class DetailListDTO {

            /**
             * Row index starting at 0, set either by setId or by the int constructor.
             */
            private int id;
            private String phase;
            private String content;
            /**
             * A count held as text, so a value such as "12" is never summed or checked here.
             */
            private String fileCount;
            /**
             * Also text; any unit is whatever the string itself carries.
             */
            private String fileSize;
            /**
             * Kept as a string with no date parsing.
             */
            private String compileTime;
            private String compiler;
            private String softwareName;
            private String version;
            private String remark;

            /**
             * Leaves id at 0 and every text field null.
             */
            public DetailListDTO() {
            }

            /**
             * Builds a row with its index in place; for example, new DetailListDTO(0) is the first
             * row and is shown as 1.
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

            public String getPhase() {
                return phase;
            }

            public void setPhase(String phase) {
                this.phase = phase;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFileCount() {
                return fileCount;
            }

            public void setFileCount(String fileCount) {
                this.fileCount = fileCount;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getCompileTime() {
                return compileTime;
            }

            public void setCompileTime(String compileTime) {
                this.compileTime = compileTime;
            }

            public String getCompiler() {
                return compiler;
            }

            public void setCompiler(String compiler) {
                this.compiler = compiler;
            }

            public String getSoftwareName() {
                return softwareName;
            }

            public void setSoftwareName(String softwareName) {
                this.softwareName = softwareName;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

        }
    }
}
