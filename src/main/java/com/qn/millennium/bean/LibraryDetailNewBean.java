/*
 * Wraps a nested DataBean behind an int code and a String message; the nested bean holds an int
 * evaluation count, text for file name, nickname, pic and content, three boolean flags and a
 * Library object. Callers read everything through getData(), which is null until setData runs.
 */
package com.qn.millennium.bean;

/**
 * Article detail: counters, the reader's paid/praise/collect flags and the article itself.
 */
public class LibraryDetailNewBean {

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
         * Defaults to 0 when unset.
         */
        private int countEvaluation;
        private String fileName;
        private String nickName;
        private String pic;
        private String content;
        /**
         * The three flags are primitive booleans, so each reads false when never set. Their
         * getters are isRead(), isPraise() and isCollection() and their setters are setIsRead and
         * so on; JavaBeans naming derives the property names read, praise and collection from the
         * getters but isRead, isPraise and isCollection from the setters, so tools that pair
         * accessors by property name treat them as separate properties.
         */
        private boolean isRead;
        private boolean isPraise;
        private boolean isCollection;
        /**
         * Held as given; getLibraryInfo returns the same object reference.
         */
        private Library libraryInfo;

        public int getCountEvaluation() {
            return countEvaluation;
        }

        public void setCountEvaluation(int countEvaluation) {
            this.countEvaluation = countEvaluation;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public boolean isCollection() {
            return isCollection;
        }

        public void setIsCollection(boolean isCollection) {
            this.isCollection = isCollection;
        }

        public Library getLibraryInfo() {
            return libraryInfo;
        }

        public void setLibraryInfo(Library libraryInfo) {
            this.libraryInfo = libraryInfo;
        }

    }
}
