/*
 * Wraps an evaluation in two levels, from ShowEvalDema to DataBean to EvaluationInfoBean.
 * EvaluationInfoBean holds free text and three int scores: communication situation, pay speed and
 * clear demand. Reading a score takes a call such as getData().getEvaluationInfo().getPaySpeed(),
 * and either middle level may be null if its setter never ran.
 */
package com.qn.millennium.bean;

public class ShowEvalDema {
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.EvaluationInfoBean evaluationInfo;
        public void setEvaluationInfo(DataBean.EvaluationInfoBean evaluationInfo) { this.evaluationInfo = evaluationInfo; }

        public DataBean.EvaluationInfoBean getEvaluationInfo() {
            return evaluationInfo;
        }

        public static class EvaluationInfoBean {
            private String evaluationContent;
            public void setEvaluationContent(String evaluationContent) { this.evaluationContent = evaluationContent; }
            /**
             * The three scores are ints that default to 0 when unset, so a score of 0 cannot be
             * told from a missing one. Their range is not checked here.
             */
            private int communicationSituation;
            public void setCommunicationSituation(int communicationSituation) { this.communicationSituation = communicationSituation; }
            private int paySpeed;
            public void setPaySpeed(int paySpeed) { this.paySpeed = paySpeed; }
            private int clearDemand;
            public void setClearDemand(int clearDemand) { this.clearDemand = clearDemand; }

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
