/*
 * Keeps the signed-in user's profile, token and device values in one SharedPreferences file named
 * "sp_user", through the SPUtils wrapper. The class has no fields of its own data: each getter
 * reads from that file and each setter writes to it. A caller takes the single instance from
 * getInstance, fills the profile in one step with saveUserInfo, stores the token with setToken,
 * and wipes everything with clearUserInfo. The private setters can only be reached through
 * saveUserInfo.
 */
package com.caldelia.data;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldelia.location.bean.UserBean;

/**
 * 用于存储用户基础信息-设备ID、手机号、昵称
 */
public class UserInfoStore {
    /**
     * Every key below lives in this one preference file, which is why clearUserInfo removes all of
     * them together.
     */
    private static final String SP_NAME = "sp_user";

    private static final String ID = "id";
    /**
     * Kept apart from ID: getUser_id reads a String here, getId reads the int saved by saveUserInfo.
     */
    private static final String User_id = "user_id";
    private static final String Defend_ID = "defend_id";//移动设备ID
    private static final String UserType = "usertype";//用户类型

    private static final String MOBILE = "mobile";
    private static final String ACCOUNT = "account";
    private static final String NICK_NAME = "nickname";

    private static final String BIRTHDAY = "birthday";
    private static final String SEX = "sex";
    private static final String STATUS = "status";


    private static final String TOKEN = "token";

    /**
     * Written only by setToken, as the current time in milliseconds, so the token's age is the
     * current time minus this value.
     */
    private static final String TOKEN_TIME = "token_time";

    private static UserInfoStore mInstance;

    private UserInfoStore() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops a thread that
     * waited on the lock from building another instance after one was already made.
     */
    public static UserInfoStore getInstance() {
        if (mInstance == null) {
            synchronized (UserInfoStore.class) {
                if (mInstance == null) {
                    mInstance = new UserInfoStore();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserBean userBean) {
        // Writes seven separate keys and leaves token, defend_id, usertype and user_id as they
        // were; a null userBean throws on the first call, before anything is written.
        setId(userBean.getId());
        setMobile(userBean.getMobile());
        setAccount(userBean.getAccount());
        setNickname(userBean.getNickname());
        setBirthday(userBean.getBirthday());
        setSex(userBean.getSex());
        setStatus(userBean.getStatus());
    }

    /**
     * Set only through setDefend_ID, never by saveUserInfo, and removed by clearUserInfo along
     * with the rest.
     */
    public String getDefend_ID() {
        return SPUtils.getInstance(SP_NAME).getString(Defend_ID);
    }

    public void setDefend_ID(String defend_ID) {
        SPUtils.getInstance(SP_NAME).put(Defend_ID, defend_ID);
    }
    public String getUserType() {
        return SPUtils.getInstance(SP_NAME).getString(UserType);
    }

    public void setUserType(String type) {
        SPUtils.getInstance(SP_NAME).put(UserType, type);
    }

    /**
     * 清除本地用户信息
     */
    public void clearUserInfo() {
        // Empties the whole sp_user file, so token, token time, device ID, user type and user_id
        // are removed too, not just the profile fields.
        SPUtils.getInstance(SP_NAME).clear();
    }

    /**
     * 获取用户ID
     */
    public int getId() {
        // Returns 0 when no ID has been saved, so a stored ID of 0 cannot be told apart from none.
        return SPUtils.getInstance(SP_NAME).getInt(ID, 0);
    }

    /**
     * 设置账号信息
     */
    private void setId(int id) {
        SPUtils.getInstance(SP_NAME).put(ID, id);
    }

    /**
     * 获取手机号
     */
    public String getMobile() {
        return SPUtils.getInstance(SP_NAME).getString(MOBILE);
    }

    /**
     * 设置账号信息
     */
    private void setMobile(String mobile) {
        SPUtils.getInstance(SP_NAME).put(MOBILE, mobile);
    }

    /**
     * 获取账号
     */
    public String getAccount() {
        return SPUtils.getInstance(SP_NAME).getString(ACCOUNT);
    }

    /**
     * 设置账号信息
     */
    private void setAccount(String account) {
        SPUtils.getInstance(SP_NAME).put(ACCOUNT, account);
    }

    /**
     * 获取昵称
     */
    public String getNickname() {
        return SPUtils.getInstance(SP_NAME).getString(NICK_NAME);
    }

    /**
     * 设置昵称信息
     */
    public void setNickname(String nickname) {
        // Public, unlike the other profile setters, so the nickname can be changed without a full
        // saveUserInfo.
        SPUtils.getInstance(SP_NAME).put(NICK_NAME, nickname);
    }

    /**
     * 获取用户ID
     */
    public String getUser_id() {
        return SPUtils.getInstance(SP_NAME).getString(User_id);
    }

    /**
     * 设置用户ID
     */
    public void setUser_id(String user_id) {
        SPUtils.getInstance(SP_NAME).put(User_id, user_id);
    }

    /**
     * 获取生日
     */
    public String getBirthday() {
        return SPUtils.getInstance(SP_NAME).getString(BIRTHDAY);
    }

    /**
     * 设置账号信息
     */
    private void setBirthday(String birthday) {
        SPUtils.getInstance(SP_NAME).put(BIRTHDAY, birthday);
    }

    /**
     * 获取性别
     */
    public int getSex() {
        // Defaults to 0 like getId and getStatus, so 0 also stands for "never saved".
        return SPUtils.getInstance(SP_NAME).getInt(SEX, 0);
    }

    /**
     * 设置账号信息
     */
    private void setSex(int sex) {
        SPUtils.getInstance(SP_NAME).put(SEX, sex);
    }

    /**
     * 获取状态
     */
    public int getStatus() {
        return SPUtils.getInstance(SP_NAME).getInt(STATUS, 0);
    }

    /**
     * 设置账号信息
     */
    private void setStatus(int status) {
        SPUtils.getInstance(SP_NAME).put(STATUS, status);
    }

    public void setToken(String token) {
        // Token and time are two separate writes, and the time is refreshed on every call, even
        // when the same token is stored again.
        SPUtils.getInstance(SP_NAME).put(TOKEN, token);
        SPUtils.getInstance(SP_NAME).put(TOKEN_TIME, TimeUtils.getNowMills());
    }

    public String getToken() {
        return SPUtils.getInstance(SP_NAME).getString(TOKEN);
    }

    public long getTokenTime() {
        // No default is passed, so before setToken has ever run this returns SPUtils' built-in
        // default; check getToken before relying on it.
        return SPUtils.getInstance(SP_NAME).getLong(TOKEN_TIME);
    }
}
