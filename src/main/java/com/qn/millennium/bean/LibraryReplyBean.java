/*
 * Nests a page of replies two levels deep: the outer class carries an int code and a String
 * message, its DataBean carries an int total and a list of RecordsBean, and each RecordsBean is
 * one reply. Callers walk getData().getRecords() and must check each level for null, since nothing
 * here creates the nested objects.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Page of replies to one article comment.
 */
public class LibraryReplyBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is stored apart from records, and nothing here ties it to records.size(), so a
         * total of 25 alongside 10 records can be stored.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list reference itself, so edits made through it change this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One reply.
         */
        public static class RecordsBean {

            /**
             * Both ids are long, so values past the int maximum of 2147483647 still fit; when
             * unset they read as 0.
             */
            private long evaluationId;
            private long replyerId;
            private int replyerType;
            private String replyerName;
            private String toppic;
            private String replyContent;
            /**
             * Held as a String, so time arithmetic or sorting by instant needs parsing elsewhere.
             */
            private String replyTime;

            public long getEvaluationId() {
                return evaluationId;
            }

            public void setEvaluationId(long evaluationId) {
                this.evaluationId = evaluationId;
            }

            public long getReplyerId() {
                return replyerId;
            }

            public void setReplyerId(long replyerId) {
                this.replyerId = replyerId;
            }

            public int getReplyerType() {
                return replyerType;
            }

            public void setReplyerType(int replyerType) {
                this.replyerType = replyerType;
            }

            public String getReplyerName() {
                return replyerName;
            }

            public void setReplyerName(String replyerName) {
                this.replyerName = replyerName;
            }

            public String getToppic() {
                return toppic;
            }

            public void setToppic(String toppic) {
                this.toppic = toppic;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

        }
    }
}
