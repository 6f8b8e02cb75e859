package com.qn.millennium.bean;

public class SelectAccountManageBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Object records;
        private int total;

        public Object getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsDTO {
            private Object id;
            private Object departmentName;
            private Object accountStatus;
            private Object roleId;
            private Object topPic;

            public Object getId() {
                return id;
            }

            public Object getDepartmentName() {
                return departmentName;
            }

            public Object getAccountStatus() {
                return accountStatus;
            }

            public Object getRoleId() {
                return roleId;
            }

            public Object getTopPic() {
                return topPic;
            }

        }
    }
}
