package com.caldelia.location.bean;

/**
 * 首页公告（get_toast 的 result）：show 为 1 时显示 title。
 */
public class ToastBean {

    private int show;
    private String title;

    public int getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }
}
