package com.qn.millennium.bean;

public class ProjectCollectionBean {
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
            private DataBean.RecordsBean.ProjectBean project;
            private String states;
            private Object realName;
            private Object colId;

            public DataBean.RecordsBean.ProjectBean getProject() {
                return project;
            }

            public void setProject(DataBean.RecordsBean.ProjectBean project) {
                this.project = project;
            }

            public String getStates() {
                return states;
            }

            public Object getRealName() {
                return realName;
            }

            public Object getColId() {
                return colId;
            }

            public static class ProjectBean {
                private int tenderType;
                private Object projectPublisherId;
                private Object projectName;
                private Object desginCharge;
                private Object trustMoney;
                private Object projectPublishTime;

                public int getTenderType() {
                    return tenderType;
                }

                public Object getProjectPublisherId() {
                    return projectPublisherId;
                }

                public Object getProjectName() {
                    return projectName;
                }

                public Object getDesginCharge() {
                    return desginCharge;
                }

                public Object getTrustMoney() {
                    return trustMoney;
                }

                public Object getProjectPublishTime() {
                    return projectPublishTime;
                }

            }
        }
    }
}
