/*
 * Carries an annual customer satisfaction form between the server and the screen. The outer
 * envelope reports code, message and success. DataDTO holds the header fields and a detailList of
 * table rows. detailList starts empty, so a new form can take rows at once, and each DetailListDTO
 * can be built with its row index already set. Every value except the ids is a string, so rates
 * and scores are kept exactly as typed or received, with no parsing.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope (code, data, message, success) of the ISO annual customer satisfaction summary (form 17).
 */
public class AnnualSatIsoInfoBean {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * Kept apart from code; this class does not relate the two, so callers read whichever one they
     * rely on.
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
         * 0 in a new instance until setIsoId assigns it.
         */
        private long isoId;
        private String customerSatisfaction;
        private String engineeringName;
        private String engineeringNum;
        private String number;
        /**
         * Held as text, so no arithmetic or range check happens here.
         */
        private String recoveryRate;
        /**
         * Starts as an empty ArrayList, so rows can be added to a new DataDTO without a null
         * check. setDetailList replaces the whole list, and passing null there removes that
         * guarantee.
         */
        private List<DetailListDTO> detailList = new ArrayList<>();

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getCustomerSatisfaction() {
            return customerSatisfaction;
        }

        public void setCustomerSatisfaction(String customerSatisfaction) {
            this.customerSatisfaction = customerSatisfaction;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRecoveryRate() {
            return recoveryRate;
        }

        public void setRecoveryRate(String recoveryRate) {
            this.recoveryRate = recoveryRate;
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
             * Row index starting at 0; the constructor below can set it when the row is created.
             */
            private int id;
            private String engineeringName;
            private String engineeringNum;
            private String issueTime;
            private String recoveryTime;
            private String remark;
            /**
             * Text rather than a number, so the score is never parsed or range-checked here.
             */
            private String score;
            private String shelfLife;

            /**
             * No-argument constructor, which leaves id at 0 and every text field null.
             */
            public DetailListDTO() {
            }

            /**
             * Creates a row with its index already set; for example, new DetailListDTO(2) is the
             * third row and is shown as 3.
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

            public String getIssueTime() {
                return issueTime;
            }

            public void setIssueTime(String issueTime) {
                this.issueTime = issueTime;
            }

            public String getRecoveryTime() {
                return recoveryTime;
            }

            public void setRecoveryTime(String recoveryTime) {
                this.recoveryTime = recoveryTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getShelfLife() {
                return shelfLife;
            }

            public void setShelfLife(String shelfLife) {
                this.shelfLife = shelfLife;
            }

        }
    }
}
