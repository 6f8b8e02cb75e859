package com.qn.millennium.bean;

import java.util.List;

public class GetCategoryBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
