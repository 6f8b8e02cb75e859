/*
 * Pairs a position type with a checked flag; isCheck starts as false and type starts as 0.
 */
package com.qn.millennium.bean;

public class CommonMultiBean {

    //左和右 0代表左上，1代表右下
    public int type;
    public boolean isCheck;
}
