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
            private String evaluationConten;
            private int serviceAttitude;
            private int finishSpeed;
            private int finishQuality;

            public String getEvaluationConten() {
                return evaluationConten;
            }

            public int getServiceAttitude() {
                return serviceAttitude;
            }

            public int getFinishSpeed() {
                return finishSpeed;
            }

            public int getFinishQuality() {
                return finishQuality;
            }

        }
    }
}
