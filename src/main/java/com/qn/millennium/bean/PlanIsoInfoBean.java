/*
 * Models the reply for the project-plan form. The envelope carries code, message and success, and
 * data holds a DataDTO with the form's header fields plus a list of staff rows. Per the class
 * comments, the same DataDTO goes back as the save body with isoId set, and its rows are
 * DetailListDTO objects whose id is the row index. Unlike the other field holders, detailList
 * starts as an empty ArrayList, so a new DataDTO can take rows before any setter runs.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope (code, data, message, success) of the ISO project plan (form 1).
 */
public class PlanIsoInfoBean {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * success defaults to false and code defaults to 0. Nothing here ties the two together, so
     * each must be read on its own.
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

        private long isoId;
        private String engineeringName;
        private String engineeringNum;
        private String engineeringSurvey;
        private String fillTime;
        private String phase;
        private String schedule;
        /**
         * Because the list starts as an empty ArrayList, callers can call getDetailList().add(...)
         * on a fresh object without a null check. setDetailList replaces the reference outright,
         * so passing it null brings back the null case.
         */
        private List<DetailListDTO> detailList = new ArrayList<>();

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

        public String getEngineeringSurvey() {
            return engineeringSurvey;
        }

        public void setEngineeringSurvey(String engineeringSurvey) {
            this.engineeringSurvey = engineeringSurvey;
        }

        public String getFillTime() {
            return fillTime;
        }

        public void setFillTime(String fillTime) {
            this.fillTime = fillTime;
        }

        public String getPhase() {
            return phase;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        /**
         * Returns the live list, not a copy, so rows added or removed through it change the object
         * that gets saved.
         */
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
             * Per the class comment, row index 0 shows as 1. For example, the third row holds id 2
             * and displays 3. Because id is an int, it reads 0 when the no-argument constructor is
             * used.
             */
            private int id;
            private String contactNumber;
            private String divideWork;
            private String name;
            private String position;
            private String title;

            /**
             * Leaves id at 0 and every text field null.
             */
            public DetailListDTO() {
            }

            /**
             * Sets only the row index; the text fields stay null until their setters run. For
             * example, with two rows already present, new DetailListDTO(detailList.size()) gives
             * the appended row id 2, shown as 3.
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

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public String getDivideWork() {
                return divideWork;
            }

            public void setDivideWork(String divideWork) {
                this.divideWork = divideWork;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
