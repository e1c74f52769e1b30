package com.caldelia.entity;

/**
 * Section header of the find feed.
 */
public class SecBean {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
