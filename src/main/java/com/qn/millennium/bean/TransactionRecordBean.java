/*
 * Holds one transaction record: order and trade numbers, an order name and body, money amounts, a
 * time, a project number, a state, the orderer, and a direction flag. Money and time are text,
 * while id, orderState and inexType are numbers. The class only stores values through plain
 * getters and setters.
 */
package com.qn.millennium.bean;

public class TransactionRecordBean {

    /**
     * id : 1
     * orderNo : hoiuyht
     * tradeNo : iouoi
     * orderName : o8juhguy
     * orderBody : jhvgjhgjhgjh
     * orderMoney : yguiguo
     * createtime : 带参数时间
     * surplusMoney : iyyiy
     * projectNum : iuoohiuh
     * orderState : 1
     * ordererType : uguhuy
     * ordererId : iooy
     * inexType : 0 收入 ，- 1 支出
     */

    private long id;
    private String orderNo;
    private String tradeNo;
    private String orderName;
    private String orderBody;
    /**
     * Money is a String, so arithmetic needs parsing first, for example new
     * BigDecimal(orderMoney), which throws NumberFormatException on text that is not a number,
     * such as the sample's placeholder.
     */
    private String orderMoney;
    /**
     * Spelled with a lower-case t, and the accessors getCreatetime and setCreatetime follow that
     * spelling, unlike createTime in the other beans.
     */
    private String createtime;
    /**
     * Also text; nothing here keeps it consistent with orderMoney.
     */
    private String surplusMoney;
    private String projectNum;
    /**
     * The sample value is 1; an int with no range check.
     */
    private int orderState;
    private String ordererType;
    private String ordererId;
    /**
     * The sample note gives 0 for income and -1 for expense; an absent key also reads 0, so a
     * missing value looks the same as income.
     */
    private int inexType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderBody() {
        return orderBody;
    }

    public void setOrderBody(String orderBody) {
        this.orderBody = orderBody;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(String surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrdererType() {
        return ordererType;
    }

    public void setOrdererType(String ordererType) {
        this.ordererType = ordererType;
    }

    public String getOrdererId() {
        return ordererId;
    }

    public void setOrdererId(String ordererId) {
        this.ordererId = ordererId;
    }

    /**
     * Returns the raw code; callers must map 0 and -1 themselves and deal with any other value,
     * since the setter accepts any int.
     */
    public int getInexType() {
        return inexType;
    }

    public void setInexType(int inexType) {
        this.inexType = inexType;
    }
}
