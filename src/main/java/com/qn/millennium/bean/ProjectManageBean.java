/*
 * Holds a reply whose data wraps a list of records. Each record extends DemandInfoBean and also
 * holds a separate DemandInfoBean in projects, plus a realName and a MyprojectsBean. The inherited
 * and nested project fields are independent, and nothing here copies between them. MyprojectsBean
 * carries only a long id and an int projectType, both 0 until set.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ProjectManageBean {
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * DataBean.RecordsBean names the nested class below; the qualified form resolves to the
         * same type as plain RecordsBean.
         */
        private List<DataBean.RecordsBean> records;
        public void setRecords(List<DataBean.RecordsBean> records) { this.records = records; }

        public List<DataBean.RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends DemandInfoBean {
            private DemandInfoBean projects;
            private String realName;
            public void setRealName(String realName) { this.realName = realName; }
            /**
             * myprojects is null until setMyprojects runs. On a record that lacks it,
             * getMyprojects().getId() throws NullPointerException.
             */
            private DataBean.RecordsBean.MyprojectsBean myprojects;
            public void setMyprojects(DataBean.RecordsBean.MyprojectsBean myprojects) { this.myprojects = myprojects; }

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
                public void setId(long id) { this.id = id; }
                /**
                 * projectType is an unchecked int, and nothing here limits which values are
                 * stored.
                 */
                private int projectType;
                public void setProjectType(int projectType) { this.projectType = projectType; }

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
