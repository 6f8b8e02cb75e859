/*
 * Nests the bidders of a project. AllTendererBean.data holds a DataBean, whose tendererList holds
 * one TendererListBean per bidder, and each bidder carries a MyprojectsBean with the bid details.
 * Every level only stores values through setters and returns them through getters. There are no
 * defaults, so any level that was never set reads as null and a nested read needs a check at each
 * step.
 */
package com.qn.millennium.bean;

import java.util.List;

public class AllTendererBean {
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until setTendererList runs; unlike the ISO form beans, it has no empty-list
         * default.
         */
        private List<TendererListBean> tendererList;
        public void setTendererList(List<TendererListBean> tendererList) { this.tendererList = tendererList; }

        public List<TendererListBean> getTendererList() {
            return tendererList;
        }

        /**
         * Extends CommonMultiBean, so entries can be passed wherever that type is expected, along
         * with the fields they inherit.
         */
        public static class TendererListBean extends CommonMultiBean {
            /**
             * Bid details for this bidder, held in the nested MyprojectsBean; null if they were
             * never set.
             */
            private DataBean.TendererListBean.MyprojectsBean myprojects;
            public void setMyprojects(DataBean.TendererListBean.MyprojectsBean myprojects) { this.myprojects = myprojects; }
            /**
             * A whole number; this class enforces no range.
             */
            private int praiseRate;
            public void setPraiseRate(int praiseRate) { this.praiseRate = praiseRate; }
            private String realName;
            public void setRealName(String realName) { this.realName = realName; }
            private String pic;
            public void setPic(String pic) { this.pic = pic; }
            private String nickName;
            public void setNickName(String nickName) { this.nickName = nickName; }
            private String account;
            public void setAccount(String account) { this.account = account; }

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

            /**
             * Describes one bid: the project it belongs to (projectId, projectType), when it was
             * made (tenderTime), and the bidder's message, phone, id and type.
             */
            public static class MyprojectsBean {
                /**
                 * An int, while projectId and tendererId are long; keep these types when mapping
                 * values in, so large ids are not cut short.
                 */
                private int id;
                public void setId(int id) { this.id = id; }
                private long projectId;
                public void setProjectId(long projectId) { this.projectId = projectId; }
                private int projectType;
                public void setProjectType(int projectType) { this.projectType = projectType; }
                /**
                 * Kept as text; no date parsing happens here.
                 */
                private String tenderTime;
                public void setTenderTime(String tenderTime) { this.tenderTime = tenderTime; }
                private String tendererMessage;
                public void setTendererMessage(String tendererMessage) { this.tendererMessage = tendererMessage; }
                private String tendererPhone;
                public void setTendererPhone(String tendererPhone) { this.tendererPhone = tendererPhone; }
                private long tendererId;
                public void setTendererId(long tendererId) { this.tendererId = tendererId; }
                private int tendererType;
                public void setTendererType(int tendererType) { this.tendererType = tendererType; }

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
