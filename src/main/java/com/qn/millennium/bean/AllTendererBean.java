package com.qn.millennium.bean;

public class AllTendererBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object tendererList;

        public Object getTendererList() {
            return tendererList;
        }

        public static class TendererListBean {
            private DataBean.TendererListBean.MyprojectsBean myprojects;
            private Object praiseRate;
            private Object realName;
            private Object pic;
            private Object nickName;
            private Object account;

            public DataBean.TendererListBean.MyprojectsBean getMyprojects() {
                return myprojects;
            }

            public Object getPraiseRate() {
                return praiseRate;
            }

            public Object getRealName() {
                return realName;
            }

            public Object getPic() {
                return pic;
            }

            public Object getNickName() {
                return nickName;
            }

            public Object getAccount() {
                return account;
            }

            public static class MyprojectsBean {
                private Object id;
                private Object projectId;
                private Object projectType;
                private Object tenderTime;
                private Object tendererMessage;
                private Object tendererPhone;
                private Object tendererId;
                private Object tendererType;

                public Object getId() {
                    return id;
                }

                public Object getProjectId() {
                    return projectId;
                }

                public Object getProjectType() {
                    return projectType;
                }

                public Object getTenderTime() {
                    return tenderTime;
                }

                public Object getTendererMessage() {
                    return tendererMessage;
                }

                public Object getTendererPhone() {
                    return tendererPhone;
                }

                public Object getTendererId() {
                    return tendererId;
                }

                public Object getTendererType() {
                    return tendererType;
                }

            }
        }
    }
}
