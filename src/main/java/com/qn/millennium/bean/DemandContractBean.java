/*
 * Holds a response whose data carries a list of contract entries, each pairing one contract file
 * record with a real name. A reader walks getData(), getContractList() and then getContract() on
 * each entry, and must check each step for null, since every reference starts unset.
 * DemandProgressBean reuses ContractListBean for its fileList and ContractBean for its
 * contractsList, so changing these types changes both places.
 */
package com.qn.millennium.bean;

import java.util.List;

public class DemandContractBean {
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ContractListBean> contractList;
        public void setContractList(List<DataBean.ContractListBean> contractList) { this.contractList = contractList; }

        public List<DataBean.ContractListBean> getContractList() {
            return contractList;
        }

        /**
         * Extends CommonMultiBean, so an entry can stand wherever a CommonMultiBean is accepted.
         */
        public static class ContractListBean extends CommonMultiBean {
            private DataBean.ContractListBean.ContractBean contract;
            public void setContract(DataBean.ContractListBean.ContractBean contract) { this.contract = contract; }
            private String realName;
            public void setRealName(String realName) { this.realName = realName; }

            public DataBean.ContractListBean.ContractBean getContract() {
                return contract;
            }

            public String getRealName() {
                return realName;
            }

            public static class ContractBean {
                private String contractName;
                public void setContractName(String contractName) { this.contractName = contractName; }
                /**
                 * The size is kept as text, so callers get it exactly as given and must parse it
                 * themselves before any arithmetic.
                 */
                private String contractSize;
                public void setContractSize(String contractSize) { this.contractSize = contractSize; }
                private String contractPath;
                public void setContractPath(String contractPath) { this.contractPath = contractPath; }
                private String uploadTime;
                public void setUploadTime(String uploadTime) { this.uploadTime = uploadTime; }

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
