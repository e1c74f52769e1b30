package com.caldelia.location.bean;

import java.util.List;

/**
 * 监测位置分页列表（OreSite_list / search_OreSite_list 的 result）。
 */
public class OreSiteListBean {

    /**
     * rows 为空（null）时页面显示无数据。
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * oreSiteId 按字符串下发，页面用 putExtra("oreid") 传给 AskListActivity 后用 getStringExtra 读取。
         */
        private String oreSiteId;
        private String name;
        private String num;
        private String site;

        public String getOreSiteId() {
            return oreSiteId;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getSite() {
            return site;
        }
    }
}
