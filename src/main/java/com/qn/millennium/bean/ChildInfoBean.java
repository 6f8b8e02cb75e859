/*
 * Holds one info row: an int infoHead, a number, name, text and time as strings, and a msg-free
 * flag. The constructor sets all six fields at once, and the setters change them later.
 */
package com.qn.millennium.bean;

public class ChildInfoBean {
    private int infoHead;
    private String infoNumber;
    private String infoName;
    private String information;
    private String infoTime;
    private boolean isMsgFree;

    /**
     * Arguments are stored in the same order as the fields and none is checked, so a null string
     * is kept as given. There is no no-argument constructor, so every instance must supply all six
     * values.
     */
    public ChildInfoBean(int infoHead, String infoNumber, String infoName, String information, String infoTime, boolean isMsgFree) {
        this.infoHead = infoHead;
        this.infoNumber = infoNumber;
        this.infoName = infoName;
        this.information = information;
        this.infoTime = infoTime;
        this.isMsgFree = isMsgFree;
    }

    public int getInfoHead() {
        return infoHead;
    }

    public void setInfoHead(int infoHead) {
        this.infoHead = infoHead;
    }

    public String getInfoNumber() {
        return infoNumber;
    }

    public void setInfoNumber(String infoNumber) {
        this.infoNumber = infoNumber;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    /**
     * infoTime is kept as a plain string; nothing here parses it or checks its format.
     */
    public String getInfoTime() {
        return infoTime;
    }

    public void setInfoTime(String infoTime) {
        this.infoTime = infoTime;
    }

    /**
     * Boolean getter named for the field; the matching setter drops the is prefix, and both work
     * on the isMsgFree field.
     */
    public boolean isMsgFree() {
        return isMsgFree;
    }

    public void setMsgFree(boolean msgFree) {
        isMsgFree = msgFree;
    }
}
