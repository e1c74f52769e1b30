package com.caldelia.entity;

import java.util.List;

/**
 * 今日收入分页列表。
 */
public class TodayModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String orderNo;
        private String transactionAmount;
        private String serviceItemName;
        /**
         * 交易时间（毫秒）
         */
        private long transactionHour;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getServiceItemName() {
            return serviceItemName;
        }

        public long getTransactionHour() {
            return transactionHour;
        }
    }
}
