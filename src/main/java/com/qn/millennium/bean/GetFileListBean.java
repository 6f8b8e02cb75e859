/*
 * Returns attachment records under data and reuses AttachmentBean from the task package, so a
 * change to that class changes what this list carries. Either level may be null.
 */
package com.qn.millennium.bean;

import com.qn.millennium.bean.task.AttachmentBean;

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
        private List<AttachmentBean> records;

        public List<AttachmentBean> getRecords() {
            return records;
        }

        public void setRecords(List<AttachmentBean> records) {
            this.records = records;
        }
    }
}
