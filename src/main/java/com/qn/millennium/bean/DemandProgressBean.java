package com.qn.millennium.bean;

import java.util.List;

public class DemandProgressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.InfoBean info;
        private Object progressList;
        private List<DataBean.MyprojectBean> myproject;

        public DataBean.InfoBean getInfo() {
            return info;
        }

        public Object getProgressList() {
            return progressList;
        }

        public List<DataBean.MyprojectBean> getMyproject() {
            return myproject;
        }

        public static class InfoBean {
            private Object otherId;
            private Object otherType;
            private Object nickName;
            private Object realName;
            private Object toppic;
            private Object account;

            public Object getOtherId() {
                return otherId;
            }

            public Object getOtherType() {
                return otherType;
            }

            public Object getNickName() {
                return nickName;
            }

            public Object getRealName() {
                return realName;
            }

            public Object getToppic() {
                return toppic;
            }

            public Object getAccount() {
                return account;
            }

        }

        public static class MyprojectBean {
            private Object projectType;

            public Object getProjectType() {
                return projectType;
            }

        }

        public static class ProgressListBean {
            private DataBean.ProgressListBean.ProgressInfoBean progressInfo;
            private List<DataBean.ProgressListBean.ContractsListBean> contractsList;
            private Object itemType;
            private DataBean.ProgressListBean.EvaluationInfoBean evaluationInfo;
            private Object pic;

            public DataBean.ProgressListBean.ProgressInfoBean getProgressInfo() {
                return progressInfo;
            }

            public List<DataBean.ProgressListBean.ContractsListBean> getContractsList() {
                return contractsList;
            }

            public Object getItemType() {
                return itemType;
            }

            public DataBean.ProgressListBean.EvaluationInfoBean getEvaluationInfo() {
                return evaluationInfo;
            }

            public Object getPic() {
                return pic;
            }

            public static class ContractsListBean {
            }

            public static class EvaluationInfoBean {
                private Object evaluationContent;
                private Object attitude;
                private Object speed;
                private Object quality;

                public Object getEvaluationContent() {
                    return evaluationContent;
                }

                public Object getAttitude() {
                    return attitude;
                }

                public Object getSpeed() {
                    return speed;
                }

                public Object getQuality() {
                    return quality;
                }

            }

            public static class ProgressInfoBean {
                private Object noticeTime;
                private String noticeContext;

                public Object getNoticeTime() {
                    return noticeTime;
                }

                public String getNoticeContext() {
                    return noticeContext;
                }

            }
        }
    }
}
