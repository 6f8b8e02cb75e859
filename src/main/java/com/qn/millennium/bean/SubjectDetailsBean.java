package com.qn.millennium.bean;

import java.util.List;

public class SubjectDetailsBean {
    private com.qn.millennium.bean.DemandInfoBean projectInfo;
    private String states;
    private Object demandHonesty;
    private Object address;
    private List<MaterialListBean> materialList;

    public com.qn.millennium.bean.DemandInfoBean getProjectInfo() {
        return projectInfo;
    }

    public String getStates() {
        return states;
    }

    public Object getDemandHonesty() {
        return demandHonesty;
    }

    public Object getAddress() {
        return address;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public static class MaterialListBean {
        private String fileName;
        private Object filePath;
        private Object fileSize;

        public String getFileName() {
            return fileName;
        }

        public Object getFilePath() {
            return filePath;
        }

        public Object getFileSize() {
            return fileSize;
        }

    }
}
