package com.caldelia.location.bean;

/**
 * Select-all state for the collected questions list: 1 select all, 0 leave selection mode.
 */
public class CollectQuestionEvent {

    private int type;

    public CollectQuestionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
