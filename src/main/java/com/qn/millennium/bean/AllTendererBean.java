package com.qn.millennium.bean;

import java.util.List;

public class AllTendererBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TendererListBean> tendererList;

        public List<TendererListBean> getTendererList() {
            return tendererList;
        }

        public static class TendererListBean extends CommonMultiBean {
            private DataBean.TendererListBean.MyprojectsBean myprojects;
            private int praiseRate;
            private String realName;
            private String pic;
            private String nickName;
            private String account;

            public DataBean.TendererListBean.MyprojectsBean getMyprojects() {
                return myprojects;
            }

            public int getPraiseRate() {
                return praiseRate;
            }

            public String getRealName() {
                return realName;
            }

            public String getPic() {
                return pic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAccount() {
                return account;
            }

            public static class MyprojectsBean {
                private int id;
                private long projectId;
                private int projectType;
                private String tenderTime;
                private String tendererMessage;
                private String tendererPhone;
                private long tendererId;
                private int tendererType;

                public int getId() {
                    return id;
                }

                public long getProjectId() {
                    return projectId;
                }

                public int getProjectType() {
                    return projectType;
                }

                public String getTenderTime() {
                    return tenderTime;
                }

                public String getTendererMessage() {
                    return tendererMessage;
                }

                public String getTendererPhone() {
                    return tendererPhone;
                }

                public long getTendererId() {
                    return tendererId;
                }

                public int getTendererType() {
                    return tendererType;
                }

            }
        }
    }
}
