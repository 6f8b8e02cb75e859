/*
 * Carries one page of account rows. The wrapper holds a DataDTO whose records list and int total
 * are set on their own, so nothing here ties total to records.size(). Each RecordsDTO row extends
 * CommonMultiBean and adds an id, a department name, a status, a role id and a picture string.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SelectAccountManageBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The list reference is stored and returned as given, so edits made through getRecords()
         * show in this object. It stays null until setRecords runs.
         */
        private List<RecordsDTO> records;
        private int total;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsDTO extends CommonMultiBean {
            /**
             * id and roleId are longs and default to 0 when unset. accountStatus also defaults to
             * 0, so an unset status cannot be told from a status of 0.
             */
            private long id;
            private String departmentName;
            private int accountStatus;
            private long roleId;
            private String topPic;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public void setAccountStatus(int accountStatus) {
                this.accountStatus = accountStatus;
            }

            public long getRoleId() {
                return roleId;
            }

            public void setRoleId(long roleId) {
                this.roleId = roleId;
            }

            public String getTopPic() {
                return topPic;
            }

            public void setTopPic(String topPic) {
                this.topPic = topPic;
            }

        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }
    }
}
