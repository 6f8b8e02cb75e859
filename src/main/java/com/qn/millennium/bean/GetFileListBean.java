package com.qn.millennium.bean;

import java.util.List;

public class GetFileListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<com.qn.millennium.bean.task.AttachmentBean> records;

        public List<com.qn.millennium.bean.task.AttachmentBean> getRecords() {
            return records;
        }

        public void setRecords(List<com.qn.millennium.bean.task.AttachmentBean> records) {
            this.records = records;
        }

    }
}
