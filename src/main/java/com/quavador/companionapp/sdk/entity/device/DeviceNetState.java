package com.quavador.companionapp.sdk.entity.device;

/**
 * Network state of the device just configured by this user: its id, product, client id and
 * whether it is connected.
 */
public class DeviceNetState {
    private String deviceId;
    private String productId;
    private String clientId;
    private boolean networkConnected;

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    @Override
    public String toString() {
        return "DeviceNetState{deviceId='" + deviceId + "', productId='" + productId
                + "', clientId='" + clientId + "', networkConnected=" + networkConnected + '}';
    }
}
