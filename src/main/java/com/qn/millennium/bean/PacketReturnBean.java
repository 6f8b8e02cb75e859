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

}
