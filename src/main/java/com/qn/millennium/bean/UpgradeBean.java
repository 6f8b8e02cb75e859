/*
 * Holds a message, an int result and an UpgradeReturnBean payload, plus three free-text strings
 * named repair, upgrade and optimization. All six fields are plain get/set pairs with no checks or
 * defaults.
 */
package com.qn.millennium.bean;

public class UpgradeBean {

    private String msg;
    /**
     * Primitive int, so it reads 0 until setResult is called; the code gives no meaning to
     * particular values.
     */
    private int result;
    /**
     * Null until setData is called; callers must check before reading fields of the payload.
     */
    private UpgradeReturnBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public UpgradeReturnBean getData() {
        return data;
    }

    public void setData(UpgradeReturnBean data) {
        this.data = data;
    }

    /**
     * Declared after the accessors above but works like any other field of the class.
     */
    private String repair;
    private String upgrade;
    private String optimization;

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }

    public String getOptimization() {
        return optimization;
    }

    public void setOptimization(String optimization) {
        this.optimization = optimization;
    }

}
