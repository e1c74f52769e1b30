package com.caldelia.location.bean;

import java.util.List;

/**
 * 单个传感器的历史数据（分页），每行一条采集记录。
 */
public class HistroyDataBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * updateDate 为秒级时间戳的字符串，HistoryAdapter 用 Integer.valueOf 解析。
         */
        private String updateDate;
        private String data;
        private int showState;
        private String state;
        private String sensorType;

        public String getUpdateDate() {
            return updateDate;
        }

        public String getData() {
            return data;
        }

        public int getShowState() {
            return showState;
        }

        public String getState() {
            return state;
        }

        public String getSensorType() {
            return sensorType;
        }
    }
}
