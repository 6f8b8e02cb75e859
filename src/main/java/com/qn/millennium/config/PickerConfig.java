package com.qn.millennium.config;

/**
 * 图片/视频选择页的设置
 */
public class PickerConfig {
    /** 选择网格的列数 */
    public static final int GridSpanCount = 4;
}
