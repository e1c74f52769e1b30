package com.caldelia.entity;

/**
 * 提问列表；问答详情页只声明了 DataBean 列表，没有读取其中的字段。
 */
public class Ask_ListBean {

    public static class DataBean {
    }
}
