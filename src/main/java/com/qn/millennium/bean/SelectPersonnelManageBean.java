/*
 * Wraps one page of personnel rows. DataBean holds a PersonnelRecordsDTO list and an int total,
 * which stay null and 0 until they are set. The structure matches SelectEntryAuditBean, so code
 * that handles one can read the other through the same row type.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SelectPersonnelManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PersonnelRecordsDTO> records;
        private int total;

        public List<PersonnelRecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<PersonnelRecordsDTO> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
