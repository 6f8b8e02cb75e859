package com.qn.millennium.bean;

import java.util.List;

public class DemandProgressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.InfoBean info;
        private List<DataBean.ProgressListBean> progressList;
        private List<DataBean.MyprojectBean> myproject;

        public DataBean.InfoBean getInfo() {
            return info;
        }

        public List<DataBean.ProgressListBean> getProgressList() {
            return progressList;
        }

        public List<DataBean.MyprojectBean> getMyproject() {
            return myproject;
        }

        public static class InfoBean {
            private long otherId;
            private int otherType;
            private String nickName;
            private String realName;
            private String toppic;
            private String account;
            private String phoneNumber;

            public long getOtherId() {
                return otherId;
            }

            public int getOtherType() {
                return otherType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRealName() {
                return realName;
            }

            public String getToppic() {
                return toppic;
            }

            public String getAccount() {
                return account;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setOtherId(long otherId) { this.otherId = otherId; }
            public void setOtherType(int otherType) { this.otherType = otherType; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public void setToppic(String toppic) { this.toppic = toppic; }
            public void setAccount(String account) { this.account = account; }
            public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

        }

        public static class MyprojectBean {
            private int projectType;

            public int getProjectType() {
                return projectType;
            }

        }

        public static class ProgressListBean {
            public DemandInfoBean dataBean;
            public InfoBean infoBean;
            public InfoBean userInfoBean;
            public ShowEvalServiceBean showEvalServiceBean;
            public ShowEvalDema showEvalDema;
            public boolean isDemand;
            public List<DemandContractBean.DataBean.ContractListBean> fileList;
            private DataBean.ProgressListBean.ProgressInfoBean progressInfo;
            private List<DemandContractBean.DataBean.ContractListBean.ContractBean> contractsList;
            public int itemType;
            private DataBean.ProgressListBean.EvaluationInfoBean evaluationInfo;
            private String pic;

            public DataBean.ProgressListBean.ProgressInfoBean getProgressInfo() {
                return progressInfo;
            }

            public List<DemandContractBean.DataBean.ContractListBean.ContractBean> getContractsList() {
                return contractsList;
            }

            public int getItemType() {
                return itemType;
            }

            public DataBean.ProgressListBean.EvaluationInfoBean getEvaluationInfo() {
                return evaluationInfo;
            }

            public String getPic() {
                return pic;
            }

            public static class EvaluationInfoBean {
                private String evaluationContent;
                private int attitude;
                private int speed;
                private int quality;

                public String getEvaluationContent() {
                    return evaluationContent;
                }

                public int getAttitude() {
                    return attitude;
                }

                public int getSpeed() {
                    return speed;
                }

                public int getQuality() {
                    return quality;
                }

            }

            public static class ProgressInfoBean {
                private String noticeTime;
                private String noticeContext;

                public String getNoticeTime() {
                    return noticeTime;
                }

                public String getNoticeContext() {
                    return noticeContext;
                }

            }
        }
    }
}
