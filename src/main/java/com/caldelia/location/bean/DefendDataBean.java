package com.caldelia.location.bean;

/**
 * 矿区资料（getDefend_data 的 result），内容再包一层 result。
 */
public class DefendDataBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String address;
        private String altitude;
        private String longitude;
        private String latitude;
        /**
         * 图纸图片地址。
         */
        private String img;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getAltitude() {
            return altitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getImg() {
            return img;
        }
    }
}
