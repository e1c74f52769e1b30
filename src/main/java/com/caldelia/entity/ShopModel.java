package com.caldelia.entity;

/**
 * 店铺资料，以 JSON 提交（part "shop"）。
 */
public class ShopModel {

    private String userId;
    private String shopid;
    private String note;
    private String province;
    private String city;
    private String cityId;
    private String area;
    private String addr;
    private Double lat;
    private Double lng;
    private String businessHours;
    private String phone;
    private int serviceitem;
    private String describeinfo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceitem(int serviceitem) {
        this.serviceitem = serviceitem;
    }

    public void setDescribeinfo(String describeinfo) {
        this.describeinfo = describeinfo;
    }
}
