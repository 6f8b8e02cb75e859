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

        public static class ContractListBean extends CommonMultiBean {
            private DataBean.ContractListBean.ContractBean contract;
            private String realName;

            public DataBean.ContractListBean.ContractBean getContract() {
                return contract;
            }

            public String getRealName() {
                return realName;
            }

            public static class ContractBean {
                private String contractName;
                private String contractSize;
                private String contractPath;
                private String uploadTime;

                public String getContractName() {
                    return contractName;
                }

                public String getContractSize() {
                    return contractSize;
                }

                public String getContractPath() {
                    return contractPath;
                }

                public String getUploadTime() {
                    return uploadTime;
                }

            }
        }
    }
}
