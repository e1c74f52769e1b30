package com.caldelia.entity;

/**
 * 注册结果：登录凭证、用户 id 与店铺 id。
 */
public class LoginModel {

    private String token;
    private int userId;
    private int storeId;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public int getStoreId() {
        return storeId;
    }
}
