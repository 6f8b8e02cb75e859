package com.qn.millennium.bean;

public class SelRefundBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.RefundInfoBean refundInfo;

        public DataBean.RefundInfoBean getRefundInfo() {
            return refundInfo;
        }

        public static class RefundInfoBean {
            private double trustMoney;
            private double refundMoney;

            public double getTrustMoney() {
                return trustMoney;
            }

            public double getRefundMoney() {
                return refundMoney;
            }

        }
    }
}
