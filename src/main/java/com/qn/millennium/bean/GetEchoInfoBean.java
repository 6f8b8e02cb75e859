package com.qn.millennium.bean;

public class GetEchoInfoBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int departmentOpinion;
        private String departmentOpinionDescribe;
        private int humanGrade;

        public int getDepartmentOpinion() {
            return departmentOpinion;
        }

        public String getDepartmentOpinionDescribe() {
            return departmentOpinionDescribe;
        }

        public int getHumanGrade() {
            return humanGrade;
        }

    }
}
