package com.qn.millennium.bean;

import java.util.List;

public class ProjectCollectionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<com.qn.millennium.bean.CommonMultiBean> records;

        public List<com.qn.millennium.bean.CommonMultiBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends DemandInfoBean {
            private DemandInfoBean project;
            private String states;
            private String realName;
            private long colId;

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
