package com.qn.millennium.bean;

import java.util.List;

public class DemandContractBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ContractListBean> contractList;

        public List<DataBean.ContractListBean> getContractList() {
            return contractList;
        }

        public static class ContractListBean {
            private DataBean.ContractListBean.ContractBean contract;
            private Object realName;

            public DataBean.ContractListBean.ContractBean getContract() {
                return contract;
            }

            public Object getRealName() {
                return realName;
            }

            public static class ContractBean {
                private String contractName;
                private Object contractSize;
                private String contractPath;
                private Object uploadTime;

                public String getContractName() {
                    return contractName;
                }

                public Object getContractSize() {
                    return contractSize;
                }

                public String getContractPath() {
                    return contractPath;
                }

                public Object getUploadTime() {
                    return uploadTime;
                }

            }
        }
    }
}
