/*
 * Exposes pic and userName through getters only; this class never assigns them.
 */
package com.qn.millennium.bean;

public class JoinBean {
    private String pic;
    private String userName;

    public String getPic() {
        return pic;
    }

    public String getUserName() {
        return userName;
    }

}
