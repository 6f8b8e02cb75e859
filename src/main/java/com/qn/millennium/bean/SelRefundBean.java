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
            private Object trustMoney;
            private Object refundMoney;

            public Object getTrustMoney() {
                return trustMoney;
            }

            public Object getRefundMoney() {
                return refundMoney;
            }

        }
    }
}
