/*
 * Describes one subject in detail: a DemandInfoBean under projectInfo, a states string, an int
 * demandHonesty, an address and a list of attached files. Each MaterialListBean entry holds three
 * strings, so fileSize is text and must be parsed by any caller that needs it as a number.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SubjectDetailsBean {
    private com.qn.millennium.bean.DemandInfoBean projectInfo;
    public void setProjectInfo(com.qn.millennium.bean.DemandInfoBean projectInfo) { this.projectInfo = projectInfo; }
    private String states;
    public void setStates(String states) { this.states = states; }
    /**
     * demandHonesty defaults to 0 when unset, and its range is not checked here.
     */
    private int demandHonesty;
    public void setDemandHonesty(int demandHonesty) { this.demandHonesty = demandHonesty; }
    private String address;
    public void setAddress(String address) { this.address = address; }
    /**
     * Stored by reference and null until setMaterialList runs.
     */
    private List<MaterialListBean> materialList;
    public void setMaterialList(List<MaterialListBean> materialList) { this.materialList = materialList; }

    public com.qn.millennium.bean.DemandInfoBean getProjectInfo() {
        return projectInfo;
    }

    public String getStates() {
        return states;
    }

    public int getDemandHonesty() {
        return demandHonesty;
    }

    public String getAddress() {
        return address;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public static class MaterialListBean {
        private String fileName;
        public void setFileName(String fileName) { this.fileName = fileName; }
        private String filePath;
        public void setFilePath(String filePath) { this.filePath = filePath; }
        /**
         * fileSize is a String, so sorting or summing sizes needs a parse step that fails on text
         * that is not a number.
         */
        private String fileSize;
        public void setFileSize(String fileSize) { this.fileSize = fileSize; }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileSize() {
            return fileSize;
        }

    }
}
