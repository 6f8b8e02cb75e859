/*
 * Extends DemandInfoBean and also holds a separate DemandInfoBean in demandInfo, so demand data
 * can sit on this object or in the nested one.
 */
package com.qn.millennium.bean;

public class SubjectReturnBean extends DemandInfoBean {

    /**
     * demandInfo : {}
     * account : c
     * states : a
     */

    private DemandInfoBean demandInfo;
    /**
     * account and states are plain text with no checks.
     */
    private String account;
    private String states;

    public DemandInfoBean getDemandInfo() {
        return demandInfo;
    }

    public void setDemandInfo(DemandInfoBean demandInfo) {
        this.demandInfo = demandInfo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

}
