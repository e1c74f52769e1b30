package com.quavador.dca.bean;

import com.quavador.companionapp.sdk.entity.device.StandardDeviceTypeBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A device bound on the DCA platform. toString gives the JSON body of the binding request:
 * {"deviceName", "deviceType", "deviceAlias", "deviceInfo": {"productId"}}.
 */
public class DeviceBean {
    private String deviceName;
    private String deviceType;
    private String deviceAlias;
    private String productId;
    private StandardDeviceTypeBean standardDeviceTypeBean;

    public DeviceBean() {
    }

    public DeviceBean(String deviceType, String deviceName, String deviceAlias, String productId) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceAlias = deviceAlias;
        this.productId = productId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public StandardDeviceTypeBean getStandardDeviceTypeBean() {
        return standardDeviceTypeBean;
    }

    public void setStandardDeviceTypeBean(StandardDeviceTypeBean standardDeviceTypeBean) {
        this.standardDeviceTypeBean = standardDeviceTypeBean;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceName", deviceName);
            json.put("deviceType", deviceType);
            json.put("deviceAlias", deviceAlias);
            json.put("deviceInfo", new JSONObject().put("productId", productId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
