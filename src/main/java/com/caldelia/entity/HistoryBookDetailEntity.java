package com.caldelia.entity;

import java.util.List;

/**
 * A page of history records; each record carries the played item as rinfo.
 */
public class HistoryBookDetailEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private HistoryBook rinfo;

        public HistoryBook getRinfo() {
            return rinfo;
        }
    }
}
