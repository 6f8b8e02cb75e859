package com.qn.millennium.bean;

import java.util.List;

public class ProjectManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.RecordsBean> records;

        public List<DataBean.RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private DataBean.RecordsBean.ProjectsBean projects;
            private Object realName;
            private DataBean.RecordsBean.MyprojectsBean myprojects;

            public DataBean.RecordsBean.ProjectsBean getProjects() {
                return projects;
            }

            public void setProjects(DataBean.RecordsBean.ProjectsBean projects) {
                this.projects = projects;
            }

            public Object getRealName() {
                return realName;
            }

            public DataBean.RecordsBean.MyprojectsBean getMyprojects() {
                return myprojects;
            }

            public static class MyprojectsBean {
                private Object id;
                private Object projectType;

                public Object getId() {
                    return id;
                }

                public Object getProjectType() {
                    return projectType;
                }

            }

            public static class ProjectsBean {
                private Object tenderType;
                private Object projectName;
                private Object desginCharge;
                private Object trustMoney;
                private Object projectPublishTime;
                private Object trust;
                private Object projectPeriods;

                public Object getTenderType() {
                    return tenderType;
                }

                public void setTenderType(Object tenderType) {
                    this.tenderType = tenderType;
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

                public Object getTrust() {
                    return trust;
                }

                public Object getProjectPeriods() {
                    return projectPeriods;
                }

            }
        }
    }
}
