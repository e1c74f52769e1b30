package com.caldelia.entity;

import java.util.List;

/**
 * 提现记录分页列表。
 */
public class TiXianModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String orderNumber;
        private String money;
        /**
         * 0 银行卡，1 微信，2 支付宝
         */
        private int withdrawMethod;
        private String collectionAccount;
        /**
         * 处理时间（毫秒）
         */
        private long processingTime;
        /**
         * 0 处理中，1 已到账，2 失败
         */
        private int processingStatus;
        private String processingResult;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getMoney() {
            return money;
        }

        public int getWithdrawMethod() {
            return withdrawMethod;
        }

        public String getCollectionAccount() {
            return collectionAccount;
        }

        public long getProcessingTime() {
            return processingTime;
        }

        public int getProcessingStatus() {
            return processingStatus;
        }

        public String getProcessingResult() {
            return processingResult;
        }
    }
}
