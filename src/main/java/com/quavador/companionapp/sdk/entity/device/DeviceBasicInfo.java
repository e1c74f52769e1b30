package com.quavador.companionapp.sdk.entity.device;

/**
 * Basic device information; wifiState tells whether the speaker is online.
 */
public class DeviceBasicInfo {
    private boolean wifiState;

    public boolean isWifiState() {
        return wifiState;
    }

    @Override
    public String toString() {
        return "DeviceBasicInfo{wifiState=" + wifiState + '}';
    }
}
