package com.caldelia.location.bean;

import java.util.List;

/**
 * One page of check-in records.
 */
public class PunchCardEntity {
    private int current_page;
    private int last_page;
    private List<PunchCard> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<PunchCard> getData() {
        return data;
    }
}
