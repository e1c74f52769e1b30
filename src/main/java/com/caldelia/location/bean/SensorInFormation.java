package com.caldelia.location.bean;

import java.util.List;

/**
 * 传感器汇总（device_list 的 result）。数据本身又包在一层 result 里：总数、位置数、按类型分组和天气。
 */
public class SensorInFormation {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String sensorCount;
        private String siteCount;
        private List<Row> rows;
        private TbWeather tbWeather;

        public String getSensorCount() {
            return sensorCount;
        }

        public String getSiteCount() {
            return siteCount;
        }

        public List<Row> getRows() {
            return rows;
        }

        public TbWeather getTbWeather() {
            return tbWeather;
        }
    }

    /**
     * 一种传感器类型及其数量；sensorType 按字符串传给 SenSorListActivity。
     */
    public static class Row {
        private String name;
        private String count;
        private String sensorType;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getSensorType() {
            return sensorType;
        }
    }

    public static class TbWeather {
        private String text;
        private String temp;
        private String rh;

        public String getText() {
            return text;
        }

        public String getTemp() {
            return temp;
        }

        public String getRh() {
            return rh;
        }
    }
}
