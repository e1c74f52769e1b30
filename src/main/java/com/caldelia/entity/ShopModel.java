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
    // 读回时服务器附带：店铺图片、营业执照地址与主营业务名称
    private String storePic;
    private String businessLicense;
    private String serviceItemName;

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

    public String getNote() {
        return note;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getPhone() {
        return phone;
    }

    public int getServiceitem() {
        return serviceitem;
    }

    public String getDescribeinfo() {
        return describeinfo;
    }

    public String getStorePic() {
        return storePic;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getServiceItemName() {
        return serviceItemName;
    }
}
