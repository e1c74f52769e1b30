/*
 * Plain holder for one service item's fields, with no logic; each getter returns what its setter
 * stored, and any field never set stays null.
 */
package com.caldelia.entity;

public class ProjectModel {

    /**
     * serviceItemId and storeId are Strings here but Integers in FuwuModel.RecordsBean, so values
     * moved between the two must be converted, for example "12" to 12 with Integer.valueOf.
     */
    private String serviceItemId;
    /**
     * Prices stay Strings as given, so "10" and "10.00" are different values until parsed.
     */
    private String marketPrice;
    private String actualPrice;
    /**
     * Counts and ids from here on are boxed Integers: null means unset, and unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer limitedPurchaseQuantity;
    private String serviceItemName;
    private Integer universalTicket;
    private Integer serviceTypeId;
    private String storeId;
    private Integer nonUniversalTicket;

    public String getServiceItemId() {
        return serviceItemId;
    }

    public void setServiceItemId(String serviceItemId) {
        this.serviceItemId = serviceItemId;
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

    public Integer getLimitedPurchaseQuantity() {
        return limitedPurchaseQuantity;
    }

    public void setLimitedPurchaseQuantity(Integer limitedPurchaseQuantity) {
        this.limitedPurchaseQuantity = limitedPurchaseQuantity;
    }

    public String getServiceItemName() {
        return serviceItemName;
    }

    public void setServiceItemName(String serviceItemName) {
        this.serviceItemName = serviceItemName;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Integer getNonUniversalTicket() {
        return nonUniversalTicket;
    }

    public void setNonUniversalTicket(Integer nonUniversalTicket) {
        this.nonUniversalTicket = nonUniversalTicket;
    }
}
