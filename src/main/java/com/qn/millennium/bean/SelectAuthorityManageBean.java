package com.qn.millennium.bean;

public class SelectAuthorityManageBean {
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
            private Object userName;
            private Object accountStatus;
            private Object firstAuthorityId;
            private Object topPic;
            private Object userType;

            public Object getId() {
                return id;
            }

            public Object getUserName() {
                return userName;
            }

            public Object getAccountStatus() {
                return accountStatus;
            }

            public Object getFirstAuthorityId() {
                return firstAuthorityId;
            }

            public Object getTopPic() {
                return topPic;
            }

            public Object getUserType() {
                return userType;
            }

        }
    }
}
