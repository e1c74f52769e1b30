package com.caldelia.location.bean;

/**
 * Texts and QR code image for the share card of one check-in.
 */
public class PunchCardShareData {
    private String startTimeHour;
    private String endTimeHour;
    private String durationHour;
    private String currentMonth;
    private String currentDay;
    private DownQrcodeBean downQrcode;
    private ShareTextBean shareText;

    public String getStartTimeHour() {
        return startTimeHour;
    }

    public String getEndTimeHour() {
        return endTimeHour;
    }

    public String getDurationHour() {
        return durationHour;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public DownQrcodeBean getDownQrcode() {
        return downQrcode;
    }

    public ShareTextBean getShareText() {
        return shareText;
    }

    public static class DownQrcodeBean {
        private ImageBean image;

        public ImageBean getImage() {
            return image;
        }
    }

    public static class ImageBean {
        private String full;

        public String getFull() {
            return full;
        }
    }

    public static class ShareTextBean {
        private String one;
        private String two;
        private String three;

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public String getThree() {
            return three;
        }
    }
}
