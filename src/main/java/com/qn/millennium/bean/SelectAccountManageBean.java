package com.qn.millennium.bean;

import java.util.List;

public class SelectAccountManageBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<com.qn.millennium.bean.CommonMultiBean> records;
        private int total;

        public List<com.qn.millennium.bean.CommonMultiBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsDTO extends CommonMultiBean {
            private long id;
            private String departmentName;
            private int accountStatus;
            private long roleId;
            private String topPic;

            public long getId() {
                return id;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public long getRoleId() {
                return roleId;
            }

            public String getTopPic() {
                return topPic;
            }

        }
    }
}
