/*
 * Holds process-wide app state in static fields: the signed-in user, the current device and its
 * id, the device list, the theme color, and assorted UI and category values. Most members are
 * plain static getters and setters with no checks. Choosing a device goes through
 * setCurrentDeviceId, which subscribes over MQTT and requests device state, and
 * setCurrentDeviceBean, which pushes the device type's app id and secret into ApiClient and picks
 * the theme color. clearAllDeviceInfo resets the device part and restores the default secret.
 */
package com.quavador.companionapp.sdk.global;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.quavador.companion.sdk.R;
import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.entity.device.BluetoothState;
import com.quavador.companionapp.sdk.entity.device.DeviceInfo;
import com.quavador.companionapp.sdk.entity.device.PersonalityBean;
import com.quavador.companionapp.sdk.entity.device.StandardDeviceTypeBean;
import com.quavador.companionapp.sdk.entity.user.UpgradeDataBean;
import com.quavador.companionapp.sdk.entity.user.UserInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.mqtt.MqttManager;
import com.quavador.dca.bean.DeviceBean;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductConfigs;
import unnamed.LogUtil;
import unnamed.AppConstants;
import unnamed.ApiClient;

public class GlobalInfo {
    private static final String TAG = "GlobalInfo";
    private static UserInfo mCurrenUserInfo;
    private static String mUserId;
    private static DeviceInfo mDeviceInfo;
    private static UpgradeDataBean upgradeDataBean;
    private static BluetoothDevice networkConfigInfo;
    public static String batchListType;
    public static String repeatName;
    public static String repeatEnd;
    /**
     * Assigned only through setDevList, which appends a placeholder entry, or by direct writes to
     * this public field.
     */
    public static List<DeviceBean> mDevList; //设备集合
    public static int networkingMode = 1;
    public static StandardDeviceTypeBean selectDevic;

    public static UserInfo getCurrentUserInfo() {
        return mCurrenUserInfo;
    }

    public static void setCurrentUserInfo(UserInfo currentUserInfo) {
        mCurrenUserInfo = currentUserInfo;
    }

    public static BluetoothDevice getNetworkConfigInfo() {
        return networkConfigInfo;
    }

    public static void setNetworkConfigInfo(BluetoothDevice networkConfigInfo) {
        GlobalInfo.networkConfigInfo = networkConfigInfo;
    }

    public static String getBatchListType() {
        return batchListType;
    }

    public static void setBatchListType(String batchListType) {
        GlobalInfo.batchListType = batchListType;
    }

    public static String getRepeatName() {
        return repeatName;
    }

    public static void setRepeatName(String repeatName) {
        GlobalInfo.repeatName = repeatName;
    }

    public static String getRepeatEnd() {
        return repeatEnd;
    }

    public static void setRepeatEnd(String repeatEnd) {
        GlobalInfo.repeatEnd = repeatEnd;
    }

    public static void setCurrentUserId(String userId) {
        LogUtil.i(TAG, "setCurrentUserId : " + userId);
        mUserId = userId;
    }

    public static String getCurrentUserId() {
        return mUserId;
    }


    private static String mDeviceId;

