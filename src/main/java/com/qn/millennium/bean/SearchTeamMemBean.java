/*
 * Wraps a search reply of result, msg and a list of DataBean members, each with an id, an int
 * type, a nickname, a picture reference and an account. All values pass through the setters and
 * getters unchanged, and the outer list is null until setData is called.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Team members found by a search.
 */
public class SearchTeamMemBean {

    private int result;
    private String msg;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * memberId and memberType default to 0, so an entry built without them reads as id 0 and
         * type 0.
         */
        private long memberId;
        private int memberType;
        private String nickName;
        /**
         * memberPic holds a picture reference as text; nothing here loads or checks it.
         */
        private String memberPic;
        /**
         * account is stored as given, with no format check or trimming.
         */
        private String account;

        public long getMemberId() {
            return memberId;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMemberPic() {
            return memberPic;
        }

        public void setMemberPic(String memberPic) {
            this.memberPic = memberPic;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

    }
}
