package com.qn.millennium.bean;

public class GetEchoInfoBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Object departmentOpinion;
        private Object departmentOpinionDescribe;
        private Object humanGrade;

        public Object getDepartmentOpinion() {
            return departmentOpinion;
        }

        public Object getDepartmentOpinionDescribe() {
            return departmentOpinionDescribe;
        }

        public Object getHumanGrade() {
            return humanGrade;
        }

    }
}
