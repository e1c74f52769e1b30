package com.caldelia.entity;

import java.util.List;

/**
 * 优惠券分页列表。
 */
public class TicketModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int ticketId;
        private String name;
        private String money;
        private String intro;
        private String days;
        private String rule;
        /**
         * 1、2、3 三种券类型
         */
        private int type;

        public int getTicketId() {
            return ticketId;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getIntro() {
            return intro;
        }

        public String getDays() {
            return days;
        }

        public String getRule() {
            return rule;
        }

        public int getType() {
            return type;
        }
    }
}
