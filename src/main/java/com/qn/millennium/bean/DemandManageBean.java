/*
 * Holds a response whose data is a list of demand records, each adding a real name and a nickname
 * to demand details.
 */
package com.qn.millennium.bean;

import java.util.List;

public class DemandManageBean {
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        public void setRecords(List<RecordsBean> records) { this.records = records; }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Each record both inherits the DemandInfoBean fields and holds a separate DemandInfoBean
         * in demandInfo. These are distinct objects, so values set on one never show in the other,
         * and getDemandInfo() stays null until setDemandInfo() is called.
         */
        public static class RecordsBean extends DemandInfoBean {
            private DemandInfoBean demandInfo;
            private String realName;
            public void setRealName(String realName) { this.realName = realName; }
            private String nickName;
            public void setNickName(String nickName) { this.nickName = nickName; }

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
