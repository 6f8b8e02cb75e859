/*
 * Wraps one page of contract rows. DataBean carries a warning text, a list of PersonnelRecordsDTO
 * rows and a total count, each set on its own. The row type is shared with the entry-audit and
 * personnel beans, so a change to PersonnelRecordsDTO reaches all three.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SelectContractManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String warningTips;
        private List<PersonnelRecordsDTO> records;
        private int total;

        public String getWarningTips() {
            return warningTips;
        }

        public void setWarningTips(String warningTips) {
            this.warningTips = warningTips;
        }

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
