package com.qn.millennium.bean;

public class DemandManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object records;

        public Object getRecords() {
            return records;
        }

        public static class RecordsBean {
            private com.qn.millennium.bean.DemandInfoBean demandInfo;
            private String realName;
            private String nickName;

            public com.qn.millennium.bean.DemandInfoBean getDemandInfo() {
                return demandInfo;
            }

            public void setDemandInfo(com.qn.millennium.bean.DemandInfoBean demandInfo) {
                this.demandInfo = demandInfo;
            }

            public String getRealName() {
                return realName;
            }

            public String getNickName() {
                return nickName;
            }

        }
    }
}
