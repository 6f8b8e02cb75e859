/*
 * Holds one seal's id, name, path and an int sealType; the type is a plain number that this class
 * does not check or name.
 */
package com.qn.millennium.bean.signature;

/**
 * One seal.
 */
public class AllSealsReturnBean {

    private long id;
    private String sealName;
    private String sealPath;
    /**
     * Reads 0 until set, so here a default value cannot be told apart from a real type 0.
     */
    private int sealType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getSealPath() {
        return sealPath;
    }

    public void setSealPath(String sealPath) {
        this.sealPath = sealPath;
    }

    public int getSealType() {
        return sealType;
    }

    public void setSealType(int sealType) {
        this.sealType = sealType;
    }

}
