/*
 * Holds a server id and a server type as a plain mutable pair, written and read only through its
 * setters and getters.
 */
package com.qn.millennium.bean;

public class AddTeamBean {
    private long serverId;
    private int serverType;

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    /**
     * serverId is a long and defaults to 0 until setServerId is called, just as serverType
     * defaults to 0.
     */
    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }
}
