package com.caldelia.location.bean;

/**
 * line_chart.json 里三组指数列表的元素；页面只保留这些列表，不读取其中的字段。
 */
public class CompositeIndexBean {
}
