package com.quavador.companionapp.sdk.entity.device;

/**
 * Unread message count, tagged with the device it was asked for.
 */
public class UnreadCount {
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
