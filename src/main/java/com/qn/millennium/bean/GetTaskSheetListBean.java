package com.qn.millennium.bean;

public class GetTaskSheetListBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public static class DataDTO {
        private Object fileName;
        private Object createTime;
        private Object filePath;

        public Object getFileName() {
            return fileName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getFilePath() {
            return filePath;
        }

    }
}
