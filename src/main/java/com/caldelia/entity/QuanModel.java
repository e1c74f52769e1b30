package com.caldelia.entity;

/**
 * 优惠券：新增时提交，详情时返回。
 */
public class QuanModel {

    private String img;
    private String name;
    private String money;
    private String quantity;
    private String days;
    private String intro;
    private String rule;
    private String remark;
    private String storeId;
    /**
     * 1 启用，0 停用
     */
    private int enable;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getEnable() {
        return enable;
    }
}
