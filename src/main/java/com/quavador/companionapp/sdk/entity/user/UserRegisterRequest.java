package com.quavador.companionapp.sdk.entity.user;

/**
 * Body of registering an app user: nickname and, when given, phone, sex and head image URL.
 */
public class UserRegisterRequest {
    private String nickname;
    private String phone;
    private String sex;
    private String head;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