    /**
     * Stores the id, then connects MQTT with "app_" plus the id, so "abc" gives "app_abc" and a
     * null id gives "app_null". Finally it asks the device client for the device state.
     */
    public static void setCurrentDeviceId(String deviceId) {
        mDeviceId = deviceId;

        Log.i(TAG, "mqtt connectAndSubscribe :app_" + mDeviceId);
        MqttManager.getInstance().connectAndSubscribe("app_" + mDeviceId);

        // Both callbacks are empty, so neither the result nor the error is handled here.
        AppSdk.get().getDeviceApiClient().getDeviceState(new Callback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int errCode, String errMessage) {

            }
        });
    }

    public static String getCurrentDeviceId() {
        return mDeviceId;
    }


    /**
     * Starts as the literal "last" rather than null, so callers reading it before any set get a
     * non-null string.
     */
    private static String lastDeviceId = "last";

    public static String getLastDeviceId() {
        return lastDeviceId;
    }

    public static void setLastDeviceId(String lastDeviceId) {
        GlobalInfo.lastDeviceId = lastDeviceId;
    }

    private static DeviceBean mDeviceBean;

    public static DeviceBean getCurrentDeviceBean() {
        return mDeviceBean;
    }

    /**
     * Sets the API credentials and theme from the device type. A bean with a type and ODM config
     * takes the personality subColor (type 3), or the default color if it is empty (type 4). A
     * type with no ODM config but a product config gets the default (type 5); with neither, the
     * theme is left unchanged. A null bean or type gives the default color (type 6), a null app id
     * and the default product secret.
     */
    public static void setCurrentDeviceBean(DeviceBean mDeviceBean) {
        GlobalInfo.mDeviceBean = mDeviceBean;
        Log.i(TAG, "setCurrentDeviceBean : " + mDeviceBean);

        if (mDeviceBean != null && mDeviceBean.getStandardDeviceTypeBean() != null) {
            // Credentials are set before the theme branches, so any non-null device type updates
            // ApiClient whatever its config holds.
            ApiClient.setDeviceAppId(mDeviceBean.getStandardDeviceTypeBean().getAppId());
            ApiClient.setSecret(mDeviceBean.getStandardDeviceTypeBean().getSecret());

            Log.d(TAG, "setCurrentDeviceBean : " + mDeviceBean.getStandardDeviceTypeBean().toString());
            if (mDeviceBean.getStandardDeviceTypeBean().getOdmConfig() != null) {
                PersonalityBean personalityBean = mDeviceBean.getStandardDeviceTypeBean().getOdmConfig().getPersonality();
                if (personalityBean != null && !TextUtils.isEmpty(personalityBean.getSubColor())) {
                    String subColor = personalityBean.getSubColor();
                    Log.d(TAG, "setCurrentDeviceBean subColor : " + subColor);
                    setThemeColor(subColor, 3);
                } else {
                    setThemeColor(AppConstants.themeColor, 4);
                }
            } else if (mDeviceBean.getStandardDeviceTypeBean().getProductConfig() != null) {
                setThemeColor(AppConstants.themeColor, 5);
            }
        } else {
            setThemeColor(AppConstants.themeColor, 6);
            ApiClient.setDeviceAppId(null);
            // Same fallback as clearAllDeviceInfo: the default product config's secret, or null if
            // there is none.
            ApiClient.setSecret(ProductConfigs.getDefaultProductConfig() != null ? ProductConfigs.getDefaultProductConfig().getSecret() : null);
        }
    }

    public static void setDeviceInfo(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    public static DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    private static BluetoothState mBluetoothState;

    public static void setBluetoothState(BluetoothState bluetoothState) {
        mBluetoothState = bluetoothState;
    }

    public static BluetoothState getBluetoothState() {
        return mBluetoothState;
    }

    public static List<DeviceBean> getDevList() {
        return mDevList;
    }

    /**
     * Appends a fixed placeholder DeviceBean containing "No_device_added" to the caller's own list
     * before storing it, so the list must be non-null and mutable. Passing the same list twice
     * appends a second placeholder.
     */
    public static void setDevList(List<DeviceBean> devList) {
        DeviceBean deviceBean = new DeviceBean("1", "No_device_added", "添加新设备", "-1");
        devList.add(deviceBean);
        mDevList = devList;
    }

    public static int getNetworkingMode() {
        return networkingMode;
    }

    public static void setNetworkingMode(int networkingMode) {
        GlobalInfo.networkingMode = networkingMode;
    }

    public static StandardDeviceTypeBean getSelectDevic() {
        return selectDevic;
    }

    public static void setSelectDevic(StandardDeviceTypeBean selectDevic) {
        GlobalInfo.selectDevic = selectDevic;
    }

    public static UpgradeDataBean getUpgradeDataBean() {
        return upgradeDataBean;
    }

    public static void setUpgradeDataBean(UpgradeDataBean upgradeDataBean) {
        GlobalInfo.upgradeDataBean = upgradeDataBean;
    }

    /**
     * Starts as an empty list, so the getter returns null only after a null is set.
     */
    private static List<String> listOperate = new ArrayList<>();

    public static List<String> getListOperate() {
        return listOperate;
    }

    public static void setListOperate(List<String> listOperate) {
        GlobalInfo.listOperate = listOperate;
    }

    private static List<String> listClaim = new ArrayList<>();

    public static List<String> getListClaim() {
        return listClaim;
    }

    public static void setListClaim(List<String> listClaim) {
        GlobalInfo.listClaim = listClaim;
    }

    /**
     * Public and also wrapped by the accessors below, so it can be changed either way.
     */
    public static boolean isShowFloat = false;

    public static boolean getShowFloat() {
        return isShowFloat;
    }

    public static void setShowFloat(boolean showFloat) {
        isShowFloat = showFloat;
    }

    private static String currWebSocketDeviceId;

    public static String getCurrWebSocketDeviceId() {
        return currWebSocketDeviceId;
    }

    public static void setCurrWebSocketDeviceId(String currWebSocketDeviceId) {
        GlobalInfo.currWebSocketDeviceId = currWebSocketDeviceId;
    }

    /**
     * Defaults to "home" until setCurrTag is called.
     */
    private static String mCurrTag = "home";

    public static String getCurrTag() {
        return mCurrTag;
    }

    public static void setCurrTag(String currTag) {
        GlobalInfo.mCurrTag = currTag;
    }

    /**
     * Shared Glide options: the same drawable serves as placeholder and as error image, images are
     * circle-cropped, and DiskCacheStrategy.ALL caches both source and transformed data.
     */
    private static RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.img_load2)
            .error(R.drawable.img_load2)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public static RequestOptions getOptions() {
        return options;
    }

    /**
     * 主题色
     */
    public static boolean itIsOdm = false;
    /**
     * Starts at the app default and changes only through setThemeColor or direct writes to this
     * public field.
     */
    public static String THEME_COLOR = AppConstants.themeColor;

    public static String getThemeColor() {
        return THEME_COLOR;
    }

    /**
     * The type number only labels the log line, so callers can tell which branch set the color; it
     * never changes what is stored.
     */
    public static void setThemeColor(String themeColor, int type) {
        Log.d(TAG, "setThemeColor : " + themeColor + " ,type = " + type);
        THEME_COLOR = themeColor;
    }

    public static String clientid = "YOUR_CLIENT_ID";
    public static String redirectUri = "http://auth.callback.example";
    public static String typeChild;  //儿童类型
    public static String typeSonic;
    public static String typeRecommend;  //推荐
    public static String typeCustom;  //自定义

    public static String getTypeChild() {
        return typeChild;
    }

    public static void setTypeChild(String typeChild) {
        GlobalInfo.typeChild = typeChild;
    }

    public static String getTypeSonic() {
        return typeSonic;
    }

    public static void setTypeSonic(String typeSonic) {
        GlobalInfo.typeSonic = typeSonic;
    }

    public static String getTypeRecommend() {
        return typeRecommend;
    }

    public static void setTypeRecommend(String typeRecommend) {
        GlobalInfo.typeRecommend = typeRecommend;
    }

    public static String getTypeCustom() {
        return typeCustom;
    }

    public static void setTypeCustom(String typeCustom) {
        GlobalInfo.typeCustom = typeCustom;
    }


    /**
     * Resets the device id, device info, Bluetooth state and device bean, clears the API app id
     * and falls back to the default secret. The theme color, device list, last device id, user
     * data and MQTT subscription stay as they are, unlike the theme reset in
     * setCurrentDeviceBean(null).
     */
    public static void clearAllDeviceInfo() {
        Log.i(TAG, "clearAllDeviceInfo");
        mDeviceId = null;
        mDeviceInfo = null;
        mBluetoothState = null;
        mDeviceBean = null;
        ApiClient.setDeviceAppId(null);
        ApiClient.setSecret(ProductConfigs.getDefaultProductConfig() != null ? ProductConfigs.getDefaultProductConfig().getSecret() : null);
    }
}
