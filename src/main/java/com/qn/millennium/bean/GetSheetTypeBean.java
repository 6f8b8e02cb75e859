package com.qn.millennium.bean;

import java.util.List;

public class GetSheetTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
