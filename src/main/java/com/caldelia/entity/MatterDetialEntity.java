package com.caldelia.entity;

import java.io.Serializable;

/**
 * Detail of one matter / dict / text / classic item. Serializable because fragments receive it
 * through their arguments. create_time is in seconds.
 */
public class MatterDetialEntity implements Serializable {

    private int id;
    private String title;
    private String desc;
    private String content;
    private long create_time;
    private int browse;
    private int is_fond;
    private PartListBean.CoversBean covers;
    private PartListBean.TypesBean types;
    private PartListBean.CoversBean use_audio;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getBrowse() {
        return browse;
    }

    /**
     * 1 when the current user has collected the item.
     */
    public int getIs_fond() {
        return is_fond;
    }

    public PartListBean.CoversBean getCovers() {
        return covers;
    }

    public PartListBean.TypesBean getTypes() {
        return types;
    }

    public PartListBean.CoversBean getUse_audio() {
        return use_audio;
    }
}
