/*
 * Public-field classification item with view flags, extending CommonMultiBean; every boolean
 * starts false.
 */
package com.qn.millennium.bean;

public class FieldBean extends CommonMultiBean {

    //0已选 1未选
    public int id;
    public String classifyName;
    //跳转时的关键动画节点
    public boolean isAnim;
    public boolean isChecked;
    //点击时的编辑和不可编辑
    public boolean isEdit;
}
