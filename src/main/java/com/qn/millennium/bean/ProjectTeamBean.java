package com.qn.millennium.bean;

public class ProjectTeamBean {
    private Object serverId;
    private Object serverType;

    public Object getServerId() {
        return serverId;
    }

    public Object getServerType() {
        return serverType;
    }

}
