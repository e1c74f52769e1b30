/*
 * Holds one page of service items: the page counters current, total, pages and size, plus the
 * records on that page. Every field is a boxed type, so a value never set stays null rather than
 * 0, and unboxing it into an int throws NullPointerException. No method derives or checks
 * anything, and the counters are not tied to the size of records.
 */
package com.caldelia.entity;

import java.util.List;

public class FuwuModel {

    private Integer current;
    private Integer total;
    private Integer pages;
    private Integer size;
    /**
     * May be null when no records were set, so a missing list and an empty page are separate cases
     * for callers.
     */
    private List<RecordsBean> records;

    /**
     * Compare these counters with equals or intValue: == on two Integer objects outside -128..127
     * compares identity, so two separate 200s can be unequal while two autoboxed 100s are equal.
     */
    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One service item on the page. It has the same fields as ProjectModel plus image, deleted,
     * createTime and state, but serviceItemId and storeId are Integer here and String there, so
     * copying between the two needs a conversion.
     */
    public static class RecordsBean {

        private Integer serviceItemId;
        private String image;
        private Integer limitedPurchaseQuantity;
        /**
         * Prices are Strings kept as given, so any arithmetic or comparison needs parsing, and
         * "9.90" and "9.9" differ as text.
         */
        private String marketPrice;
        private String actualPrice;
        private Integer storeId;
        private Integer deleted;
        private String serviceItemName;
        /**
         * A Long, so values beyond the int range fit; it is null if never set.
         */
        private Long createTime;
        private Integer universalTicket;
        private Integer serviceTypeId;
        private Integer state;
        private Integer nonUniversalTicket;

        public Integer getServiceItemId() {
            return serviceItemId;
        }

        public void setServiceItemId(Integer serviceItemId) {
            this.serviceItemId = serviceItemId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Integer getLimitedPurchaseQuantity() {
            return limitedPurchaseQuantity;
        }

        public void setLimitedPurchaseQuantity(Integer limitedPurchaseQuantity) {
            this.limitedPurchaseQuantity = limitedPurchaseQuantity;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public Integer getStoreId() {
            return storeId;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public Integer getDeleted() {
            return deleted;
        }

        public void setDeleted(Integer deleted) {
            this.deleted = deleted;
        }

        public String getServiceItemName() {
            return serviceItemName;
        }

        public void setServiceItemName(String serviceItemName) {
            this.serviceItemName = serviceItemName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Integer getUniversalTicket() {
            return universalTicket;
        }

        public void setUniversalTicket(Integer universalTicket) {
            this.universalTicket = universalTicket;
        }

        public Integer getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(Integer serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public Integer getNonUniversalTicket() {
            return nonUniversalTicket;
        }

        public void setNonUniversalTicket(Integer nonUniversalTicket) {
            this.nonUniversalTicket = nonUniversalTicket;
        }
    }
}
