package com.caldelia.entity;

/**
 * 店铺资金：余额、累计收入、今日销量与收入、可用与冻结金额、提现账户、审核状态。
 */
public class ShopMoneyModel {

    private String balance;
    private String allSum;
    private String toDaySales;
    private String toDaySum;
    /**
     * 0 未审核，1 审核通过，2 审核未通过
     */
    private int shopCheckState;
    private String availableAmount;
    private String frozenAmount;
    private String account;
    private String alipayName;
    private String alipayAccount;

    public String getBalance() {
        return balance;
    }

    public String getAllSum() {
        return allSum;
    }

    public String getToDaySales() {
        return toDaySales;
    }

    public String getToDaySum() {
        return toDaySum;
    }

    public int getShopCheckState() {
        return shopCheckState;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public String getAccount() {
        return account;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
