/*
 * Holds a refund answer in three nested levels: SelRefundBean wraps DataBean, and DataBean wraps
 * RefundInfoBean, which carries two money amounts as doubles. A reader walks
 * getData().getRefundInfo() and must check each level for null, because reference fields stay null
 * until their setters run.
 */
package com.qn.millennium.bean;

public class SelRefundBean {
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.RefundInfoBean refundInfo;
        public void setRefundInfo(DataBean.RefundInfoBean refundInfo) { this.refundInfo = refundInfo; }

        public DataBean.RefundInfoBean getRefundInfo() {
            return refundInfo;
        }

        public static class RefundInfoBean {
            /**
             * Defaults to 0.0 when never set, so a zero amount cannot be told apart from a missing
             * one.
             */
            private double trustMoney;
            public void setTrustMoney(double trustMoney) { this.trustMoney = trustMoney; }
            private double refundMoney;
            public void setRefundMoney(double refundMoney) { this.refundMoney = refundMoney; }

            public double getTrustMoney() {
                return trustMoney;
            }

            public double getRefundMoney() {
                return refundMoney;
            }

        }
    }
}
