package com.qn.millennium.bean;

public class SealFileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object filePath;

        public Object getFilePath() {
            return filePath;
        }

    }
}
