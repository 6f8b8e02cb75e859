package com.qn.millennium.bean;

import java.util.List;

public class GetTaskSheetListBean {
    private List<com.qn.millennium.bean.CommonMultiBean> data;

    public List<com.qn.millennium.bean.CommonMultiBean> getData() {
        return data;
    }

    public static class DataDTO extends CommonMultiBean {
        private String fileName;
        private String createTime;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFilePath() {
            return filePath;
        }

    }
}
