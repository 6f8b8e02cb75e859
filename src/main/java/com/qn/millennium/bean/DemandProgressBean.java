/*
 * Holds the data of a demand's progress view: one info block about the other party, a list of
 * progress entries and a list of projects. Besides the fields filled through setters, each
 * progress entry has public fields (dataBean, infoBean, userInfoBean, the evaluation beans,
 * isDemand, fileList, itemType) that code can assign directly, so an entry can gather demand
 * details, user info and files that no setter reaches. It borrows DemandInfoBean,
 * DemandContractBean's contract types and the ShowEval types rather than defining its own. All
 * references start null and every number starts at 0.
 */
package com.qn.millennium.bean;

import java.util.List;

public class DemandProgressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DataBean.InfoBean info;
        private List<DataBean.ProgressListBean> progressList;
        private List<DataBean.MyprojectBean> myproject;

        public DataBean.InfoBean getInfo() {
            return info;
        }

        public void setInfo(DataBean.InfoBean info) {
            this.info = info;
        }

        public List<DataBean.ProgressListBean> getProgressList() {
            return progressList;
        }

        public void setProgressList(List<DataBean.ProgressListBean> progressList) {
            this.progressList = progressList;
        }

        public List<DataBean.MyprojectBean> getMyproject() {
            return myproject;
        }

        public void setMyproject(List<DataBean.MyprojectBean> myproject) {
            this.myproject = myproject;
        }

        public static class InfoBean {
            /**
             * otherId and otherType are primitives, so an info block that never set them reads 0
             * rather than null, and callers cannot tell a missing value from a real 0.
             */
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

            public void setOtherId(long otherId) {
                this.otherId = otherId;
            }

            public int getOtherType() {
                return otherType;
            }

            public void setOtherType(int otherType) {
                this.otherType = otherType;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getToppic() {
                return toppic;
            }

            public void setToppic(String toppic) {
                this.toppic = toppic;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

        }

        public static class MyprojectBean {
            private int projectType;

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

        }

        /**
         * One row of the progress list, with public fields and private ones with accessors side by
         * side. itemType is public yet also has getItemType and setItemType; both reach the same
         * field, so a direct write is seen by the getter.
         */
        public static class ProgressListBean {
            public DemandInfoBean dataBean;
            /**
             * infoBean and userInfoBean share the InfoBean type but are separate references, so
             * one can be set while the other stays null.
             */
            public InfoBean infoBean;
            public InfoBean userInfoBean;
            public ShowEvalServiceBean showEvalServiceBean;
            public ShowEvalDema showEvalDema;
            /**
             * A plain public boolean, false by default; it has no accessor, so code assigns it
             * directly.
             */
            public boolean isDemand;
            /**
             * fileList holds whole contract entries (with realName), while contractsList holds
             * bare ContractBean records; the two lists are independent and either may be null.
             */
            public List<DemandContractBean.DataBean.ContractListBean> fileList;
            private DataBean.ProgressListBean.ProgressInfoBean progressInfo;
            private List<DemandContractBean.DataBean.ContractListBean.ContractBean> contractsList;
            public int itemType;
            private DataBean.ProgressListBean.EvaluationInfoBean evaluationInfo;
            private String pic;

            public DataBean.ProgressListBean.ProgressInfoBean getProgressInfo() {
                return progressInfo;
            }

            public void setProgressInfo(DataBean.ProgressListBean.ProgressInfoBean progressInfo) {
                this.progressInfo = progressInfo;
            }

            public List<DemandContractBean.DataBean.ContractListBean.ContractBean> getContractsList() {
                return contractsList;
            }

            public void setContractsList(List<DemandContractBean.DataBean.ContractListBean.ContractBean> contractsList) {
                this.contractsList = contractsList;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public DataBean.ProgressListBean.EvaluationInfoBean getEvaluationInfo() {
                return evaluationInfo;
            }

            public void setEvaluationInfo(DataBean.ProgressListBean.EvaluationInfoBean evaluationInfo) {
                this.evaluationInfo = evaluationInfo;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public static class ContractsListBean {
            }

            /**
             * Holds a written evaluation and three int scores, attitude, speed and quality. Each
             * score reads 0 until set, and no range is checked here.
             */
            public static class EvaluationInfoBean {
                private String evaluationContent;
                private int attitude;
                private int speed;
                private int quality;

                public String getEvaluationContent() {
                    return evaluationContent;
                }

                public void setEvaluationContent(String evaluationContent) {
                    this.evaluationContent = evaluationContent;
                }

                public int getAttitude() {
                    return attitude;
                }

                public void setAttitude(int attitude) {
                    this.attitude = attitude;
                }

                public int getSpeed() {
                    return speed;
                }

                public void setSpeed(int speed) {
                    this.speed = speed;
                }

                public int getQuality() {
                    return quality;
                }

                public void setQuality(int quality) {
                    this.quality = quality;
                }

            }

            /**
             * A notice attached to a progress entry. Its time is kept as a string, so ordering or
             * formatting it is left to the caller.
             */
            public static class ProgressInfoBean {
                private String noticeTime;
                private String noticeContext;

                public String getNoticeTime() {
                    return noticeTime;
                }

                public void setNoticeTime(String noticeTime) {
                    this.noticeTime = noticeTime;
                }

                public String getNoticeContext() {
                    return noticeContext;
                }

                public void setNoticeContext(String noticeContext) {
                    this.noticeContext = noticeContext;
                }

            }
        }
    }
}
