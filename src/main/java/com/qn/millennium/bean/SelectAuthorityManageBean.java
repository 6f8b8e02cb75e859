/*
 * Carries one page of authority rows. The wrapper holds a DataDTO whose records list and int total
 * are set on their own, so total need not match records.size(). Each RecordsDTO row extends
 * CommonMultiBean and adds an id, a user name, an account status, a first authority id, a picture
 * string and a user type.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SelectAuthorityManageBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept by reference and null until setRecords runs, so callers must check for null before
         * iterating.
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
             * id is a String here, while the account and department rows use long ids, so ids from
             * the two kinds of row need a conversion before they can be compared.
             */
            private String id;
            private String userName;
            private int accountStatus;
            /**
             * firstAuthorityId is a long, and accountStatus and userType are ints; all default to
             * 0 when unset, so 0 cannot be told from a missing value.
             */
            private long firstAuthorityId;
            private String topPic;
            private int userType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public void setAccountStatus(int accountStatus) {
                this.accountStatus = accountStatus;
            }

            public long getFirstAuthorityId() {
                return firstAuthorityId;
            }

            public void setFirstAuthorityId(long firstAuthorityId) {
                this.firstAuthorityId = firstAuthorityId;
            }

            public String getTopPic() {
                return topPic;
            }

            public void setTopPic(String topPic) {
                this.topPic = topPic;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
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
