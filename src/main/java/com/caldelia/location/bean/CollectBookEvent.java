package com.caldelia.location.bean;

/**
 * Select-all state for the collected books list: 1 select all, 0 leave selection mode.
 */
public class CollectBookEvent {

    private int type;

    public CollectBookEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
