package com.qn.millennium.bean;

import java.util.List;

public class GetCloudFileListBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<com.qn.millennium.bean.CommonMultiBean> records;

        public List<com.qn.millennium.bean.CommonMultiBean> getRecords() {
            return records;
        }

        public static class RecordsDTO extends CommonMultiBean {
            private String fileName;
            private String fileSize;
            private String id;

            public String getFileName() {
                return fileName;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getId() {
                return id;
            }

        }
    }
}
