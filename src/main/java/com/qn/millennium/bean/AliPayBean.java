/*
 * Response holder with public fields for a success flag, two integer codes, two message strings
 * and a string payload.
 */
package com.qn.millennium.bean;

public class AliPayBean {
    public boolean success;
    public int    code;
    public int    result;
    public String message;
    public String msg;

    public String data;

}
