/*
 * Holds a reply whose data wraps a list of records. Each record both extends DemandInfoBean and
 * holds a separate DemandInfoBean in project. A record therefore has two sets of project fields,
 * the inherited ones and the nested ones, and this code never copies or syncs them. Each record
 * also carries states, realName and colId.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ProjectCollectionBean {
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
         * Because RecordsBean extends DemandInfoBean, it can be passed wherever a DemandInfoBean
         * is expected. Its nested project may still hold different values.
         */
        public static class RecordsBean extends DemandInfoBean {
            private DemandInfoBean project;
            private String states;
            public void setStates(String states) { this.states = states; }
            private String realName;
            public void setRealName(String realName) { this.realName = realName; }
            /**
             * colId is a long and reads 0 until setColId is called.
             */
            private long colId;
            public void setColId(long colId) { this.colId = colId; }

            public DemandInfoBean getProject() {
                return project;
            }

            public void setProject(DemandInfoBean project) {
                this.project = project;
            }

            public String getStates() {
                return states;
            }

            public String getRealName() {
                return realName;
            }

            public long getColId() {
                return colId;
            }

        }
    }
}
