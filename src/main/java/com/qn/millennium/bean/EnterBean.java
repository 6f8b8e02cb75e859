/*
 * Holds an enterprise-level result made of a status string, an int result, a praise rate, a name,
 * a picture reference, an account and a list of EnterInfoBean entries. Every member is a plain
 * getter or setter with no checks and no derived values, so callers may set and read the fields in
 * any order.
 */
package com.qn.millennium.bean;

import java.util.List;

public class EnterBean {

    private String identificationtusStatus;
    private int result;

    public String getIdentificationtusStatus() {
        return identificationtusStatus;
    }

    public void setIdentificationtusStatus(String identificationtusStatus) {
        this.identificationtusStatus = identificationtusStatus;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(int praiseRate) {
        this.praiseRate = praiseRate;
    }

    /**
     * This field is declared after its accessors but is an ordinary field. Being an int, it reads
     * 0 until it is set.
     */
    private int praiseRate;

    private List<EnterInfoBean> data;
    private String entName;
    /**
     * Starts as an empty string rather than null, so a bean that never receives a picture still
     * returns a non-null value from getTopPic until setTopPic(null) is called.
     */
    private String topPic = "";
    private String account;

    public List<EnterInfoBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getData.
     */
    public void setData(List<EnterInfoBean> data) {
        this.data = data;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
