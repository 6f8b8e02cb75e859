package com.qn.millennium.bean;

import java.util.List;

public class DemandManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends DemandInfoBean {
            private DemandInfoBean demandInfo;
            private String realName;
            private String nickName;

            public DemandInfoBean getDemandInfo() {
                return demandInfo;
            }

            public void setDemandInfo(DemandInfoBean demandInfo) {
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
