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
            private String realName;
            private DataBean.RecordsBean.MyprojectsBean myprojects;

            public DataBean.RecordsBean.ProjectsBean getProjects() {
                return projects;
            }

            public void setProjects(DataBean.RecordsBean.ProjectsBean projects) {
                this.projects = projects;
            }

            public String getRealName() {
                return realName;
            }

            public DataBean.RecordsBean.MyprojectsBean getMyprojects() {
                return myprojects;
            }

            public static class MyprojectsBean {
                private long id;
                private int projectType;

                public long getId() {
                    return id;
                }

                public int getProjectType() {
                    return projectType;
                }

            }

            public static class ProjectsBean {
                private int tenderType;
                private String projectName;
                private String desginCharge;
                private String trustMoney;
                private String projectPublishTime;
                private int trust;
                private int projectPeriods;

                public int getTenderType() {
                    return tenderType;
                }

                public void setTenderType(int tenderType) {
                    this.tenderType = tenderType;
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

                public int getTrust() {
                    return trust;
                }

                public int getProjectPeriods() {
                    return projectPeriods;
                }

            }
        }
    }
}
