/*
 * Holds a long serverId and an int serverType, both 0 until set. The setters store them and the
 * getters return them unchanged.
 */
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

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
