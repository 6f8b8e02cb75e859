package com.qn.millennium.bean;

public class ArticEvalBean {
    private Object code;
    private DataBean data;
    private Object message;

    public Object getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public static class DataBean {
        private Object total;
        private Object records;

        public Object getTotal() {
            return total;
        }

        public Object getRecords() {
            return records;
        }

        public static class RecordsBean {
            private Object evaluationId;
            private Object UType;
            private Object UId;
            private Object nickName;
            private Object content;
            private Object date;
            private Object count;
            private Object pic;

            public Object getEvaluationId() {
                return evaluationId;
            }

            public Object getUType() {
                return UType;
            }

            public Object getUId() {
                return UId;
            }

            public Object getNickName() {
                return nickName;
            }

            public Object getContent() {
                return content;
            }

            public Object getDate() {
                return date;
            }

            public Object getCount() {
                return count;
            }

            public Object getPic() {
                return pic;
            }

        }
    }
}
