package com.qn.millennium.bean;

public class PacketReturnBean {
    private String groupName;
    private Object id;

    public String getGroupName() {
        return groupName;
    }

    public Object getId() {
        return id;
    }

}
