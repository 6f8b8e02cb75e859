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

        public static class RecordsBean {
            private DataBean.RecordsBean.ProjectBean project;
            private String states;
            private String realName;
            private long colId;

            public DataBean.RecordsBean.ProjectBean getProject() {
                return project;
            }

            public void setProject(DataBean.RecordsBean.ProjectBean project) {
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

            public static class ProjectBean {
                private int tenderType;
                private long projectPublisherId;
                private String projectName;
                private String desginCharge;
                private String trustMoney;
                private String projectPublishTime;

                public int getTenderType() {
                    return tenderType;
                }

                public long getProjectPublisherId() {
                    return projectPublisherId;
                }

                public String getProjectName() {
                    return projectName;
                }

                public String getDesginCharge() {
                    return desginCharge;
                }

                public String getTrustMoney() {
                    return trustMoney;
                }

                public String getProjectPublishTime() {
                    return projectPublishTime;
                }

            }
        }
    }
}
