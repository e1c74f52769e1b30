// Stand-in for the NIM messaging SDK internals (not served): the user profile implementation. Record tags as UserInfoHelper.updateUserInfo names them:
// 1 account, 3 name, 4 avatar, 5 signature, 6 gender, 7 email, 8 birthday, 9 mobile, 10
// extension, 13 update time.
package com.netease.nimlib.s;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import unnamed.IntStringMap;

public class b implements UserInfo {
    private String account;
    private String name;
    private String avatar;
    private String signature;
    private int gender;
    private String email;
    private String birthday;
    private String mobile;
    private String extension;
    private long updateTime;

    public static b a(IntStringMap record) {
        b user = new b();
        user.account = record.getString(1);
        user.name = record.getString(3);
        user.avatar = record.getString(4);
        user.signature = record.getString(5);
        user.gender = record.getInt(6);
        user.email = record.getString(7);
        user.birthday = record.getString(8);
        user.mobile = record.getString(9);
        user.extension = record.getString(10);
        user.updateTime = record.getLong(13);
        return user;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    public void b(String name) {
        this.name = name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void c(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void d(String signature) {
        this.signature = signature;
    }

    public int a() {
        return gender;
    }

    public void a(int gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void e(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void f(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void g(String mobile) {
        this.mobile = mobile;
    }

    public String getExtension() {
        return extension;
    }

    public void h(String extension) {
        this.extension = extension;
    }

    public long b() {
        return updateTime;
    }

    public void a(long updateTime) {
        this.updateTime = updateTime;
    }
}
