package com.qn.millennium.bean;

public class ProjectTeamBean {
    private long serverId;
    private int serverType;

    public long getServerId() {
        return serverId;
    }

    public int getServerType() {
        return serverType;
    }

}
