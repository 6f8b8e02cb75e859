package com.qn.millennium.bean;

import java.util.List;

public class SubjectDetailsBean {
    private com.qn.millennium.bean.DemandInfoBean projectInfo;
    private String states;
    private int demandHonesty;
    private String address;
    private List<MaterialListBean> materialList;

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
        private String filePath;
        private String fileSize;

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
