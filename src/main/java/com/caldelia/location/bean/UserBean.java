package com.caldelia.location.bean;

/**
 * 登录结果：用户资料，以及登录后要保存的 token、店铺 id（defend id）与用户类型。
 */
public class UserBean {

    private int id;
    private String mobile;
    private String account;
    private String nickname;
    private String birthday;
    private int sex;
    private int status;
    private String token;
    private String storeId;
    /**
     * 用户类型："1"、"2"、"3"
     */
    private String userType;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserType() {
        return userType;
    }
}
