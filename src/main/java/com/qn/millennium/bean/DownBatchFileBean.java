/*
 * Groups a batch of file downloads: an int type starting at 1 and an eagerly created, empty list.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

public class DownBatchFileBean {

    public  int type = 1;


    //  当前批量下载列表
    public List<DownFileInfoBean> downFileInfoBeanList = new ArrayList<>();
}
