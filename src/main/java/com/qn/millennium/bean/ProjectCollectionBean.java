package com.qn.millennium.bean;

import java.util.List;

public class ProjectCollectionBean {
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
