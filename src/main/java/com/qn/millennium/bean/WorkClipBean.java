/*
 * Adds public mutable fields to CommonMultiBean, including a raw Class reference.
 */
package com.qn.millennium.bean;

public class WorkClipBean extends CommonMultiBean {

    public String name;
    public int id;
    public String modularName;
    public Class clazz;
    public int resId;
}
