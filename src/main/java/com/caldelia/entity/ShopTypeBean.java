package com.caldelia.entity;

/**
 * 店铺主营类型。
 */
public class ShopTypeBean {

    private String serviceItemName;
    private int serviceItemNumber;

    public String getServiceItemName() {
        return serviceItemName;
    }

    public int getServiceItemNumber() {
        return serviceItemNumber;
    }
}
