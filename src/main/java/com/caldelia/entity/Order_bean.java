package com.caldelia.entity;

import java.util.List;

/**
 * 订单分页列表。
 */
public class Order_bean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * 下单时间（毫秒）
         */
        private long createTime;
        private String serviceItemName;
        private String orderNo;
        private String orderPrice;
        private String preferentialPrice;
        /**
         * 0 未支付，1 已支付，2 已核销
         */
        private int state;

        public long getCreateTime() {
            return createTime;
        }

        public String getServiceItemName() {
            return serviceItemName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getPreferentialPrice() {
            return preferentialPrice;
        }

        public int getState() {
            return state;
        }
    }
}
