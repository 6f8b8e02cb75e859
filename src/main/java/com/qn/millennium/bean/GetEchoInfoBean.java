/*
 * Holds a department opinion code, its text and a human grade under data, read through getData()
 * and plain accessors.
 */
package com.qn.millennium.bean;

public class GetEchoInfoBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Both ints default to 0 when never set, so a 0 opinion or grade can't be told apart from
         * a missing one. The description string is null instead.
         */
        private int departmentOpinion;
        private String departmentOpinionDescribe;
        private int humanGrade;

        public int getDepartmentOpinion() {
            return departmentOpinion;
        }

        public void setDepartmentOpinion(int departmentOpinion) {
            this.departmentOpinion = departmentOpinion;
        }

        public String getDepartmentOpinionDescribe() {
            return departmentOpinionDescribe;
        }

        public void setDepartmentOpinionDescribe(String departmentOpinionDescribe) {
            this.departmentOpinionDescribe = departmentOpinionDescribe;
        }

        public int getHumanGrade() {
            return humanGrade;
        }

        public void setHumanGrade(int humanGrade) {
            this.humanGrade = humanGrade;
        }

    }

    public void setData(DataDTO data) {
        this.data = data;
    }
}
