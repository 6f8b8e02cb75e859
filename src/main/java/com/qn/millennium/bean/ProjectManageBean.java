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

        public static class RecordsBean extends DemandInfoBean {
            private DemandInfoBean projects;
            private String realName;
            private DataBean.RecordsBean.MyprojectsBean myprojects;

            public DemandInfoBean getProjects() {
                return projects;
            }

            public void setProjects(DemandInfoBean projects) {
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
        }
    }
}
