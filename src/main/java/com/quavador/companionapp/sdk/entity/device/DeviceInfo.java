package com.quavador.companionapp.sdk.entity.device;

/**
 * Device state pushed over MQTT ("app_state"): state ("free" when idle) and the Wi-Fi it uses.
 */
public class DeviceInfo {
    private String state;
    private String wifiSsid;

    public String getState() {
        return state;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }
}
