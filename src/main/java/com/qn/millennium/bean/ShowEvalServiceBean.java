package com.qn.millennium.bean;

public class ShowEvalServiceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.EvaluationInfoBean evaluationInfo;

        public DataBean.EvaluationInfoBean getEvaluationInfo() {
            return evaluationInfo;
        }

        public static class EvaluationInfoBean {
        }
    }
}
