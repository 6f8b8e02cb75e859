package com.qn.millennium.bean;

import java.util.List;

public class SelectAuthorityManageBean {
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
            private String id;
            private String userName;
            private int accountStatus;
            private long firstAuthorityId;
            private String topPic;
            private int userType;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public long getFirstAuthorityId() {
                return firstAuthorityId;
            }

            public String getTopPic() {
                return topPic;
            }

            public int getUserType() {
                return userType;
            }

        }
    }
}
