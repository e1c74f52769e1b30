package com.caldelia.entity;

/**
 * An item in the play / question history (id is the item's own id).
 */
public class HistoryBook {

    private int id;
    private String title;
    private PartListBean.TypesBean types;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public PartListBean.TypesBean getTypes() {
        return types;
    }
}
