package com.qn.millennium.bean;

import java.util.List;

public class ArticEvalBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private int total;
        private List<DataBean.RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<DataBean.RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            public LibraryReplyBean libraryReplyBean;
            private long evaluationId;
            private int UType;
            private long UId;
            private String nickName;
            private String content;
            private String date;
            private int count;
            private String pic;

            public long getEvaluationId() {
                return evaluationId;
            }

            public int getUType() {
                return UType;
            }

            public long getUId() {
                return UId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getPic() {
                return pic;
            }

        }
    }
}
