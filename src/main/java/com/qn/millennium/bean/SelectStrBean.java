package com.qn.millennium.bean;

import java.util.List;

public class SelectStrBean {
    /**
     * Options for one drop-down list. type picks which list it is.
     */
    public List<String> selectStrLists;//下拉框集合
    public String type;// 1：擅长方向，2：职称，3：专注领域，  4：所属专家库 5：所属智库   6：学历
}
