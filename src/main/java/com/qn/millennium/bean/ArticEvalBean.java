/*
 * Holds a page of article evaluations: code and message, plus a DataBean with a total and a
 * records list of RecordsBean. Each RecordsBean is one evaluation with its author, text, date,
 * picture and count. Every field is set through its setter and read through its getter, except
 * libraryReplyBean, which is a public field read and written directly.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ArticEvalBean {
    private int code;

    public void setCode(int code) {
        this.code = code;
    }

    private DataBean data;


    public void setData(DataBean data) {

        this.data = data;

    }

    private String message;


    public void setMessage(String message) {

        this.message = message;

    }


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
        /**
         * Stored on its own, so this class never checks it against the size of records.
         */
        private int total;

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Null until setRecords runs, with no empty-list default.
         */
        private List<DataBean.RecordsBean> records;


        public void setRecords(List<DataBean.RecordsBean> records) {

            this.records = records;

        }


        public int getTotal() {
            return total;
        }

        public List<DataBean.RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * Public, with no getter or setter, unlike every other field in this class; callers
             * assign and read it directly.
             */
            public LibraryReplyBean libraryReplyBean;
            private long evaluationId;

            public void setEvaluationId(long evaluationId) {
                this.evaluationId = evaluationId;
            }

            /**
             * Its accessors are setUType and getUType, which follow the field name as written, so
             * change them together.
             */
            private int UType;


            public void setUType(int UType) {

                this.UType = UType;

            }

            private long UId;


            public void setUId(long UId) {

                this.UId = UId;

            }

            private String nickName;


            public void setNickName(String nickName) {

                this.nickName = nickName;

            }

            private String content;


            public void setContent(String content) {

                this.content = content;

            }

            /**
             * Kept as text; no date parsing happens here.
             */
            private String date;


            public void setDate(String date) {

                this.date = date;

            }

            /**
             * Starts at 0 until setCount runs.
             */
            private int count;
            private String pic;

            public void setPic(String pic) {
                this.pic = pic;
            }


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
