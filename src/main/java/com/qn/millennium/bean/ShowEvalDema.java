package com.qn.millennium.bean;

public class ShowEvalDema {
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
            private String evaluationContent;
            private int communicationSituation;
            private int paySpeed;
            private int clearDemand;

            public String getEvaluationContent() {
                return evaluationContent;
            }

            public int getCommunicationSituation() {
                return communicationSituation;
            }

            public int getPaySpeed() {
                return paySpeed;
            }

            public int getClearDemand() {
                return clearDemand;
            }

        }
    }
}
