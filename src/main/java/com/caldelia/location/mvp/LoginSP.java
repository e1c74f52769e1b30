/*
 * Persists user profile values and a few device and flag values in the private SharedPreferences
 * file named "login", behind a lazily created process-wide singleton. getInstance builds the
 * singleton on its first call, reading the application context from BaseApplication, so that call
 * must come after the application instance exists. Each setter opens a fresh editor and commits
 * one key synchronously. Each getter reads one key back with a default of "" for strings or 0 for
 * ints, so an unset value and a stored empty or zero value look the same.
 */
package com.caldelia.location.mvp;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldelia.location.base.BaseApplication;

public class LoginSP {
    private SharedPreferences spf = null;
    private SharedPreferences.Editor editor = null;
    //用户id
    private String userId = "userId";
    //用户名称
    private String userName = "userName";
    //用户地区
    private String userRegion = "userRegion";
    //用户地址
    private String userAddress = "userAddress";
    //用户电话
    private String userMobile = "userMobile";
    //用户邮箱
    private String userEmail = "userEmail";
    /**
     * Each of these String fields holds a preference key, not a value; changing a literal leaves
     * existing saved data under the old key, where no getter reads it.
     */
    private String userAreaId = "userAreaId";
    //用户性别
    private String userSex = "userSex";
    private String device_line = "device_line";
    private String device_name = "device_name";
    //城市名称
    private String cityname = "cityname";
    //设备id
    private String device_id = "deviceid";
    private String product_id = "product_id";
    //用户头像
    private String userLitpic = "userLitpic";
    //token
    private String token = "token";
    /**
     * These flags are kept as Strings, not booleans, so their getters return "" until a setter has
     * run.
     */
    private String first = "first";
    private String firsttost = "firsttost";

    private static final String DEFAULT_NAME = "login";

    private static LoginSP sInstance;

    private LoginSP() {
        // BaseApplication.getInstance() must be non-null at this point; MODE_PRIVATE keeps the
        // file readable only by this app.
        spf = BaseApplication.getInstance().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        editor = spf.edit();
    }

    /**
     * Being synchronized means concurrent first calls still build only one instance.
     */
    public synchronized static LoginSP getInstance() {
        if (sInstance == null) {
            sInstance = new LoginSP();
        }
        return sInstance;
    }

    public void setDevice_line(String device_area) {
        // commit() writes to disk on the calling thread before returning, and its boolean result
        // is ignored, so a failed write goes unnoticed. Passing null removes the key, after which
        // the getter returns "".
        spf.edit().putString(device_line, device_area).commit();
    }

    public String getDevice_line() {
        return spf.getString(device_line, "");
    }

    /**
     * userId, userRegion and userSex are stored with putInt; a value of another type saved under
     * the same key makes getInt throw ClassCastException.
     */
    public int getUserId() {
        return spf.getInt(userId, 0);
    }

    public void setUserId(int id) {
        spf.edit().putInt(userId, id).commit();
    }

    public String getProduct_id() {
        return spf.getString(product_id, "");
    }

    public void setProduct_id(String product_id_s) {
        spf.edit().putString(product_id, product_id_s).commit();
    }

    /**
     * Reads the key "deviceid", which differs from the field name device_id.
     */
    public String getDevice_id() {
        return spf.getString(device_id, "");
    }

    public void setDevice_id(String deviceId) {
        spf.edit().putString(device_id, deviceId).commit();
    }

    public String getDevice_name() {
        return spf.getString(device_name, "");
    }

    public void setDevice_name(String device_name_s) {
        spf.edit().putString(device_name, device_name_s).commit();
    }

    public String getUserName() {
        return spf.getString(userName, "");
    }

    public void setUserName(String name) {
        spf.edit().putString(userName, name).commit();
    }

    public int getRegions() {
        return spf.getInt(userRegion, 0);
    }

    public void setRegions(int Region) {
        spf.edit().putInt(userRegion, Region).commit();
    }

    public String getUserAddress() {
        return spf.getString(userAddress, "");
    }

    public void setUserAddress(String address) {
        spf.edit().putString(userAddress, address).commit();
    }

    public String getFirst() {
        return spf.getString(first, "");
    }

    public void setFirst(String read_first) {
        spf.edit().putString(first, read_first).commit();
    }

    public String getFirstTost() {
        return spf.getString(firsttost, "");
    }

    public void setFirstTost(String read_first) {
        spf.edit().putString(firsttost, read_first).commit();
    }

    public String getUserMobile() {
        return spf.getString(userMobile, "");
    }

    public void setUserMobile(String mobile) {
        spf.edit().putString(userMobile, mobile).commit();
    }

    public String getUserEmail() {
        return spf.getString(userEmail, "");
    }

    public void setUserEmail(String email) {
        spf.edit().putString(userEmail, email).commit();
    }

    public String getUserAreaId() {
        return spf.getString(userAreaId, "");
    }

    public void setUserAreaId(String areaId) {
        spf.edit().putString(userAreaId, areaId).commit();
    }

    public String getCityname() {
        return spf.getString(cityname, "");
    }

    public void setCityname(String cityname_s) {
        spf.edit().putString(cityname, cityname_s).commit();
    }

    public String getUserLitpic() {
        return spf.getString(userLitpic, "");
    }

    public void setUserLitpic(String litpic) {
        spf.edit().putString(userLitpic, litpic).commit();
    }

    public String getToken() {
        return spf.getString(token, "");
    }

    public void setToken(String token_s) {
        spf.edit().putString(token, token_s).commit();
    }

    public int getSex() {
        return spf.getInt(userSex, 0);
    }

    public void setSex(int sex) {
        spf.edit().putInt(userSex, sex).commit();
    }
}
