/*
 * Wraps a service evaluation in two levels, from ShowEvalServiceBean to DataBean to
 * EvaluationInfoBean. EvaluationInfoBean holds free text and three int scores: service attitude,
 * finish speed and finish quality. Callers chain getData().getEvaluationInfo(), and either level
 * may be null if its setter never ran.
 */
package com.qn.millennium.bean;

public class ShowEvalServiceBean {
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
            /**
             * The text accessors are getEvaluationConten and setEvaluationConten, not the names
             * used in ShowEvalDema, so shared code cannot call one method name on both beans.
             */
            private String evaluationConten;
            public void setEvaluationConten(String evaluationConten) { this.evaluationConten = evaluationConten; }
            /**
             * The scores default to 0 when unset and are not range-checked here.
             */
            private int serviceAttitude;
            public void setServiceAttitude(int serviceAttitude) { this.serviceAttitude = serviceAttitude; }
            private int finishSpeed;
            public void setFinishSpeed(int finishSpeed) { this.finishSpeed = finishSpeed; }
            private int finishQuality;
            public void setFinishQuality(int finishQuality) { this.finishQuality = finishQuality; }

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
