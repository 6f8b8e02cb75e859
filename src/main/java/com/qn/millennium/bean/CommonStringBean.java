/*
 * Response holder with code, success and message fields, whose data payload is a plain string.
 */
package com.qn.millennium.bean;

public class CommonStringBean {

    public int code;
    public boolean success;
    public String message;
    public String data;

}
