/*
 * Holds one entry of the contacts reply: a group name and its long id, which reads 0 until setId
 * is called.
 */
package com.qn.millennium.bean;

public class PacketReturnBean {
    private String groupName;
    private long id;

    public String getGroupName() {
        return groupName;
    }

    public long getId() {
        return id;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(long id) {
        this.id = id;
    }
}
