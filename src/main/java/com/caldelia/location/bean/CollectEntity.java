package com.caldelia.location.bean;

import java.util.List;

/**
 * One page of collect records.
 */
public class CollectEntity {

    private int current_page;
    private int last_page;
    private List<CollectBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<CollectBean> getData() {
        return data;
    }
}
