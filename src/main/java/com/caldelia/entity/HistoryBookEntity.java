/*
 * Splits history entries into before, a whole HistoryBookDetailEntity object, and today, a bare
 * list of its nested DataBean items, so the two parts are read through different shapes.
 */
package com.caldelia.entity;

import java.util.List;

public class HistoryBookEntity {

    private HistoryBookDetailEntity before;
    private List<HistoryBookDetailEntity.DataBean> today;

    public List<HistoryBookDetailEntity.DataBean> getToday() {
        return today;
    }

    public void setToday(List<HistoryBookDetailEntity.DataBean> today) {
        this.today = today;
    }

    public HistoryBookDetailEntity getBefore() {
        return before;
    }

    public void setBefore(HistoryBookDetailEntity before) {
        this.before = before;
    }



}
