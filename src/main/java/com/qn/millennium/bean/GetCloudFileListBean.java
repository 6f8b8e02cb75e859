package com.qn.millennium.bean;

public class GetCloudFileListBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Object records;

        public Object getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private Object fileName;
            private Object fileSize;
            private Object id;

            public Object getFileName() {
                return fileName;
            }

            public Object getFileSize() {
                return fileSize;
            }

            public Object getId() {
                return id;
            }

        }
    }
}
