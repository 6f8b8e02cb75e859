/*
 * Holds a seal list answer: an int code and a message beside a list of DataDTO rows. Each row
 * extends CommonMultiBean and adds an id, a default flag, an image path, a type and a shape type.
 * The code and message are filled through setters just like the data, and no check links a code
 * value to whether data is present.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * All my seals.
 */
public class SelectAllSealBean {

    private int code;
    private String message;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO extends CommonMultiBean {

        /**
         * sealDefault is an int rather than a boolean, and its values are not interpreted here.
         */
        private long id;
        private int sealDefault;
        private String sealPath;
        public int type;
        /** 1 seal (square), 2-5 the signature shapes whose aspect ratio is kept */
        private int shapeType;

        /**
         * Returns 0 when never set, which is none of the documented values 1 to 5.
         */
        public int getShapeType() {
            return shapeType;
        }

        public void setShapeType(int shapeType) {
            this.shapeType = shapeType;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getSealDefault() {
            return sealDefault;
        }

        public void setSealDefault(int sealDefault) {
            this.sealDefault = sealDefault;
        }

        public String getSealPath() {
            return sealPath;
        }

        public void setSealPath(String sealPath) {
            this.sealPath = sealPath;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
